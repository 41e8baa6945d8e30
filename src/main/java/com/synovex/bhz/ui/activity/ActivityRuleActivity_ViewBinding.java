/*
 * Binds ActivityRuleActivity's single HtmlTextView by id under a root view, which defaults to the
 * window's decor view, and nulls it again on unbind.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ActivityRuleActivity_ViewBinding implements Unbinder {
    private ActivityRuleActivity target;

    public ActivityRuleActivity_ViewBinding(ActivityRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityRuleActivity_ViewBinding(ActivityRuleActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks activity_rule_htv or the view is not an
        // HtmlTextView.
        target.activity_rule_htv = Utils.findRequiredViewAsType(source, R.id.activity_rule_htv, "field 'activity_rule_htv'", HtmlTextView.class);
    }

    @Override
    public void unbind() {
        ActivityRuleActivity target = this.target;
        // The first call clears target, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activity_rule_htv = null;
    }
}
