/*
 * Tests the pupil lookup screen of signed-in user 1. Its ViewPager holds one fragment per filter
 * tab, and each fragment has its own RecyclerView. setUp builds the activity and runs the main
 * looper for 300 ms. list() then fetches a tab's list, waits for its row count and lays it out, so
 * that rows can be read with getChildAt. The tests cover the tab filters, expanding a row, search
 * by phone or ID, and a load-more request that fails once.
 */
package com.synovex.bhz.ui.activity;

import static android.os.Looper.getMainLooper;
import static com.synovex.bhz.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.backend.State;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApprenticeWorkInquireActivityTest {
    private ApprenticeWorkInquireActivity activity;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
        activity = Robolectric.buildActivity(ApprenticeWorkInquireActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** The list of tab i, laid out once it holds count rows. */
    private RecyclerView list(int i, int count) {
        ViewPager pager = activity.findViewById(R.id.view_page);
        // The fragment of tab i comes from the pager adapter's instantiateItem, and its
        // recycler_view is read from that fragment's view.
        RecyclerView list = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        return layout(list);
    }

    /**
     * A RecyclerView creates child views only during layout, so measuring it and laying it out in
     * a 1080 x 3000 box is what makes getChildAt return rows. measure(0, 0) passes UNSPECIFIED
     * specs of size 0.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void tabsListPupilsByFilterAndARowOpensItsDetails() {
        RecyclerView all = list(0, 2);
        View row = all.getChildAt(0);
        assertEquals("ID 2", text(row, R.id.user_id_tv));
        assertEquals("李四", text(row, R.id.user_wx_name_tv));
        assertEquals(View.GONE, row.findViewById(R.id.user_context_ll).getVisibility());
        row.findViewById(R.id.view_more_ll).performClick();
        // The list is laid out again after the click so the expanded detail section is read from
        // the refreshed child.
        assertEquals(View.VISIBLE, layout(all).getChildAt(0).findViewById(R.id.user_context_ll).getVisibility());
        assertEquals("余额：12.00元", text(all.getChildAt(0), R.id.balance_tv));

        // pupil 2 withdrew and forwarded today: only pupil 3 is left by both filters
        assertEquals("ID 3", text(list(1, 1).getChildAt(0), R.id.user_id_tv));
        assertEquals("ID 3", text(list(2, 1).getChildAt(0), R.id.user_id_tv));
        assertEquals("李四", text(list(3, 2).getChildAt(0), R.id.user_id_tv));
    }

    @Test
    public void elevenCharactersSearchAPhoneAnythingElseAnId() {
        RecyclerView all = list(0, 2);
        EditText input = activity.findViewById(R.id.apprentice_id_et);
        // "13800000003" has 11 characters and finds pupil 3 by phone; "2" finds pupil 2 by ID.
        String[][] cases = {{"13800000003", "ID 3"}, {"2", "ID 2"}};
        for (String[] c : cases) {
            input.setText(c[0]);
            activity.findViewById(R.id.inquire_tv).performClick();
            // The layout call sits inside the polled condition, so each check reads freshly bound
            // rows rather than those left from the previous search.
            TestSupport.await(() -> all.getAdapter().getItemCount() == 1 && text(layout(all).getChildAt(0), R.id.user_id_tv).equals(c[1]));
            assertEquals(1, all.getAdapter().getItemCount());
            assertEquals(c[1], text(all.getChildAt(0), R.id.user_id_tv));
        }
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        RecyclerView all = list(0, 2);
        // Nine more pupils of user 1 make 11 in all with the two seeded ones. After a new inquiry
        // the list holds 10, leaving the 11th for the next page, and loadMoreFailingOnce receives
        // the refresh layout next to the list along with that total of 11.
        for (int i = 0; i < 9; i++) {
            State.User pupil = new State.User();
            pupil.id = 100 + i;
            pupil.parentId = 1;
            pupil.nickname = "徒弟" + i;
            TestSupport.backend.state.users.add(pupil);
        }
        activity.findViewById(R.id.inquire_tv).performClick();
        TestSupport.await(() -> all.getAdapter().getItemCount() == 10);
        TestSupport.loadMoreFailingOnce(((View) all.getParent()).findViewById(R.id.refresh_layout), all, 11);
    }
}
