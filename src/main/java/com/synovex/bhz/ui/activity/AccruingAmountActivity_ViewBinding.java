/*
 * Connects AccruingAmountActivity's four view fields to views found by id under a root view, which
 * defaults to the window's decor view, and nulls those fields again on unbind.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class AccruingAmountActivity_ViewBinding implements Unbinder {
    private AccruingAmountActivity target;

    public AccruingAmountActivity_ViewBinding(AccruingAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccruingAmountActivity_ViewBinding(AccruingAmountActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout must contain all four views.
        target.all_money_tv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'all_money_tv'", TextView.class);
        target.may_money_tv = Utils.findRequiredViewAsType(source, R.id.may_money_tv, "field 'may_money_tv'", TextView.class);
        target.accruing_rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'accruing_rv'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AccruingAmountActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.all_money_tv = null;
        target.may_money_tv = null;
        target.accruing_rv = null;
        target.refresh_layout = null;
    }
}
