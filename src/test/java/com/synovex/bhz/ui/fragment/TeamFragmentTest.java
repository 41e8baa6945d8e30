/*
 * Walks through the Team tab of MainActivity signed in as user 1. It covers the contribution
 * figures, the rolling invite text, the three pager pages, the rows that start other screens,
 * sharing to WeChat, and the face-to-face invitation reached without an id. Each step reuses the
 * tab's view found after the tab switch. The pager is measured and laid out at 1080 by 1500, and
 * its pages are then fetched through the adapter's instantiateItem.
 */
package com.synovex.bhz.ui.fragment;

import static android.os.Looper.getMainLooper;
import static com.synovex.bhz.TestSupport.click;
import static com.synovex.bhz.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.WeChatPhone;
import com.synovex.bhz.component.view.VerticalTextview;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.ui.activity.AccountDetailActivity;
import com.synovex.bhz.ui.activity.ApprenticeWorkInquireActivity;
import com.synovex.bhz.ui.activity.FaceToFaceInvitationActivity;
import com.synovex.bhz.ui.activity.InvitePosterActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void teamTabShowsContributionPupilsGrandPupilsAndOpensItsScreens() {
        TestSupport.signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        main.findViewById(R.id.team_ll).performClick();
        shadowOf(getMainLooper()).idle();
        View team = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeamFragment).findFirst().get().getView();
        // Once the total shows 7.10 the contribution data has arrived, so today's and yesterday's
        // figures are read directly.
        TestSupport.await(() -> text(team, R.id.contribution_total_tv).equals("7.10"));
        assertEquals("3.50", text(team, R.id.contribution_today_tv));
        assertEquals("0.60", text(team, R.id.contribution_yesterday_tv));
        TextView rolling = (TextView) ((VerticalTextview) team.findViewById(R.id.rolling_text_view)).getCurrentView();
        // The rolling text varies, so only its shape is checked: a masked id starting with 1, two
        // digits, then an amount of two or three digits.
        assertTrue(rolling.getText().toString().matches("1\\*\\*\\d{2}通过邀请已赚取\\d{2,3}元"));

        // the three tabs: pupils 2 and 3 (3 bound today), grand-pupil 4, the problem guide page
        ViewPager pager = team.findViewById(R.id.team_view_page);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1500);
        // instantiateItem returns the fragment the adapter holds for position 0, so its view can
        // be read directly.
        View page0 = ((TeamFragment0) pager.getAdapter().instantiateItem(pager, 0)).getView();
        TestSupport.await(() -> text(page0, R.id.total_pupil_num_tv).equals("2"));
        assertEquals("1", text(page0, R.id.today_pupil_num_tv));
        RecyclerView pupils = page0.findViewById(R.id.recycler_view);
        assertEquals(2, pupils.getAdapter().getItemCount());
        // The inquire text on the pupils page starts ApprenticeWorkInquireActivity.
        assertEquals(ApprenticeWorkInquireActivity.class.getName(), click(page0, R.id.inquire_tv).getComponent().getClassName());
        RecyclerView grandPupils = ((TeamFragment1) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recycler_view);
        TestSupport.await(() -> grandPupils.getAdapter().getItemCount() == 1);
        // measure(0, 0) uses unspecified specs. The following layout gives the list its children,
        // so getChildAt(0) is not null.
        grandPupils.measure(0, 0);
        grandPupils.layout(0, 0, 1080, 1500);
        assertEquals("4", text(grandPupils.getChildAt(0), R.id.user_id_tv));
        assertEquals("0.20", text(grandPupils.getChildAt(0), R.id.share_bonuses_tv));
        WebView tips = ((TeamFragment2) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.invite_way_wv);
        // The third page loads the problem guide in its WebView instead of a list.
        assertTrue(shadowOf(tips).getLastLoadedUrl().endsWith("h5/guide/problem"));

        assertEquals(AccountDetailActivity.class.getName(), click(team, R.id.view_details_ll).getComponent().getClassName());
        assertEquals(InvitePosterActivity.class.getName(), click(team, R.id.invite_poster_ll).getComponent().getClassName());
        Intent guide = click(team, R.id.invite_way_ll);
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getStringExtra("url").endsWith("h5/guide/problem"));

        // sharing the team link reaches WeChat (installed here) as a link to friends and a card to moments
        WeChatPhone.installWeChat();
        team.findViewById(R.id.team_wx_ll).performClick();
        Intent friends = WeChatPhone.awaitWeChatRequest();
        assertEquals("com.tencent.mm", friends.getComponent().getPackageName());
        // Extras are read by the SDK's bundle keys. The page url ends in uid=1, and the scene
        // value marks a chat with friends, while the second share uses the timeline scene.
        assertTrue(friends.getStringExtra("_wxwebpageobject_webpageUrl").endsWith("h5/invite?uid=1"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, friends.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        team.findViewById(R.id.team_pyq_ll).performClick();
        Intent moments = WeChatPhone.awaitWeChatRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals("一起转发赚零花", moments.getStringExtra("_wxobject_title"));

        // face to face from Team carries no id: the invitation code comes from the share info
        Intent face = click(team, R.id.face_to_face_ll);
        assertFalse(face.hasExtra("id"));
        // The face-to-face activity is built from the tab's intent. It fills the code with 1, user
        // 1's id, and gives an invite url ending in uid=1.
        View faceToFace = Robolectric.buildActivity(FaceToFaceInvitationActivity.class, face).setup().get().getWindow().getDecorView();
        TestSupport.await(() -> text(faceToFace, R.id.invite_code_tv).equals("1"));
        assertTrue(text(faceToFace, R.id.invite_url_tv).endsWith("h5/invite?uid=1"));
    }
}
