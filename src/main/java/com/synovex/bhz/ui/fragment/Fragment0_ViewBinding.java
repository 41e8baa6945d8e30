/*
 * Assigns Fragment0's recyclerView and refreshLayout from views found under a root view, and nulls
 * them in unbind.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class Fragment0_ViewBinding implements Unbinder {
  private Fragment0 target;

  public Fragment0_ViewBinding(Fragment0 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Fragment0 target = this.target;
    // target is cleared on the first unbind, so a second call throws rather than passing silently;
    // the view fields are nulled so the fragment stops referencing them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
