/*
 * Shows a modal message, passed to the constructor, in the dialog_loading layout; the text is
 * applied once in onCreate and nothing in the class changes it afterwards.
 */
package com.synovex.bhz.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.synovex.bhz.R;

/**
 * 加载框：请求进行中时显示的提示文字
 */
public class LoadingDialog extends Dialog {
    private String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.dialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Only taps outside are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.loading_message_tv)).setText(message);
    }
}
