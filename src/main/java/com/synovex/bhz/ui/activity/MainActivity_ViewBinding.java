/*
 * Binds a MainActivity to its layout: it fills the four tab fields and ly_content, and sends taps
 * on all four tabs to buttonClick. The two-argument constructor does every lookup against the
 * given root. It keeps each tab view so unbind can remove its listener. unbind empties target
 * first, which makes a second call throw IllegalStateException.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view2131231552;
    private View view2131231764;
    private View view2131231550;
    private View view2131231406;

    public MainActivity_ViewBinding(MainActivity target) {
        // Looks in the window's decor view, so the activity's content must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        // Each tab is found once and then used both for its field and for its click listener, so
        // the field and the clickable view are the same object.
        view = Utils.findRequiredView(source, R.id.article_ll, "field 'article_ll' and method 'buttonClick'");
        target.article_ll = Utils.castView(view, R.id.article_ll, "field 'article_ll'", LinearLayout.class);
        view2131231552 = view;
        // The debouncing listener drops a quick repeat tap before it reaches buttonClick, so a
        // double tap does not run two fragment transactions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_ll, "field 'video_ll' and method 'buttonClick'");
        target.video_ll = Utils.castView(view, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
        view2131231764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_ll, "field 'team_ll' and method 'buttonClick'");
        target.team_ll = Utils.castView(view, R.id.team_ll, "field 'team_ll'", LinearLayout.class);
        view2131231550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_ll, "field 'my_ll' and method 'buttonClick'");
        target.my_ll = Utils.castView(view, R.id.my_ll, "field 'my_ll'", LinearLayout.class);
        view2131231406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick(p0);
            }
        });
        // ly_content is only a field and gets no listener, so unbind nulls its field and has no
        // listener to remove.
        target.ly_content = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'ly_content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first turns a second unbind into an immediate exception.
        this.target = null;

        target.article_ll = null;
        target.video_ll = null;
        target.team_ll = null;
        target.my_ll = null;
        target.ly_content = null;

        // The listeners hold target, so removing them stops the views from keeping a destroyed
        // activity reachable.
        view2131231552.setOnClickListener(null);
        view2131231552 = null;
        view2131231764.setOnClickListener(null);
        view2131231764 = null;
        view2131231550.setOnClickListener(null);
        view2131231550 = null;
        view2131231406.setOnClickListener(null);
        view2131231406 = null;
    }
}
