/*
 * Fills each of the activity's view fields with the view of the matching ID from its layout,
 * checked against the expected type, and sets the fields back to null on unbind.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

/**
 * The target field holds the bound activity until unbind, and null means the bindings have been
 * cleared.
 */
public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // Uses the window's decor view as the search root, so every ID must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has a
    // different type.
    target.all_income_tv = Utils.findRequiredViewAsType(source, R.id.all_income_tv, "field 'all_income_tv'", TextView.class);
    target.up_income_tv = Utils.findRequiredViewAsType(source, R.id.up_income_tv, "field 'up_income_tv'", TextView.class);
    target.down_income_tv = Utils.findRequiredViewAsType(source, R.id.down_income_tv, "field 'down_income_tv'", TextView.class);
    target.top1_all_income_tv = Utils.findRequiredViewAsType(source, R.id.top1_all_income_tv, "field 'top1_all_income_tv'", TextView.class);
    target.top1_right_income_tv = Utils.findRequiredViewAsType(source, R.id.top1_right_income_tv, "field 'top1_right_income_tv'", TextView.class);
    target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.top0_ll = Utils.findRequiredViewAsType(source, R.id.top0_ll, "field 'top0_ll'", LinearLayout.class);
    target.top1_ll = Utils.findRequiredViewAsType(source, R.id.top1_ll, "field 'top1_ll'", LinearLayout.class);
    target.up_income_name_tv = Utils.findRequiredViewAsType(source, R.id.up_income_name_tv, "field 'up_income_name_tv'", TextView.class);
    target.down_income_name_tv = Utils.findRequiredViewAsType(source, R.id.down_income_name_tv, "field 'down_income_name_tv'", TextView.class);
    target.top1_right_income_name_tv = Utils.findRequiredViewAsType(source, R.id.top1_right_income_name_tv, "field 'top1_right_income_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the activity finds null.
    target.all_income_tv = null;
    target.up_income_tv = null;
    target.down_income_tv = null;
    target.top1_all_income_tv = null;
    target.top1_right_income_tv = null;
    target.view_page = null;
    target.tab_layout = null;
    target.refreshLayout = null;
    target.top0_ll = null;
    target.top1_ll = null;
    target.up_income_name_tv = null;
    target.down_income_name_tv = null;
    target.top1_right_income_name_tv = null;
  }
}
