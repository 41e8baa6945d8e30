/*
 * Binds the fragment's two views: the constructor finds recycler_view and refresh_layout in source
 * by id, as required views of the given types, and stores them on target; unbind nulls both fields
 * and drops target.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class InquireContributionFragment_ViewBinding implements Unbinder {
  private InquireContributionFragment target;

  public InquireContributionFragment_ViewBinding(InquireContributionFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InquireContributionFragment target = this.target;
    // target is cleared below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
