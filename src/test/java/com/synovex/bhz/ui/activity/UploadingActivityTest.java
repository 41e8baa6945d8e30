/*
 * Drives UploadingActivity under Robolectric against the test backend, which is started before
 * each test with user "1" signed in and stopped after it. The upload helper builds the activity,
 * types the link, clicks the start button and advances the main looper 100 ms so the click's work
 * can run. Each test then checks three things: the backend's upload list, the latest toast, and
 * whether the activity finished.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadingActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static UploadingActivity upload(String link) {
        UploadingActivity activity = Robolectric.buildActivity(UploadingActivity.class).setup().get();
        activity.connect_et.setText(link);
        activity.findViewById(R.id.start_up_Loading_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void uploadsLinkThenOpensMyUploads() {
        // The link is padded with spaces, but the stored url has none, so the activity trims the
        // input before sending it.
        UploadingActivity activity = upload(" https://mp.weixin.qq.com/s/abc ");
        await(activity::isFinishing);
        assertEquals("https://mp.weixin.qq.com/s/abc", TestSupport.backend.state.uploads.get(0).url);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyUpLoadingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void invalidLinkIsRefused() {
        // A link without a scheme is refused before any request is made: a toast appears, the
        // activity stays open and the backend stores nothing.
        UploadingActivity activity = upload("mp.weixin 文章");
        assertEquals("链接格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(TestSupport.backend.state.uploads.isEmpty());
    }
}
