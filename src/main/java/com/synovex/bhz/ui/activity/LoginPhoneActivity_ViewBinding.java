/*
 * Connects LoginPhoneActivity's annotated fields and its buttonClick handler to views in the
 * layout, and later undoes that link. The constructor looks up each required view, casts it into
 * the activity's field, and attaches a debounced click listener to the three clickable views. It
 * keeps those three views so that unbind can detach their listeners.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;
import com.synovex.bhz.component.view.DragImageView;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View viewCodePhoneTv;

  private View viewLoginBtn;

  private View viewCustomerServiceLl;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // code_phone_tv is both a field and a click target, so it is looked up once, cast into the
    // field and kept for unbind; findRequiredView fails if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.code_phone_tv, "field 'code_phone_tv' and method 'buttonClick'");
    target.code_phone_tv = Utils.castView(view, R.id.code_phone_tv, "field 'code_phone_tv'", TextView.class);
    viewCodePhoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    target.cell_phone_number_et = Utils.findRequiredViewAsType(source, R.id.cell_phone_number_et, "field 'cell_phone_number_et'", EditText.class);
    target.code_number_et = Utils.findRequiredViewAsType(source, R.id.code_number_et, "field 'code_number_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'buttonClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragImageView.class);
    // customer_service_ll has no field, only the click handler, so the view is held only in
    // viewCustomerServiceLl.
    view = Utils.findRequiredView(source, R.id.customer_service_ll, "method 'buttonClick'");
    viewCustomerServiceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_phone_tv = null;
    target.cell_phone_number_et = null;
    target.code_number_et = null;
    target.login_btn = null;
    target.dragView = null;

    viewCodePhoneTv.setOnClickListener(null);
    viewCodePhoneTv = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewCustomerServiceLl.setOnClickListener(null);
    viewCustomerServiceLl = null;
  }
}
