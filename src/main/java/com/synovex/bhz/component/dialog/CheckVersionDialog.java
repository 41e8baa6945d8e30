/*
 * Shows an update prompt whose version text and cancel-button visibility are set once in onCreate,
 * which runs on the first show(), so setVersion and setIsCancelButtonShown must be called before
 * that. Tapping update calls the listener first; in normal mode the dialog then closes, in forced
 * mode it stays up with the button disabled.
 */
package com.synovex.bhz.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synovex.bhz.R;

/**
 * 版本更新弹窗：显示新版本号。强制更新时没有取消按钮、返回键也关不掉，点更新后留在下载中。
 */
public class CheckVersionDialog extends Dialog {
    private TextView version_tv, cancel_tv, update_tv;
    /**
     * Starts empty, so without setVersion the text shows the prefix with nothing after it.
     */
    private String version = "";
    private boolean isCancelButtonShown = true;
    private OnCheckVersionDialogListener onCheckVersionDialogListener;

    public CheckVersionDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_version);
        version_tv = findViewById(R.id.version_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        update_tv = findViewById(R.id.update_tv);
        version_tv.setText(String.format("发现新版本 %s", version));
        cancel_tv.setVisibility(isCancelButtonShown ? View.VISIBLE : View.GONE);
        cancel_tv.setOnClickListener(v -> dismiss());
        update_tv.setOnClickListener(v -> {
            if (onCheckVersionDialogListener != null) {
                onCheckVersionDialogListener.onUpdate();
            }
            if (isCancelButtonShown) {
                dismiss();
            } else {
                // Disabling the button stops a second tap from calling onUpdate again while the
                // dialog stays open.
                update_tv.setEnabled(false);
                update_tv.setText("正在下载...");
            }
        });
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * false（强制更新）：不显示取消按钮，返回键也不能关闭
     */
    public void setIsCancelButtonShown(boolean isCancelButtonShown) {
        this.isCancelButtonShown = isCancelButtonShown;
        // Takes effect at once, unlike the cancel button's visibility, which is read only in
        // onCreate.
        setCancelable(isCancelButtonShown);
    }

    public void setOnCheckVersionDialogListener(OnCheckVersionDialogListener onCheckVersionDialogListener) {
        this.onCheckVersionDialogListener = onCheckVersionDialogListener;
    }

    public interface OnCheckVersionDialogListener {
        void onUpdate();
    }
}
