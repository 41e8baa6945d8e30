/*
 * Tests the bind-phone screen for signed-in user 5, whose is_bind_phone preference is first set to
 * "0". For the whole test the test object itself is subscribed on the default EventBus and keeps
 * the last UpdateUserInfoEvent, so each test can tell whether the screen posted one. open() builds
 * the screen with "type" and "return_type" extras. bind() runs the captcha-and-bind flow and
 * returns the activity started afterwards, which is how the tests check where each entry point
 * leads.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private static final String PHONE = "13900000010";
    private ActivityController<BindPhoneActivity> controller;
    private BindPhoneActivity activity;
    private UpdateUserInfoEvent event;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("5");
        // Starting from "0" means the later check for "1" proves that binding wrote the flag.
        SharedPreferencesUtil.setSharedPreferencesData(RuntimeEnvironment.getApplication(), "is_bind_phone", "0");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives the test, so without unregistering, this instance would
        // keep receiving events.
        EventBus.getDefault().unregister(this);
        TestSupport.stopBackend();
    }

    @Subscribe
    public void onEvent(UpdateUserInfoEvent e) {
        event = e;
    }

    /**
     * Replaces both controller and activity, so a test that calls it twice works on the second
     * screen from then on.
     */
    private void open(int type, int returnType) {
        Intent intent = new Intent().putExtra("type", type).putExtra("return_type", returnType);
        controller = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Captcha for PHONE, then bind; answers the screen opened next (null if none). */
    private Intent bind() {
        ((EditText) activity.findViewById(R.id.cell_phone_number_et)).getText().append(PHONE);
        // The captcha is requested first, read from the backend only once it exists, and then
        // typed into the code field.
        click(R.id.code_phone_tv);
        await(() -> TestSupport.backend.captchaOf(PHONE) != null);
        ((EditText) activity.findViewById(R.id.code_number_et)).getText().append(TestSupport.backend.captchaOf(PHONE));
        click(R.id.login_btn);
        await(() -> activity.isFinishing());
        assertTrue(activity.isFinishing());
        // Index 4 of the backend user list is read as user 5, the signed-in account.
        assertEquals(PHONE, TestSupport.backend.state.users.get(4).phone);
        assertEquals("1", SharedPreferencesUtil.getSharedPreferencesData(activity, "is_bind_phone"));
        // The captcha countdown outlives the closed screen without failing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bindingFromLoginOpensMain() {
        open(EnumType.BindPhoneType.OPEN_FROM_LOGIN, EnumType.BindPhoneReturnType.FINISH_TO_LOGIN_WECHAT);
        assertEquals(MainActivity.class.getName(), bind().getComponent().getClassName());
        // Opened from login, the screen starts MainActivity and posts no UpdateUserInfoEvent.
        assertNull(event);
    }

    @Test
    public void bindingFromMyProfileRefreshesTheUserAndCloses() {
        open(EnumType.BindPhoneType.OPEN_FROM_MY_PROFILE, 0);
        // Opened from the profile, binding starts no screen but does post the event.
        assertNull(bind());
        assertNotNull(event);
    }

    @Test
    public void backReturnsToLoginOnlyWhenOpenedFromLogin() {
        open(EnumType.BindPhoneType.OPEN_FROM_LOGIN, EnumType.BindPhoneReturnType.FINISH_TO_LOGIN_WECHAT);
        click(R.id.top_bar_left_tv);
        assertTrue(activity.isFinishing());
        assertEquals(LoginWeChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // OPEN_FROM_MY with return type 0 finishes without starting another activity, unlike the
        // login entry above.
        open(EnumType.BindPhoneType.OPEN_FROM_MY, 0);
        click(R.id.top_bar_left_tv);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
