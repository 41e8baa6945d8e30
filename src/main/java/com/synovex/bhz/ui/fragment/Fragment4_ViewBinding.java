/*
 * Finds Fragment4's recyclerView, user_content_tv and refreshLayout under a root view, stores them
 * in its fields, and clears them on unbind.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class Fragment4_ViewBinding implements Unbinder {
  private Fragment4 target;

  public Fragment4_ViewBinding(Fragment4 target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws at once, naming the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.user_content_tv = Utils.findRequiredViewAsType(source, R.id.user_content_tv, "field 'user_content_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment4 target = this.target;
    // The first unbind clears target, so any later call throws here before touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.user_content_tv = null;
    target.refreshLayout = null;
  }
}
