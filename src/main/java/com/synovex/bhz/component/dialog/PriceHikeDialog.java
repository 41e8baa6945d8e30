/*
 * Notice dialog whose title, content and confirm-button visibility are stored by setters and
 * copied into the views in onCreate, which runs on the first show. The setters must therefore be
 * called before show, and later calls do not reach views already built. Both buttons only dismiss.
 */
package com.synovex.bhz.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synovex.bhz.R;

/**
 * 通知弹窗（如单价上调）：标题、内容，确认按钮可隐藏，关闭按钮总在
 */
public class PriceHikeDialog extends Dialog {
    private String title = "";
    private String content = "";
    /**
     * Defaults to false, so the confirm button stays hidden unless setShowConfirmButton(true) is
     * called.
     */
    private boolean showConfirmButton;

    public PriceHikeDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_price_hike);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((TextView) findViewById(R.id.content_tv)).setText(content);
        View confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setVisibility(showConfirmButton ? View.VISIBLE : View.GONE);
        confirm_tv.setOnClickListener(v -> dismiss());
        findViewById(R.id.close_tv).setOnClickListener(v -> dismiss());
    }

    /**
     * A String overload beside Dialog's own setTitle methods; it only stores text for title_tv and
     * leaves the window title untouched.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowConfirmButton(boolean showConfirmButton) {
        this.showConfirmButton = showConfirmButton;
    }
}
