/*
 * Drives VideoActivity against the backend replacement, with user 1 signed in and a package
 * installed under WeChat's name. Each test opens the activity for an article id and waits for the
 * first page's video to play. It then checks paging, video-card shares, link copying, favourites
 * and the empty-title and missing-id cases. The checks read toasts, the clipboard, the intents
 * handed to WeChat and the replacement's state. stopBackend clears the backend and EventBus after
 * each test.
 */
package com.synovex.bhz.component.video;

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
import android.view.View;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.WeChatPhone;
import com.synovex.bhz.backend.State;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
        // With a package named as WeChat present, the SDK's requests appear as started activities
        // that awaitWeChatRequest can catch.
        WeChatPhone.installWeChat();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static VideoActivity open(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("article_id", articleId);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Waits up to 10 s for the first page to bind and start playing; the checks that follow
        // take playback as already running.
        TestSupport.await(() -> page(activity, 0) != null && page(activity, 0).videoView.isPlaying());
        return activity;
    }

    private static VideoAdapter.VideoViewHolder page(VideoActivity activity, int position) {
        // Returns null while the page at that position is not laid out, which the wait in open
        // relies on.
        return (VideoAdapter.VideoViewHolder) activity.recyclerView.findViewHolderForLayoutPosition(position);
    }

    @Test
    public void playsFirstPageThenPagesAndReleasesTheOneLeaving() {
        VideoActivity activity = open("5");
        VideoAdapter.VideoViewHolder first = page(activity, 0);
        assertEquals(3, activity.videoAdapter.getItemCount());
        // A playing page hides its cover, and the page it leaves shows the cover again, as the
        // asserts after the scroll check.
        assertEquals(View.INVISIBLE, first.sdvCover.getVisibility());
        assertEquals("一分钟学会折纸鹤", first.video_title_tv.getText().toString());
        assertNull(activity.getSupportActionBar());

        activity.recyclerView.smoothScrollToPosition(1);
        // Two seconds lets the smooth scroll and the snap finish before positions and playback are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, activity.pagerLayoutManager.findSnapPosition());
        assertTrue(page(activity, 1).videoView.isPlaying());
        // The page scrolled away from is released: it no longer plays and its cover is back.
        assertFalse(first.videoView.isPlaying());
        assertEquals(View.VISIBLE, first.sdvCover.getVisibility());
    }

    @Test
    public void sharesToFriendsThroughTheSheetAndToMoments() {
        VideoActivity activity = open("5");

        page(activity, 0).video_wx_tv.performClick();
        // The share sheet is a dialog, and its video-card entry is found by its exact text.
        assertTrue(WeChatPhone.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频分享(视频格式卡片)"));
        Bundle friend = WeChatPhone.awaitWeChatRequest().getExtras();
        assertEquals(TestSupport.shareUrl("5"), friend.getString("_wxvideoobject_videoUrl"));
        // Scene 0 is a chat session, as WeChatUtil.share picks for any target but "1"; the Moments
        // share below must carry 1.
        assertEquals(0, friend.getInt("_wxapi_sendmessagetowx_req_scene"));
        assertEquals("一分钟学会折纸鹤", friend.getString("_wxobject_title"));

        // Moments needs no sheet: one tap sends the request.
        page(activity, 0).video_pyq_tv.performClick();
        Bundle moments = WeChatPhone.awaitWeChatRequest().getExtras();
        assertEquals(TestSupport.shareUrl("5"), moments.getString("_wxvideoobject_videoUrl"));
        assertEquals(1, moments.getInt("_wxapi_sendmessagetowx_req_scene"));
    }

    @Test
    public void copiesTheShareLink() {
        VideoActivity activity = open("6");
        page(activity, 0).video_link_tv.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy follows a link fetch from the server, so the clipboard is polled rather than
        // read at once.
        TestSupport.await(clipboard::hasPrimaryClip);
        assertEquals(TestSupport.shareUrl("6"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Every call now answers with an empty data field, so no link is available and the copy
        // ends in the failure toast.
        TestSupport.answerEveryCall(200, "{\"code\":200,\"data\":\"\",\"msg\":\"\"}");
        page(activity, 0).video_link_tv.performClick();
        TestSupport.await(() -> "获取分享链接失败，请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取分享链接失败，请刷新后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void togglesFavouriteInTheBackend() {
        VideoActivity activity = open("7");
        VideoAdapter.VideoViewHolder holder = page(activity, 0);

        holder.video_collect_iv.performClick();
        // Each tap toggles the favourite in the replacement's state, and the icon's resource id
        // shows the state the screen shows.
        TestSupport.await(() -> TestSupport.isFavourite(7));
        assertTrue(TestSupport.isFavourite(7));
        assertEquals(R.mipmap.video_love_icon, shadowOf(holder.video_collect_iv.getDrawable()).getCreatedFromResId());

        holder.video_collect_iv.performClick();
        TestSupport.await(() -> !TestSupport.isFavourite(7));
        assertFalse(TestSupport.isFavourite(7));
        assertEquals(R.mipmap.collect_icon, shadowOf(holder.video_collect_iv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refusesToShareWithoutTitle() {
        // Blanking article 5's title in the replacement before opening the activity makes the
        // share refuse.
        for (State.Article article : TestSupport.backend.state.articles) {
            if (article.id == 5) {
                article.title = "";
            }
        }
        VideoActivity activity = open("5");
        page(activity, 0).video_pyq_tv.performClick();
        TestSupport.await(() -> "分享标题为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享标题为空", ShadowToast.getTextOfLatestToast());
        // No request reached WeChat or any other screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyArticleIdClosesWithItsToast() {
        // Built with no intent extras, so there is no article id: onCreate must finish the
        // activity and toast.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).create();
        assertTrue(controller.get().isFinishing());
        assertEquals("文章 ID 为空", ShadowToast.getTextOfLatestToast());
        // Only create ran, so destroy is called directly to end the activity's lifecycle.
        controller.destroy();
    }
}
