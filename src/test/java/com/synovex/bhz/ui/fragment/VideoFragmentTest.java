/*
 * Checks the video tab of MainActivity. Before the activity starts, the backend's popups are
 * emptied and the first-open flag is set, so no popup or red-envelope dialog is expected. After
 * the tab switch, the list loads three items from the test backend, and clicking the first item's
 * image starts VideoActivity with that item's article id. The controller is kept so tearDown can
 * destroy MainActivity before the backend stops.
 */
package com.synovex.bhz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.component.video.VideoActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.backend.state.popups = new ArrayList<>();
        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "is_first_open_app", true);
    }

    @After
    public void tearDown() {
        controller.destroy();
        TestSupport.stopBackend();
    }

    @Test
    public void videoTabListsVideosAndOpensOne() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Advancing 700 ms of looper time lets the startup requests answer before the tab switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        activity.findViewById(R.id.video_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoFragment videoFragment = (VideoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFragment).findFirst().get();
        RecyclerView list = videoFragment.getView().findViewById(R.id.recycler_view);
        // Both conditions are needed because items can be counted before the first view holder is
        // bound, and the click below needs that holder.
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_water_fall).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        // The first item's article id, 5, is passed as a String extra named article_id.
        assertEquals("5", opened.getStringExtra("article_id"));
    }
}
