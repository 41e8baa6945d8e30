/*
 * Fills ArticleMediaFragment's list and refresh-layout fields with the views found by id, and
 * clears them in unbind; a view that is missing or of the wrong type throws at lookup.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class ArticleMediaFragment_ViewBinding implements Unbinder {
  private ArticleMediaFragment target;

  public ArticleMediaFragment_ViewBinding(ArticleMediaFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleMediaFragment target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
  }
}
