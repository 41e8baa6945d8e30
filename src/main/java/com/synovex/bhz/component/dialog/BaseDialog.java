/*
 * A dialog that shows a contact number inside a formatted label and lets the user copy that number
 * to the clipboard. It closes from either the copy text or the close icon. Like the sibling
 * dialogs, it is full-width, centered, untitled and faded in, and its window is set up in
 * onCreate.
 */
package com.synovex.bhz.component.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.synovex.bhz.R;
import com.synovex.bhz.util.EasyToast;

public class BaseDialog extends Dialog {
    private Context context;
    private TextView dialog_bdd_ok_tv, copy_tv;
    private ImageView close_iv;
    protected EasyToast baseToast;
    /**
     * The constructor argument replaces this value, which is both shown in the label and copied by
     * the copy action.
     */
    private String mQQNumber = "";

    public BaseDialog(Context context, String qqNumber) {
        super(context);
        this.context = context;
        this.mQQNumber = qqNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog);
        init();
        // The toast helper is built after init() has wired the click handlers. This works because
        // those handlers only run later, on user clicks.
        baseToast = new EasyToast(getContext());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // This needs an Activity context, because the cast is used to read the screen width for
        // the window.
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
        close_iv = (ImageView) findViewById(R.id.close_iv);
        copy_tv = (TextView) findViewById(R.id.copy_tv);
        dialog_bdd_ok_tv = (TextView) findViewById(R.id.dialog_bdd_ok_tv);

        // The label is filled once, at creation, so the dialog shows the number that was passed to
        // the constructor.
        dialog_bdd_ok_tv.setText(String.format("客服微信号：%s", mQQNumber));

        copy_tv.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The raw number is copied with no clip label, not the formatted label text.
                cm.setPrimaryClip(ClipData.newPlainText(null, mQQNumber));

                // The dialog closes first, and the confirmation toast is shown after that.
                BaseDialog.this.dismiss();
                baseToast.showToast("复制成功");
            }
        });

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog.this.dismiss();
            }
        });
    }

    private OnBaseClickListener onBaseClickListener;

    public void setOnBaseDialogListener(OnBaseClickListener onBaseClickListener) {
        this.onBaseClickListener = onBaseClickListener;
    }

    public interface OnBaseClickListener {
        void onBtnClick();
    }
}
