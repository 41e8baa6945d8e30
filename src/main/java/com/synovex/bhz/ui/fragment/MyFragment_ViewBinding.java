/*
 * Connects the views of a MyFragment layout to the fragment's fields and sends clicks on sixteen
 * of them to the fragment's buttonClick method. The constructor searches under the given source
 * view, casts each match to the field's declared type, and keeps a private reference to every
 * clickable view. unbind reverses this: it clears the fragment's fields, then removes each stored
 * listener. A second unbind call on the same instance throws, because the first call clears
 * target.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.component.view.MarqueeView;

/**
 * Implements Unbinder so the owner can release every binding with one unbind call once the
 * fragment's views are no longer in use.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and that null is what lets unbind detect it was
     * already called.
     */
    private MyFragment target;

    /**
     * Each clickable view is kept here, apart from the fragment's own fields, so unbind can still
     * reach it to remove its listener after those fields are nulled.
     */
    private View view7f0801f1;
    private View view7f0801e5;
    private View view7f0801e3;
    private View view7f0801ec;
    private View view7f080271;
    private View view7f080033;
    private View view7f08013a;
    private View view7f0801f2;
    private View view7f0801f0;
    private View view7f0801ed;
    private View view7f0801b9;
    private View view7f08019f;
    private View view7f080270;
    private View view7f0801aa;
    private View view7f080072;
    private View view7f0801eb;

    /**
     * source is the root searched for every view; all lookups are required, so a missing view or
     * one of the wrong class stops construction with an error that quotes the description string
     * passed alongside it.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused temporary holding the plain View for each clickable lookup before it is cast,
        // stored and given a listener.
        View view;
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        // Looked up as a plain View first, then cast separately, because the same object is also
        // needed uncast for the stored field and setOnClickListener.
        view = Utils.findRequiredView(source, R.id.my_user_info_rl, "field 'my_user_info_rl' and method 'buttonClick'");
        target.my_user_info_rl = Utils.castView(view, R.id.my_user_info_rl, "field 'my_user_info_rl'", RelativeLayout.class);
        view7f0801f1 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, and this applies across all such listeners, so quick taps on two
        // different rows dispatch only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler forwards the clicked view, so buttonClick gets the same call from
                // all sixteen views and must tell them apart by the View it receives.
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_face_to_face_ll, "field 'my_face_to_face_ll' and method 'buttonClick'");
        target.my_face_to_face_ll = Utils.castView(view, R.id.my_face_to_face_ll, "field 'my_face_to_face_ll'", LinearLayout.class);
        view7f0801e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_contact_us_rl, "field 'my_contact_us_rl' and method 'buttonClick'");
        target.my_contact_us_rl = Utils.castView(view, R.id.my_contact_us_rl, "field 'my_contact_us_rl'", RelativeLayout.class);
        view7f0801e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_my_favorite_ll, "field 'my_my_favorite_ll' and method 'buttonClick'");
        target.my_my_favorite_ll = Utils.castView(view, R.id.my_my_favorite_ll, "field 'my_my_favorite_ll'", LinearLayout.class);
        view7f0801ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_rl, "field 'setting_rl' and method 'buttonClick'");
        target.setting_rl = Utils.castView(view, R.id.setting_rl, "field 'setting_rl'", RelativeLayout.class);
        view7f080271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_details_rl, "field 'account_details_rl' and method 'buttonClick'");
        target.account_details_rl = Utils.castView(view, R.id.account_details_rl, "field 'account_details_rl'", RelativeLayout.class);
        view7f080033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // A TextView gets the same click routing as the layout rows; any view type can carry a
        // listener here.
        view = Utils.findRequiredView(source, R.id.for_details_tv, "field 'for_details_tv' and method 'buttonClick'");
        target.for_details_tv = Utils.castView(view, R.id.for_details_tv, "field 'for_details_tv'", TextView.class);
        view7f08013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_withdraw_deposit_ll, "field 'my_withdraw_deposit_ll' and method 'buttonClick'");
        target.my_withdraw_deposit_ll = Utils.castView(view, R.id.my_withdraw_deposit_ll, "field 'my_withdraw_deposit_ll'", LinearLayout.class);
        view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_up_ll, "field 'my_up_ll' and method 'buttonClick'");
        target.my_up_ll = Utils.castView(view, R.id.my_up_ll, "field 'my_up_ll'", LinearLayout.class);
        view7f0801f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_school_ll, "field 'my_school_ll' and method 'buttonClick'");
        target.my_school_ll = Utils.castView(view, R.id.my_school_ll, "field 'my_school_ll'", LinearLayout.class);
        view7f0801ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_record_rl, "field 'money_record_rl' and method 'buttonClick'");
        target.money_record_rl = Utils.castView(view, R.id.money_record_rl, "field 'money_record_rl'", RelativeLayout.class);
        view7f0801b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // Bound like the rows above, so the fragment can both change this view's content through
        // the field and react to its clicks.
        view = Utils.findRequiredView(source, R.id.login_immediately_tv, "field 'login_immediately_tv' and method 'buttonClick'");
        target.login_immediately_tv = Utils.castView(view, R.id.login_immediately_tv, "field 'login_immediately_tv'", TextView.class);
        view7f08019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_ll, "field 'service_ll' and method 'buttonClick'");
        target.service_ll = Utils.castView(view, R.id.service_ll, "field 'service_ll'", LinearLayout.class);
        view7f080270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // These four text views take no clicks, so they are looked up and cast in one step and
        // need no stored reference.
        target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
        target.my_withdraw_tv = Utils.findRequiredViewAsType(source, R.id.my_withdraw_tv, "field 'my_withdraw_tv'", TextView.class);
        target.today_profit_tv = Utils.findRequiredViewAsType(source, R.id.today_profit_tv, "field 'today_profit_tv'", TextView.class);
        target.my_id_tv = Utils.findRequiredViewAsType(source, R.id.my_id_tv, "field 'my_id_tv'", TextView.class);
        // master_id_tv sits among the display-only text views but, unlike them, also routes its
        // clicks to buttonClick.
        view = Utils.findRequiredView(source, R.id.master_id_tv, "field 'master_id_tv' and method 'buttonClick'");
        target.master_id_tv = Utils.castView(view, R.id.master_id_tv, "field 'master_id_tv'", TextView.class);
        view7f0801aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        target.user_icon_iv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'user_icon_iv'", ImageView.class);
        // The layout id is spelled marqueView while the field is marqueeView; the lookup depends
        // on the id exactly as written.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueView, "field 'marqueeView'", MarqueeView.class);
        // banner_iv is both stored on the fragment and made clickable, so tapping the image also
        // reaches buttonClick.
        view = Utils.findRequiredView(source, R.id.banner_iv, "field 'banner_iv' and method 'buttonClick'");
        target.banner_iv = Utils.castView(view, R.id.banner_iv, "field 'banner_iv'", ImageView.class);
        view7f080072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // my_master_rl is bound only for its click and is never assigned to a fragment field, so
        // the description mentions just the method and view7f0801eb is the only reference kept.
        view = Utils.findRequiredView(source, R.id.my_master_rl, "method 'buttonClick'");
        view7f0801eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
    }

    /**
     * Must follow the constructor exactly once; calling it twice throws IllegalStateException
     * instead of repeating the cleanup.
     */
    @Override
    public void unbind() {
        // Copied to a local so the rest of the method can still use the fragment after the field
        // is cleared on the next lines.
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other cleanup, so a second call fails at the null check even if this
        // one throws part way through.
        this.target = null;

        // Nulling the fragment's fields drops its references to the views, so using them after
        // unbind surfaces as a NullPointerException and not as stale views.
        target.refresh_layout = null;
        target.my_user_info_rl = null;
        target.my_face_to_face_ll = null;
        target.my_contact_us_rl = null;
        target.my_my_favorite_ll = null;
        target.setting_rl = null;
        target.account_details_rl = null;
        target.for_details_tv = null;
        target.my_withdraw_deposit_ll = null;
        target.my_up_ll = null;
        target.my_school_ll = null;
        target.money_record_rl = null;
        target.login_immediately_tv = null;
        target.service_ll = null;
        target.number_tv = null;
        target.my_withdraw_tv = null;
        target.today_profit_tv = null;
        target.my_id_tv = null;
        target.master_id_tv = null;
        target.user_icon_iv = null;
        target.marqueeView = null;
        target.banner_iv = null;

        // Each anonymous listener captures target, so leaving it attached would keep the fragment
        // reachable from the view; detaching it before dropping the reference prevents that.
        view7f0801f1.setOnClickListener(null);
        view7f0801f1 = null;
        view7f0801e5.setOnClickListener(null);
        view7f0801e5 = null;
        view7f0801e3.setOnClickListener(null);
        view7f0801e3 = null;
        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
        view7f080271.setOnClickListener(null);
        view7f080271 = null;
        view7f080033.setOnClickListener(null);
        view7f080033 = null;
        view7f08013a.setOnClickListener(null);
        view7f08013a = null;
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
        view7f0801f0.setOnClickListener(null);
        view7f0801f0 = null;
        view7f0801ed.setOnClickListener(null);
        view7f0801ed = null;
        view7f0801b9.setOnClickListener(null);
        view7f0801b9 = null;
        view7f08019f.setOnClickListener(null);
        view7f08019f = null;
        view7f080270.setOnClickListener(null);
        view7f080270 = null;
        view7f0801aa.setOnClickListener(null);
        view7f0801aa = null;
        view7f080072.setOnClickListener(null);
        view7f080072 = null;
        // my_master_rl had no fragment field, so this stored reference is the only path to
        // removing its listener.
        view7f0801eb.setOnClickListener(null);
        view7f0801eb = null;
    }
}
