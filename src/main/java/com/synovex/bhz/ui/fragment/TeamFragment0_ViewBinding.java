/*
 * Binds TeamFragment0's four view fields and its inquire_tv click to the views of an inflated
 * layout, and clears them again in unbind. The constructor looks up each required view by id,
 * casting it to the field's type, and attaches a debouncing click listener that forwards to
 * buttonClick.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;

public class TeamFragment0_ViewBinding implements Unbinder {
    private TeamFragment0 target;

    private View inquireTvView;

    @UiThread
    public TeamFragment0_ViewBinding(final TeamFragment0 target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field name in its message when the id is missing or
        // the view has another type.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.today_pupil_num_tv = Utils.findRequiredViewAsType(source, R.id.today_pupil_num_tv, "field 'today_pupil_num_tv'", TextView.class);
        target.total_pupil_num_tv = Utils.findRequiredViewAsType(source, R.id.total_pupil_num_tv, "field 'total_pupil_num_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.inquire_tv, "method 'buttonClick'");
        inquireTvView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession before calling
        // buttonClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamFragment0 target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.refreshLayout = null;
        target.today_pupil_num_tv = null;
        target.total_pupil_num_tv = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        inquireTvView.setOnClickListener(null);
        inquireTvView = null;
    }
}
