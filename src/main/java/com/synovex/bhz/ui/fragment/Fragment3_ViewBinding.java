/*
 * Binds Fragment3's recyclerView, two text views and refreshLayout from a root view, and releases
 * them in unbind.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class Fragment3_ViewBinding implements Unbinder {
  private Fragment3 target;

  public Fragment3_ViewBinding(Fragment3 target, View source) {
    this.target = target;

    // Each call throws if its id is missing or the view is not of the given class, so binding
    // stops at the first bad view; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.disciple_tv = Utils.findRequiredViewAsType(source, R.id.disciple_tv, "field 'disciple_tv'", TextView.class);
    target.user_relation_tv = Utils.findRequiredViewAsType(source, R.id.user_relation_tv, "field 'user_relation_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment3 target = this.target;
    // target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.disciple_tv = null;
    target.user_relation_tv = null;
    target.refreshLayout = null;
  }
}
