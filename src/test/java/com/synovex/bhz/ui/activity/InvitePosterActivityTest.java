/*
 * Tests the invite poster screen for signed-in user 1, with WeChat installed through WeChatPhone
 * before each test. The title comes from the backend, so the test waits for it. Tapping poster 1
 * must mark that poster alone and show its image large. The moments button must then send WeChat a
 * webpage request carrying user 1's invite link and the loaded title.
 */
package com.synovex.bhz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.WeChatPhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvitePosterActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
        WeChatPhone.installWeChat();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void picksPosterAndSharesInviteLinkToMoments() {
        InvitePosterActivity activity = Robolectric.buildActivity(InvitePosterActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.poster_title_tv);
        TestSupport.await(() -> title.getText().length() > 0);
        assertEquals("一起转发赚零花", title.getText().toString());

        RecyclerView posters = activity.findViewById(R.id.recycler_view);
        assertEquals(3, posters.getAdapter().getItemCount());
        // Tapping adapter position 1 selects the second poster, so the large image view must show
        // invite_poster_2 and the marker at position 0 must go to GONE.
        posters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.invite_poster_iv).performClick();
        TestSupport.await(() -> posters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.poster_bg_iv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, posters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.poster_bg_iv).getVisibility());
        ImageView poster = activity.findViewById(R.id.poster_iv);
        assertEquals(R.drawable.invite_poster_2, shadowOf(poster.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.invite_pyq_tv).performClick();
        Bundle moments = WeChatPhone.awaitWeChatRequest().getExtras();
        // The link is the bhz.base_url system property plus the invite path with uid=1. Scene 1 is
        // the WeChat SDK's timeline scene, which is the moments feed.
        assertEquals(System.getProperty("bhz.base_url") + "h5/invite?uid=1", moments.getString("_wxwebpageobject_webpageUrl"));
        assertEquals(1, moments.getInt("_wxapi_sendmessagetowx_req_scene"));
        assertEquals("一起转发赚零花", moments.getString("_wxobject_title"));
    }
}
