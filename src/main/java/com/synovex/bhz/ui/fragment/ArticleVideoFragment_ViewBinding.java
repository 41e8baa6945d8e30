/*
 * Binds ArticleVideoFragment's recycler_view and refresh_layout fields to views found under a
 * given root view, and clears those fields again in unbind.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class ArticleVideoFragment_ViewBinding implements Unbinder {
  private ArticleVideoFragment target;

  /**
   * Each lookup throws at once if the id is absent or the view is of another class; the quoted
   * string names the field in that error.
   */
  public ArticleVideoFragment_ViewBinding(ArticleVideoFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
