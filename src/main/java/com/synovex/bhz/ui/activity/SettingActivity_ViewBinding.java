/*
 * Binds the settings screen's six views and routes clicks on three of them (the version row, the
 * cache row and the logout button) to buttonClick. Those three clickable views are also kept in
 * fields of their own, so unbind can detach their listeners. The other views only need their
 * target fields nulled. As with the other bindings, unbind works once.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View currentVersionRlView;

  private View clearCacheRlView;

  private View outBtnView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the view is found once and then cast separately. The same reference
    // then serves the typed field, the listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.current_version_rl, "field 'current_version_rl' and method 'buttonClick'");
    target.current_version_rl = Utils.castView(view, R.id.current_version_rl, "field 'current_version_rl'", RelativeLayout.class);
    currentVersionRlView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on the row does not
    // start two version checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_rl, "field 'clear_cache_rl' and method 'buttonClick'");
    target.clear_cache_rl = Utils.castView(view, R.id.clear_cache_rl, "field 'clear_cache_rl'", RelativeLayout.class);
    clearCacheRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    // These three are display-only, so they are bound by type with no listener and no extra field.
    target.user_rl = Utils.findRequiredViewAsType(source, R.id.user_rl, "field 'user_rl'", RelativeLayout.class);
    target.current_version_tv = Utils.findRequiredViewAsType(source, R.id.current_version_tv, "field 'current_version_tv'", TextView.class);
    target.clear_cache_tv = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'clear_cache_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_btn, "field 'out_btn' and method 'buttonClick'");
    target.out_btn = Utils.castView(view, R.id.out_btn, "field 'out_btn'", Button.class);
    outBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup below, so any later call fails at the check above.
    this.target = null;

    target.current_version_rl = null;
    target.clear_cache_rl = null;
    target.user_rl = null;
    target.current_version_tv = null;
    target.clear_cache_tv = null;
    target.out_btn = null;

    // The listeners are removed so that views outliving the binding no longer call buttonClick on
    // the activity.
    currentVersionRlView.setOnClickListener(null);
    currentVersionRlView = null;
    clearCacheRlView.setOnClickListener(null);
    clearCacheRlView = null;
    outBtnView.setOnClickListener(null);
    outBtnView = null;
  }
}
