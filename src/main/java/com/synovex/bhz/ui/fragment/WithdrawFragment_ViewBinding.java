/*
 * Connects WithdrawFragment to its layout. The constructor looks up each view in source, stores it
 * in the fragment's matching field, and routes clicks on five views to WithdrawFragment.onClick.
 * Utils.findRequiredView fails with the given description when an id is missing, so the layout
 * must contain every one of them. The click views are also kept here so that unbind can detach
 * their listeners after clearing the fragment's fields, and unbind may run only once per instance.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private WithdrawFragment target;

  /**
   * These references exist so unbind can remove the listeners. For switch_account_iv this is the
   * only reference, because the fragment has no field for it.
   */
  private View wxRlClickView;
  private View alRlClickView;
  private View okTvClickView;
  private View switchAccountTvClickView;
  private View switchAccountIvClickView;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    target.at_present_tv = Utils.findRequiredViewAsType(source, R.id.at_present_tv, "field 'at_present_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wx_rl, "field 'wx_rl' and method 'onClick'");
    target.wx_rl = Utils.castView(view, R.id.wx_rl, "field 'wx_rl'", RelativeLayout.class);
    wxRlClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap on ok_tv calls onClick once and sends one withdrawal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_rl, "field 'al_rl' and method 'onClick'");
    target.al_rl = Utils.castView(view, R.id.al_rl, "field 'al_rl'", RelativeLayout.class);
    alRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.select_iv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'select_iv'", ImageView.class);
    target.select1_iv = Utils.findRequiredViewAsType(source, R.id.select1_iv, "field 'select1_iv'", ImageView.class);
    target.is_binding_tv = Utils.findRequiredViewAsType(source, R.id.is_binding_tv, "field 'is_binding_tv'", TextView.class);
    target.binding_tv = Utils.findRequiredViewAsType(source, R.id.binding_tv, "field 'binding_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'ok_tv' and method 'onClick'");
    target.ok_tv = Utils.castView(view, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    okTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_account_tv, "field 'switch_account_tv' and method 'onClick'");
    target.switch_account_tv = Utils.castView(view, R.id.switch_account_tv, "field 'switch_account_tv'", TextView.class);
    switchAccountTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.current_alipay_account_tv = Utils.findRequiredViewAsType(source, R.id.current_alipay_account_tv, "field 'current_alipay_account_tv'", TextView.class);
    target.withdraw_rule_htv = Utils.findRequiredViewAsType(source, R.id.withdraw_rule_htv, "field 'withdraw_rule_htv'", HtmlTextView.class);
    target.switch_account_rl = Utils.findRequiredViewAsType(source, R.id.switch_account_rl, "field 'switch_account_rl'", RelativeLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    // This id is bound only for its click, with no field assignment.
    view = Utils.findRequiredView(source, R.id.switch_account_iv, "method 'onClick'");
    switchAccountIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this instance counts as released.
    this.target = null;

    target.at_present_tv = null;
    target.wx_rl = null;
    target.al_rl = null;
    target.select_iv = null;
    target.select1_iv = null;
    target.is_binding_tv = null;
    target.binding_tv = null;
    target.ok_tv = null;
    target.switch_account_tv = null;
    target.current_alipay_account_tv = null;
    target.withdraw_rule_htv = null;
    target.switch_account_rl = null;
    target.et_money = null;

    // Removing the listeners drops the references that the views hold, through the anonymous
    // listeners, to the fragment.
    wxRlClickView.setOnClickListener(null);
    wxRlClickView = null;
    alRlClickView.setOnClickListener(null);
    alRlClickView = null;
    okTvClickView.setOnClickListener(null);
    okTvClickView = null;
    switchAccountTvClickView.setOnClickListener(null);
    switchAccountTvClickView = null;
    switchAccountIvClickView.setOnClickListener(null);
    switchAccountIvClickView = null;
  }
}
