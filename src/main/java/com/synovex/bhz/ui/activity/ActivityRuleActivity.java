/*
 * Shows activity rules as HTML read from the "rule" intent extra, resolving images through
 * HtmlAssetsImageGetter.
 */
package com.synovex.bhz.ui.activity;

import butterknife.BindView;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;

import org.sufficientlysecure.htmltextview.HtmlAssetsImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ActivityRuleActivity extends BaseActivity {

    @BindView(R.id.activity_rule_htv)
    HtmlTextView activity_rule_htv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("活动规则");
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must put the HTML under the key "rule" when starting this screen.
        String ruleHtml = getIntent().getStringExtra("rule");
        activity_rule_htv.setHtml(ruleHtml, new HtmlAssetsImageGetter(activity_rule_htv));
    }
}
