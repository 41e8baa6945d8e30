/*
 * Starts the rule screen with an HTML rule in the "rule" extra and checks three things: the
 * top-bar title, that the rule view shows the markup as plain text with the tags dropped, and that
 * the top bar's left button finishes the activity.
 */
package com.synovex.bhz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.synovex.bhz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityRuleActivityTest {

    @Test
    public void showsTitleOnTopBarAndRuleHtml() {
        Intent intent = new Intent().putExtra("rule", "<p>每日<b>转发</b>满5篇</p>");
        ActivityController<ActivityRuleActivity> controller =
                Robolectric.buildActivity(ActivityRuleActivity.class, intent).setup();
        ActivityRuleActivity activity = controller.get();

        assertEquals("活动规则", ((TextView) activity.findViewById(R.id.top_bar_title_tv)).getText().toString());
        // trim() is needed because rendering the HTML paragraph adds line breaks after the text.
        assertEquals("每日转发满5篇", activity.activity_rule_htv.getText().toString().trim());

        activity.findViewById(R.id.top_bar_left_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
