/*
 * Robolectric tests for how SplashActivity picks its next screen from the stored preferences
 * is_first_login, device_token_key and is_bind_phone. launch() builds the splash and returns the
 * intent it starts after one second. Preferences written in a test persist across its launches, so
 * the first test changes one key at a time between them.
 */
package com.synovex.bhz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.synovex.bhz.R;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the splash, lets its second pass and answers the screen it opened. */
    private static Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started during setup; the splash moves on only after a delay, and one second
        // of looper time is enough for it to start the next screen and finish.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensMainAndSecondLaunchWithoutTokenOpensLogin() {
        // Default preferences open MainActivity. With is_first_login false and no token the login
        // screen opens, and with a token of "t" MainActivity opens again.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "is_first_login", false);
        assertEquals(LoginWeChatActivity.class.getName(), launch().getComponent().getClassName());

        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "device_token_key", "t");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void unboundPhoneOpensBindingFirst() {
        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "device_token_key", "t");
        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "is_bind_phone", "0");
        // A token combined with is_bind_phone "0" sends the user to BindPhoneActivity, with the
        // type and return_type extras taken from EnumType.
        Intent intent = launch();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(EnumType.BindPhoneType.OPEN_FROM_LOGIN, intent.getIntExtra("type", 0));
        assertEquals(EnumType.BindPhoneReturnType.FINISH_TO_LOGIN_WECHAT, intent.getIntExtra("return_type", 0));
    }

    @Test
    public void notificationTextOpensTheNotificationSettings() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((ViewGroup) splash.findViewById(R.id.one_rl)).getChildAt(0).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }
}
