/*
 * Binds ApprenticeWorkInquireActivity's refresh layout, ID field, inquire text, tabs and pager by
 * id under a root view, which defaults to the window's decor view. The inquire text is both a
 * bound field and the click source that calls buttonClick. unbind nulls all five fields and then
 * removes that listener.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class ApprenticeWorkInquireActivity_ViewBinding implements Unbinder {
    private ApprenticeWorkInquireActivity target;

    /**
     * Holds the inquire view so unbind can detach its listener after the target has been cleared.
     */
    private View view7f080168;

    public ApprenticeWorkInquireActivity_ViewBinding(ApprenticeWorkInquireActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprenticeWorkInquireActivity_ViewBinding(final ApprenticeWorkInquireActivity target,
                                                     View source) {
        this.target = target;

        View view;
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.apprentice_id_et = Utils.findRequiredViewAsType(source, R.id.apprentice_id_et, "field 'apprentice_id_et'", EditText.class);
        // The error message names both the field and the click method, because a missing
        // inquire_tv breaks both.
        view = Utils.findRequiredView(source, R.id.inquire_tv, "field 'inquire_tv' and method 'buttonClick'");
        target.inquire_tv = Utils.castView(view, R.id.inquire_tv, "field 'inquire_tv'", TextView.class);
        view7f080168 = view;
        // Clicks that arrive in quick succession are dropped after the first, which limits
        // duplicate InquireWorkEvents.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ApprenticeWorkInquireActivity target = this.target;
        // The first call nulls target, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.apprentice_id_et = null;
        target.inquire_tv = null;
        target.tab_layout = null;
        target.view_page = null;

        // Removing the listener drops the anonymous class's captured reference to the activity.
        view7f080168.setOnClickListener(null);
        view7f080168 = null;
    }
}
