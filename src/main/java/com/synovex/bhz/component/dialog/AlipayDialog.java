/*
 * A full-width, centered, untitled dialog whose single OK text reports a click to an optional
 * listener and then closes the dialog. The window is sized and made transparent in onCreate, and
 * the fade animation is set in onStart.
 */
package com.synovex.bhz.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.synovex.bhz.R;

public class AlipayDialog extends Dialog {
  private Context context;
  private TextView ok_tv;

  public AlipayDialog(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The no-title feature must be requested before setContentView, or the framework rejects it.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_alipay);
    init();
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    // The constructor's context must be an Activity, because it is cast here to read the screen
    // width.
    int screenWidth =
        ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 1;
    lp.width = screenWidth;
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setAttributes(lp);
    // A transparent window background lets the layout's own drawing show through.
    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
  }

  @Override
  protected void onStart() {
    super.onStart();
    getWindow().setWindowAnimations(R.style.dialog_animation_fade);
  }

  private void init() {
    ok_tv = (TextView) findViewById(R.id.ok_tv);
    ok_tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is optional, and the dialog dismisses whether or not one is set.
        if (null != onAlipayClickListener) {
          onAlipayClickListener.onBtnClick();
        }
        AlipayDialog.this.dismiss();
      }
    });
  }

  private OnAlipayClickListener onAlipayClickListener;

  public void setOnAlipayDialogListener(
      OnAlipayClickListener onAlipayClickListener) {
    this.onAlipayClickListener = onAlipayClickListener;
  }

  public interface OnAlipayClickListener {
    void onBtnClick();
  }
}
