/*
 * Binds a LoginWeChatActivity to its layout: it finds three views for the activity's fields and
 * sends clicks on four views to the activity's single onClick method, then undoes both in unbind.
 * The two-argument constructor does all the lookups against the given root view. It keeps each
 * clickable view in a field so unbind can later remove its listener. unbind clears target first,
 * so a second call throws IllegalStateException.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class LoginWeChatActivity_ViewBinding implements Unbinder {
    private LoginWeChatActivity target;

    private View view2131230818;
    private View view2131230822;
    private View view2131230780;
    private View view2131230781;

    public LoginWeChatActivity_ViewBinding(LoginWeChatActivity target) {
        // Searches the whole window, so the activity's content must already be set; a view that is
        // not found makes the required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginWeChatActivity_ViewBinding(LoginWeChatActivity target, View source) {
        this.target = target;

        View view;
        target.fore_rl = Utils.findRequiredViewAsType(source, R.id.fore_rl, "field 'fore_rl'", RelativeLayout.class);
        // agreement_cb is both a field and a click target, so it is looked up once, cast for the
        // field, and the same View is kept for its listener.
        view = Utils.findRequiredView(source, R.id.agreement_cb, "field 'agreement_cb' and method 'onClick'");
        target.agreement_cb = Utils.castView(view, R.id.agreement_cb, "field 'agreement_cb'", CheckBox.class);
        view2131230781 = view;
        // The debouncing listener drops a quick repeat click that comes before the first one has
        // finished, so a double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.parent_id_tv = Utils.findRequiredViewAsType(source, R.id.parent_id_tv, "field 'parent_id_tv'", TextView.class);
        // wx_login_tv, phone_login_ll and agreement_tv only get a click listener; the activity has
        // no field for them.
        view = Utils.findRequiredView(source, R.id.wx_login_tv, "method 'onClick'");
        view2131230822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_login_ll, "method 'onClick'");
        view2131230818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onClick'");
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginWeChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind fail fast instead
        // of running the clean-up twice.
        this.target = null;

        target.fore_rl = null;
        target.agreement_cb = null;
        target.parent_id_tv = null;

        // Removing the listeners matters because each anonymous listener holds target, and the
        // view would otherwise keep the activity reachable.
        view2131230781.setOnClickListener(null);
        view2131230781 = null;
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
        view2131230818.setOnClickListener(null);
        view2131230818 = null;
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
    }
}
