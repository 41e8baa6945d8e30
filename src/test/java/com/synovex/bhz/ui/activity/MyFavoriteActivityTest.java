/*
 * Robolectric test that MyFavoriteActivity lists the signed-in user's favourited article from the
 * backend, and that tapping its row opens the article detail screen with the article id.
 */
package com.synovex.bhz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void listsFavouritedArticlesAndOpensOne() {
        TestSupport.signIn("1");
        MyFavoriteActivity activity = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Child count, not adapter count, is awaited, so the row has been laid out and can be read
        // and clicked.
        TestSupport.await(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("理财入门十讲", ((TextView) row.findViewById(R.id.home_list_context_tv)).getText().toString());

        row.findViewById(R.id.item_rl).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The row opens TransmitMakeMoneyActivity and passes the article id as the String extra
        // "id", here "4".
        assertEquals(TransmitMakeMoneyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("4", started.getStringExtra("id"));
    }
}
