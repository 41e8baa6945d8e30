/*
 * Opens AccountDetailActivity as user 1 and walks its five income tabs. Each tab selects a page
 * fragment, changes the header totals and loads rows from the replacement. The test waits on the
 * main looper for each change before reading texts.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Finds a page fragment by its class name, "Fragment" plus the tab index, so tab 2 is
     * "Fragment2". If no such fragment exists, the lookup fails the test.
     */
    private static Fragment page(AccountDetailActivity activity, int page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("Fragment" + page)) {
                return fragment;
            }
        }
        throw new AssertionError("page " + page + " not created");
    }

    /** Waits for the page's rows and answers the text of one view of its first row. */
    private static String firstRow(AccountDetailActivity activity, int page, int rows, int viewId) {
        Fragment fragment = page(activity, page);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Waits for both the row count and a bound first row, since the count can be right before
        // layout has run.
        await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(rows, list.getAdapter().getItemCount());
        return text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId));
    }

    @Test
    public void showsTotalsAndTheFiveIncomeTabs() {
        AccountDetailActivity activity = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        // The overall 9.40 equals the five tab totals checked below: 2.00 + 6.00 + 0.90 + 0.20 +
        // 0.30.
        await(() -> "9.40".equals(text(activity.all_income_tv)) && "2.00".equals(text(activity.up_income_tv)));
        assertEquals("1.20", text(activity.down_income_tv));
        assertEquals("转发总收入(元)", text(activity.up_income_name_tv));
        TabLayout tabs = activity.tab_layout;
        String[] titles = {"转发收入", "收徒奖励", "徒弟分成", "徒孙分成", "其它收入"};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], text(tabs.getTabAt(i).getCustomView().findViewById(R.id.item_text)));
        }
        assertEquals("转发《春季养生小常识》", firstRow(activity, 0, 2, R.id.name_tv));

        // Tab 1 swaps in the top1 header, which shows the reward on the right while still showing
        // the overall total.
        tabs.getTabAt(1).select();
        await(() -> "6.00".equals(text(activity.top1_right_income_tv)));
        assertEquals("收徒奖励(元)", text(activity.top1_right_income_name_tv));
        assertEquals("9.40", text(activity.top1_all_income_tv));
        assertEquals("ID:3", firstRow(activity, 1, 2, R.id.name_tv));

        tabs.getTabAt(2).select();
        await(() -> "0.90".equals(text(activity.up_income_tv)));
        assertEquals("总分成收入(元)", text(activity.up_income_name_tv));
        // On this tab the first row's ID text sits in date_tv, not name_tv.
        assertEquals("ID:2", firstRow(activity, 2, 2, R.id.date_tv));
        assertEquals("*您将获得徒弟转发收入的10%", text(page(activity, 2).getView().findViewById(R.id.disciple_tv)));

        tabs.getTabAt(3).select();
        await(() -> "0.20".equals(text(activity.up_income_tv)));
        // On tab 3 the second header figure is 0.00 while the total is 0.20.
        assertEquals("0.00", text(activity.down_income_tv));
        assertEquals("徒孙转发提成", firstRow(activity, 3, 1, R.id.name_tv));

        tabs.getTabAt(4).select();
        await(() -> "0.30".equals(text(activity.top1_right_income_tv)));
        assertEquals("其他收入(元)", text(activity.top1_right_income_name_tv));
        assertEquals("新人红包", firstRow(activity, 4, 1, R.id.name_tv));
    }
}
