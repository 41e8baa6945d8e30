/*
 * A dialog that collects an account ID and a name. Two text watchers track both fields and switch
 * the OK button between an enabled, highlighted style and a disabled default style. On click, OK
 * re-checks both trimmed values before passing the name and ID to an optional listener and
 * closing. Cancel only closes. The watchers share the alipayId and alipayName fields with the
 * button logic. As in the sibling dialogs, the window is set up in onCreate and given a fade
 * animation in onStart.
 */
package com.synovex.bhz.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.synovex.bhz.R;
import com.synovex.bhz.util.EasyToast;

public class BringAlipayDialog extends Dialog {
    private Button ok_btn, cancel_btn;
    private Context context;
    private EasyToast baseToast;
    private EditText alipay_id_et, alipay_name_et;

    public BringAlipayDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bring_alipay);
        init();
        baseToast = new EasyToast(getContext());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth =
                ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 1;
        lp.width = screenWidth;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setWindowAnimations(R.style.dialog_animation_fade);
    }


    private void init() {
        ok_btn = (Button) findViewById(R.id.ok_btn);
        alipay_id_et = (EditText) findViewById(R.id.alipay_id_et);
        alipay_name_et = (EditText) findViewById(R.id.alipay_name_et);
        cancel_btn = (Button) findViewById(R.id.cancel_btn);
        // The button starts disabled because neither tracked field has been set before the first
        // edit.
        ok_btn.setEnabled(false);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed here, while the watchers test untrimmed length. So a name of
                // two spaces enables OK, but the click then fails the name check and only shows a
                // toast.
                String alipayId = alipay_id_et.getText().toString().trim();
                String alipayName = alipay_name_et.getText().toString().trim();
                if (TextUtils.isEmpty(alipayId)) {
                    baseToast.showToast("支付宝账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(alipayName)) {
                    baseToast.showToast("支付宝姓名不能为空");
                    return;
                }
                if (null != onAlipayClickListener) {
                    // Arguments go in name-then-ID order, the reverse of the order in which the
                    // fields are read above.
                    onAlipayClickListener.onBtnClick(alipayName,alipayId);
                }
                // Dismissal follows the listener call and is skipped when a check returns early,
                // which leaves the dialog open for correction.
                BringAlipayDialog.this.dismiss();
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BringAlipayDialog.this.dismiss();
            }
        });


        alipay_name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each watcher stores the CharSequence its field hands to beforeTextChanged. A
                // field that has never been edited leaves its reference null, which keeps the
                // button disabled.
                alipayName = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers run the same test, so editing either field re-evaluates the pair.
                // The button's enabled state, background and text colour always change together.
                if (alipayName != null && alipayName.length() > 0 && alipayId != null && alipayId.length() > 0) {
                    ok_btn.setBackground(context.getResources().getDrawable(R.drawable.all_0076ff_8_bg));
                    ok_btn.setTextColor(context.getResources().getColor(R.color.white));
                    ok_btn.setEnabled(true);
                } else {
                    // If either field is empty or unset, the button falls back to the default
                    // background with dark text.
                    ok_btn.setBackground(context.getResources().getDrawable(R.drawable.login_bg));
                    ok_btn.setTextColor(context.getResources().getColor(R.color.color_333333));
                    ok_btn.setEnabled(false);
                }
            }
        });
        alipay_id_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                alipayId = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (alipayName != null && alipayName.length() > 0 && alipayId != null && alipayId.length() > 0) {
                    ok_btn.setBackground(context.getResources().getDrawable(R.drawable.all_0076ff_8_bg));
                    ok_btn.setTextColor(context.getResources().getColor(R.color.white));
                    ok_btn.setEnabled(true);
                } else {
                    ok_btn.setBackground(context.getResources().getDrawable(R.drawable.login_bg));
                    ok_btn.setTextColor(context.getResources().getColor(R.color.color_333333));
                    ok_btn.setEnabled(false);
                }
            }

        });


    }

    /**
     * These are written only by the watchers and read by their afterTextChanged checks; the click
     * handler reads the EditTexts directly instead.
     */
    private CharSequence alipayId,alipayName;

    private OnAlipayClickListener onAlipayClickListener;

    public void setOnAlipayDialogListener(
            OnAlipayClickListener onAlipayClickListener) {
        this.onAlipayClickListener = onAlipayClickListener;
    }

    public interface OnAlipayClickListener {
        void onBtnClick(String alipayName,String alipayId);
    }
}
