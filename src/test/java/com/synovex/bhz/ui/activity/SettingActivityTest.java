/*
 * Robolectric tests for SettingActivity covering the cache size shown and its clearing, the
 * version check against the backend, the protocol link and logout. Each test builds its own
 * activity into setting before calling text() or click(), which both read from it. click() idles
 * the main looper and returns the next activity the application started, or null.
 */
package com.synovex.bhz.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.component.dialog.CheckVersionDialog;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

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
public class SettingActivityTest {
    /**
     * Null until a test builds the activity, and the helpers below dereference it.
     */
    private SettingActivity setting;

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // runs ButterKnife's pending re-enable of clicks, which a later test would otherwise lose
        shadowOf(getMainLooper()).idle();
        TestSupport.stopBackend();
    }

    private String text(int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    private Intent click(int id) {
        setting.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsAndClearsTheCache() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // 2048 bytes in the cache dir show as 2048 / 1024 = 2.0, with one decimal and a KB suffix.
        Files.write(cached.toPath(), new byte[2048]);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.0KB", text(R.id.clear_cache_tv));

        click(R.id.clear_cache_rl);
        // Clearing deletes the file, resets the label to 0.0KB and confirms with a toast.
        assertEquals("0.0KB", text(R.id.clear_cache_tv));
        assertFalse(cached.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsVersionChecksItAndOpensTheProtocol() {
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", text(R.id.current_version_tv));
        // The seeded version code matches the installed one, so the check answers only with a
        // toast. Raising it to 2 makes the next check open a CheckVersionDialog.
        click(R.id.current_version_rl);
        TestSupport.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        TestSupport.backend.state.version.versionCode = 2;
        click(R.id.current_version_rl);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the protocol link works once its URL has arrived
        Intent[] protocol = new Intent[1];
        // The one-element array lets the lambda keep the last intent, since a local it captures
        // must be effectively final. Clicks repeat until one of them starts an activity.
        TestSupport.await(() -> (protocol[0] = click(R.id.user_rl)) != null);
        assertEquals(WebActivity.class.getName(), protocol[0].getComponent().getClassName());
        assertTrue(protocol[0].getStringExtra("url").endsWith("h5/protocol"));
    }

    @Test
    public void logoutClearsTheTokenAndOpensLoginWithTheOthersClosed() {
        TestSupport.signIn("1");
        // A second activity is opened first so the test can check that logout finishes activities
        // other than SettingActivity too.
        ContactUsActivity other = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(R.id.out_btn);
        // Logout asks for confirmation. Confirming empties the stored token, starts the login
        // screen and finishes both activities.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("", SharedPreferencesUtil.getSharedPreferencesData(setting, "device_token_key"));
        assertEquals(LoginWeChatActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(other.isFinishing());
        assertTrue(setting.isFinishing());
    }
}
