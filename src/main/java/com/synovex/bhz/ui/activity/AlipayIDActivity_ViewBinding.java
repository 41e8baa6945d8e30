/*
 * Binds AlipayIDActivity's two EditTexts and save button by id under a root view, which defaults
 * to the window's decor view. It routes save-button clicks to buttonClick. unbind nulls the fields
 * and detaches the click listener.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class AlipayIDActivity_ViewBinding implements Unbinder {
    private AlipayIDActivity target;

    /**
     * Holds the save button so that unbind can still remove its listener after the target's field
     * has been nulled.
     */
    private View view7f080056;

    public AlipayIDActivity_ViewBinding(AlipayIDActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlipayIDActivity_ViewBinding(final AlipayIDActivity target, View source) {
        this.target = target;

        View view;
        target.alipay_name_et = Utils.findRequiredViewAsType(source, R.id.alipay_name_et, "field 'alipay_name_et'", EditText.class);
        target.alipay_id_et = Utils.findRequiredViewAsType(source, R.id.alipay_id_et, "field 'alipay_id_et'", EditText.class);
        // The button is found once and then cast. If it is missing, the error names both the field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.alipay_id_save_btn, "field 'alipay_id_save_btn' and method 'buttonClick'");
        target.alipay_id_save_btn = Utils.castView(view, R.id.alipay_id_save_btn, "field 'alipay_id_save_btn'", Button.class);
        view7f080056 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
        // repeated confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlipayIDActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alipay_name_et = null;
        target.alipay_id_et = null;
        target.alipay_id_save_btn = null;

        view7f080056.setOnClickListener(null);
        view7f080056 = null;
    }
}
