/*
 * Robolectric test for SearchActivity that drives its fields directly. A search by title finds a
 * favourited article, and a search with no match shows the empty view. A second SearchActivity
 * then lists both keywords as history, newest first, each with a close button.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static void search(SearchActivity activity, String keyword) {
        // Sets the keyword, presses the search button and gives the main looper 100 ms to handle
        // the search.
        activity.grow_seek_et.setText(keyword);
        activity.seek_ok_ll.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void searchesFavouritesByTitleAndKeepsHistory() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(activity, "理财");
        // Only the favourite whose title matches the keyword is listed, and the empty view stays
        // hidden.
        await(() -> activity.my_collect_collect_recyclerview.getAdapter().getItemCount() == 1);
        View row = activity.my_collect_collect_recyclerview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("理财入门十讲", ((TextView) row.findViewById(R.id.home_list_context_tv)).getText().toString());
        assertEquals(View.GONE, activity.empty_ll.getVisibility());

        search(activity, "小猫");
        await(() -> activity.empty_ll.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.my_collect_collect_recyclerview.getAdapter().getItemCount());

        // The history outlives the first activity: a fresh instance lists both keywords with the
        // latest at position 0, and closing an entry removes it from the adapter at once.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(2, again.collect_seek_recyclerview.getAdapter().getItemCount());
        View latest = again.collect_seek_recyclerview.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小猫", ((TextView) latest.findViewById(R.id.title_tv)).getText().toString());
        latest.findViewById(R.id.close_ll).performClick();
        assertEquals(1, again.collect_seek_recyclerview.getAdapter().getItemCount());
    }
}
