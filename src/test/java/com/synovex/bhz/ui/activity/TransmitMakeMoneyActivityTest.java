/*
 * Robolectric tests for TransmitMakeMoneyActivity, the article detail and share screen, run
 * against the backend with user 1 signed in and WeChat marked installed through WeChatPhone.
 * open() starts the screen the way a list row does and waits until the title and the hot list have
 * loaded. The tests check hot-list paging, toggling a favourite, and sharing to friends and
 * moments with the share URL and its record in the backend. They also check refusal without a
 * cover, copying the link, and the guide and poster links.
 */
package com.synovex.bhz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.WeChatPhone;
import com.synovex.bhz.backend.State;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransmitMakeMoneyActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
        // Marks WeChat installed so the share tests can capture the request sent to it through
        // WeChatPhone.
        WeChatPhone.installWeChat();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** Opened as an article row opens it: with its id as a String extra. */
    private static TransmitMakeMoneyActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransmitMakeMoneyActivity.class).putExtra("id", id);
        TransmitMakeMoneyActivity activity = Robolectric.buildActivity(TransmitMakeMoneyActivity.class, intent).setup().get();
        // Idles 300 ms for tasks posted during setup, then waits for the title and at least one
        // hot-list item, so callers see a loaded screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestSupport.await(() -> activity.transmit_title_tv.getText().length() > 0 && activity.recycler_view.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static State.Article article(int id) {
        // Throws NoSuchElementException from Optional.get when no article has this id.
        return TestSupport.backend.state.articles.stream().filter(a -> a.id == id).findFirst().get();
    }

    @Test
    public void showsDetailAndHotListWithLoadMore() {
        // Nine extra hot articles make the list longer than its first page: 10 items arrive at
        // first and load-more adds the last 2, giving 12.
        for (int i = 0; i < 9; i++) {
            State.Article hot = new State.Article();
            hot.id = 100 + i;
            hot.title = "热门文章" + i;
            hot.isHot = true;
            TestSupport.backend.state.articles.add(hot);
        }
        TransmitMakeMoneyActivity activity = open("1");
        assertEquals("春季养生小常识", activity.transmit_title_tv.getText().toString());
        assertEquals("0.50", activity.money_tv.getText().toString());
        assertEquals(10, activity.recycler_view.getAdapter().getItemCount());

        ((SmartRefreshLayout) activity.refresh_layout).autoLoadMore();
        TestSupport.await(() -> activity.recycler_view.getAdapter().getItemCount() == 12);
        assertEquals(12, activity.recycler_view.getAdapter().getItemCount());

        // a refresh starts the hot list again from its first page, once the footer's animation ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        ((SmartRefreshLayout) activity.refresh_layout).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After the refresh the list holds only the first page again, 10 items, and a second
        // load-more brings it back to 12, so paging restarts from page one.
        TestSupport.await(() -> activity.recycler_view.getAdapter().getItemCount() == 10);
        assertEquals(10, activity.recycler_view.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        ((SmartRefreshLayout) activity.refresh_layout).autoLoadMore();
        TestSupport.await(() -> activity.recycler_view.getAdapter().getItemCount() == 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The extra second of idling confirms that no further page is appended after the twelfth
        // item.
        assertEquals(12, activity.recycler_view.getAdapter().getItemCount());
    }

    @Test
    public void favouriteOnAndOffFollowsTheBackend() {
        TransmitMakeMoneyActivity activity = open("2");

        // The first tap favourites article 2 in the backend and swaps the icon, and a tap on the
        // icon itself undoes it, so both views toggle the same state.
        activity.collect_ll.performClick();
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.isFavourite(2));
        assertEquals(R.mipmap.video_love_icon, shadowOf(activity.transmit_collect_iv.getDrawable()).getCreatedFromResId());

        activity.transmit_collect_iv.performClick();
        TestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestSupport.isFavourite(2));
        assertEquals(R.mipmap.collect_icon, shadowOf(activity.transmit_collect_iv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharesToFriendsAndMomentsThroughShareDomain() {
        TransmitMakeMoneyActivity activity = open("4");

        activity.wx_ll.performClick();
        // The friends button opens a dialog of share formats; choosing the link-card entry sends a
        // webpage object to scene 0 with the share URL and the article title.
        assertTrue(WeChatPhone.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "链接分享(普通格式卡片)"));
        Bundle friend = WeChatPhone.awaitWeChatRequest().getExtras();
        assertEquals(TestSupport.shareUrl("4"), friend.getString("_wxwebpageobject_webpageUrl"));
        assertEquals(0, friend.getInt("_wxapi_sendmessagetowx_req_scene"));
        assertEquals("理财入门十讲", friend.getString("_wxobject_title"));

        activity.pyq_ll.performClick();
        // The moments button sends at once without a dialog, as a video object to scene 1 carrying
        // the same share URL.
        Bundle moments = WeChatPhone.awaitWeChatRequest().getExtras();
        assertEquals(TestSupport.shareUrl("4"), moments.getString("_wxvideoobject_videoUrl"));
        assertEquals(1, moments.getInt("_wxapi_sendmessagetowx_req_scene"));
        // Reads the shares while holding the backend's monitor; both shares by user 1 of article 4
        // must be recorded, matched on the first two entries of each share.
        synchronized (TestSupport.backend) {
            assertEquals(2, TestSupport.backend.state.shares.stream().filter(s -> s[0] == 1 && s[1] == 4).count());
        }
    }

    @Test
    public void refusesToShareWithoutCoverPicture() {
        // With article 3's cover removed in the backend, sharing to moments stops with a toast and
        // starts no activity.
        article(3).coverUrl = null;
        TransmitMakeMoneyActivity activity = open("3");
        activity.pyq_ll.performClick();
        TestSupport.await(() -> "文章封面为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("文章封面为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void copiesTheShareLink() {
        TransmitMakeMoneyActivity activity = open("2");
        activity.get_link_ll.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        TestSupport.await(clipboard::hasPrimaryClip);
        // The copied text is the backend's share URL. Once every call is answered with empty data,
        // a second copy fails with a toast instead.
        assertEquals(TestSupport.shareUrl("2"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TestSupport.answerEveryCall(200, "{\"code\":200,\"data\":\"\",\"msg\":\"\"}");
        activity.get_link_ll.performClick();
        TestSupport.await(() -> "获取分享链接失败，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取分享链接失败，请刷新后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensMakeMoneyGuideAndInvitePoster() {
        // The guide button opens WebActivity with the exact URL stored under guide_makemoney_url.
        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "guide_makemoney_url", "http://guide/make-money");
        TransmitMakeMoneyActivity activity = open("1");

        activity.make_money_iv.performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("http://guide/make-money", guide.getStringExtra("url"));
        // Runs the main looper's pending tasks so the next tap is handled as a fresh click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.transmit_iv.performClick();
        assertEquals(InvitePosterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
