/*
 * Dialog with a single WeChat button in dialog_new_red_envelopes; tapping it closes the dialog and
 * then hands control to the OnBaseDialogListener, which is optional and can be set before or after
 * show.
 */
package com.synovex.bhz.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.synovex.bhz.R;

/**
 * 新人红包弹窗：首次打开时显示，只有“微信登录领取”一个按钮
 */
public class NewRedEnvelopesDialog extends Dialog {
    private OnBaseDialogListener onBaseDialogListener;

    public NewRedEnvelopesDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_red_envelopes);
        findViewById(R.id.we_chat_tv).setOnClickListener(v -> {
            // Dismiss runs first, so the dialog is already closing when the listener starts its
            // own flow; with no listener set, the tap only closes it.
            dismiss();
            if (onBaseDialogListener != null) {
                onBaseDialogListener.clickWeChat();
            }
        });
    }

    public void setOnBaseDialogListener(OnBaseDialogListener onBaseDialogListener) {
        this.onBaseDialogListener = onBaseDialogListener;
    }

    public interface OnBaseDialogListener {
        void clickWeChat();
    }
}
