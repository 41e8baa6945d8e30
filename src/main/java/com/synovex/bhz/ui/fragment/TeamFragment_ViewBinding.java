/*
 * Connects a TeamFragment to its inflated views. The constructor looks up eight views by ID and
 * stores them in the fragment's fields. It also attaches click listeners to seven views, and each
 * forwards to the fragment's single buttonClick method, which tells them apart by the clicked
 * view. The constructor needs the inflated layout as source. unbind may be called once when the
 * views go away: it clears the fragment's fields, detaches every listener and drops the references
 * held here.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.component.view.VerticalTextview;

/**
 * Binds TeamFragment's fields and sends the taps of its share, invite, details and banner views to
 * buttonClick.
 */
public class TeamFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
     */
    private TeamFragment target;

    /**
     * Click-only views are kept here so unbind can remove their listeners; six of them are not
     * stored in the fragment at all.
     */
    private View viewDetailsLlView;
    private View invitePosterLlView;
    private View faceToFaceLlView;
    private View inviteWayLlView;
    private View teamPyqLlView;
    private View teamWxLlView;
    private View bannerIvView;

    @UiThread
    public TeamFragment_ViewBinding(final TeamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the ID is missing from the
        // layout or the view has another type.
        target.rolling_text_view = Utils.findRequiredViewAsType(source, R.id.rolling_text_view, "field 'rolling_text_view'", VerticalTextview.class);
        target.contribution_total_tv = Utils.findRequiredViewAsType(source, R.id.contribution_total_tv, "field 'contribution_total_tv'", TextView.class);
        target.contribution_today_tv = Utils.findRequiredViewAsType(source, R.id.contribution_today_tv, "field 'contribution_today_tv'", TextView.class);
        target.contribution_yesterday_tv = Utils.findRequiredViewAsType(source, R.id.contribution_yesterday_tv, "field 'contribution_yesterday_tv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.team_view_page = Utils.findRequiredViewAsType(source, R.id.team_view_page, "field 'team_view_page'", ViewPager.class);
        // banner_iv is both a field and a click source, so the view found here is cast for the
        // field and also given a listener.
        view = Utils.findRequiredView(source, R.id.banner_iv, "field 'banner_iv' and method 'buttonClick'");
        target.banner_iv = Utils.castView(view, R.id.banner_iv, "field 'banner_iv'", ImageView.class);
        bannerIvView = view;
        // DebouncingOnClickListener ignores further taps until a reset it posts has run, so a
        // quick double tap calls buttonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        // Views bound only for clicks use a description naming the method alone; that text is what
        // appears in the error if the ID is missing.
        view = Utils.findRequiredView(source, R.id.view_details_ll, "method 'buttonClick'");
        viewDetailsLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_poster_ll, "method 'buttonClick'");
        invitePosterLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.face_to_face_ll, "method 'buttonClick'");
        faceToFaceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_way_ll, "method 'buttonClick'");
        inviteWayLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_pyq_ll, "method 'buttonClick'");
        teamPyqLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_wx_ll, "method 'buttonClick'");
        teamWxLlView = view;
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
        TeamFragment target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the check above catches any later call.
        this.target = null;

        // Nulling the fragment's fields lets the old views be collected while the fragment object
        // lives on.
        target.rolling_text_view = null;
        target.banner_iv = null;
        target.contribution_total_tv = null;
        target.contribution_today_tv = null;
        target.contribution_yesterday_tv = null;
        target.refreshLayout = null;
        target.tab_layout = null;
        target.team_view_page = null;

        // Listeners are removed too, since each holds the fragment through its captured target.
        viewDetailsLlView.setOnClickListener(null);
        viewDetailsLlView = null;
        invitePosterLlView.setOnClickListener(null);
        invitePosterLlView = null;
        faceToFaceLlView.setOnClickListener(null);
        faceToFaceLlView = null;
        inviteWayLlView.setOnClickListener(null);
        inviteWayLlView = null;
        teamPyqLlView.setOnClickListener(null);
        teamPyqLlView = null;
        teamWxLlView.setOnClickListener(null);
        teamWxLlView = null;
        bannerIvView.setOnClickListener(null);
        bannerIvView = null;
    }
}
