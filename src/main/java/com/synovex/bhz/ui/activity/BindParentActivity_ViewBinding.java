/*
 * Connects BindParentActivity's annotated fields and its click handler to views found under a
 * given root. It looks up the ID field and the save button by id and assigns them to the activity.
 * Clicks on the button go to buttonClick through a debouncing listener. unbind reverses all of
 * this once.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class BindParentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private BindParentActivity target;

  /**
   * Keeps the save button so unbind can detach its click listener.
   */
  private View view2131231145;

  public BindParentActivity_ViewBinding(BindParentActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set; each required
    // lookup throws otherwise.
    this(target, target.getWindow().getDecorView());
  }

  public BindParentActivity_ViewBinding(final BindParentActivity target, View source) {
    this.target = target;

    View view;
    target.master_id_et = Utils.findRequiredViewAsType(source, R.id.master_id_et, "field 'master_id_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.master_id_save_btn, "field 'master_id_save_btn' and method 'buttonClick'");
    target.master_id_save_btn = Utils.castView(view, R.id.master_id_save_btn, "field 'master_id_save_btn'", Button.class);
    view2131231145 = view;
    // Repeated clicks are debounced; each accepted one is forwarded to buttonClick, which chooses
    // the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindParentActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.master_id_et = null;
    target.master_id_save_btn = null;

    view2131231145.setOnClickListener(null);
    view2131231145 = null;
  }
}
