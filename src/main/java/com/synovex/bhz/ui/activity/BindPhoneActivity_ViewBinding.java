/*
 * Connects BindPhoneActivity's annotated fields and its click handler to views found under a given
 * root. It looks up the code label, both input fields, the submit button and the drag view by id
 * and assigns each to the activity. Clicks on the code label, the submit button and the
 * customer-service container all go to buttonClick, which branches on the view id. The container
 * is held only here so its listener can be removed. unbind reverses all of this once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private BindPhoneActivity target;

  /**
   * Each of the three kept views is a click target, held only so unbind can detach its listener.
   */
  private View view2131230887;

  private View view2131231134;

  private View view2131230931;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set; each required
    // lookup throws otherwise.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.code_phone_tv, "field 'code_phone_tv' and method 'buttonClick'");
    target.code_phone_tv = Utils.castView(view, R.id.code_phone_tv, "field 'code_phone_tv'", TextView.class);
    view2131230887 = view;
    // Repeated clicks are debounced; accepted ones reach buttonClick with the clicked view.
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
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragImageView.class);
    // This view has no matching field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.customer_service_ll, "method 'buttonClick'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_phone_tv = null;
    target.cell_phone_number_et = null;
    target.code_number_et = null;
    target.login_btn = null;
    target.dragView = null;

    // Listeners are removed so these views no longer call into the released activity.
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}
