/*
 * Fills ArticleFragment's annotated view fields with the views found by id in the inflated layout,
 * and clears them again in unbind.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the stated type, and names the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.seek_ok_ll = Utils.findRequiredViewAsType(source, R.id.seek_ok_ll, "field 'seek_ok_ll'", LinearLayout.class);
    target.pull_ll = Utils.findRequiredViewAsType(source, R.id.pull_ll, "field 'pull_ll'", LinearLayout.class);
    target.home_up_loading_ll = Utils.findRequiredViewAsType(source, R.id.home_up_loading_ll, "field 'home_up_loading_ll'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its views are gone.
    target.mRecyclerView = null;
    target.seek_ok_ll = null;
    target.pull_ll = null;
    target.home_up_loading_ll = null;
    target.viewPager = null;
    target.refreshLayout = null;
  }
}
