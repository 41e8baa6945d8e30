/*
 * Wires UploadingActivity to its layout. The constructor finds the connect_et field and gives the
 * upload and seek buttons debounced listeners that both call buttonClick, keeping the buttons here
 * so unbind can detach them. unbind may run once: it nulls connect_et, removes both listeners, and
 * throws if called again.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class UploadingActivity_ViewBinding implements Unbinder {
  private UploadingActivity target;

  private View startUpLoadingBtnClick;
  private View startSeekBtnClick;

  public UploadingActivity_ViewBinding(UploadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadingActivity_ViewBinding(final UploadingActivity target, View source) {
    this.target = target;

    View view;
    target.connect_et = Utils.findRequiredViewAsType(source, R.id.connect_et, "field 'connect_et'", EditText.class);
    // The two buttons have no field on the activity, so these saved views are the only handles
    // unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.start_up_Loading_btn, "method 'buttonClick'");
    startUpLoadingBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_seek_btn, "method 'buttonClick'");
    startSeekBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connect_et = null;

    startUpLoadingBtnClick.setOnClickListener(null);
    startUpLoadingBtnClick = null;
    startSeekBtnClick.setOnClickListener(null);
    startSeekBtnClick = null;
  }
}
