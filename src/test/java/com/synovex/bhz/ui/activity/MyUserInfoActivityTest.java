/*
 * Robolectric tests for MyUserInfoActivity, which setUp builds for signed-in user 5 and waits on
 * until the user id is shown. click() taps a row, runs the main looper and returns the next
 * activity started. One test uses that returned intent to build BindParentActivity, so binding a
 * master there can be seen to reload the profile that is still open. A blank master id is checked
 * to be refused before the backend changes.
 */
package com.synovex.bhz.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.constant.EnumType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyUserInfoActivityTest {
    /**
     * Shared by every test and already loaded with user 5's data by setUp.
     */
    private MyUserInfoActivity profile;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("5");
        profile = Robolectric.buildActivity(MyUserInfoActivity.class).setup().get();
        TestSupport.await(() -> text(profile, R.id.user_id_tv).equals("5"));
    }

    @After
    public void tearDown() {
        // runs ButterKnife's pending re-enable of clicks, which a later test would otherwise lose
        shadowOf(getMainLooper()).idle();
        TestSupport.stopBackend();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling first runs what the click posted, so an activity started that way is counted; returns
     * null when the click started nothing.
     */
    private Intent click(int id) {
        profile.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsProfileAndBindLinksWhenNothingIsBound() {
        // With no phone or master bound, both rows show the bind link text instead of a value.
        assertEquals("微信用户", text(profile, R.id.nickname_tv));
        assertEquals("立即绑定", text(profile, R.id.phone_tv));
        assertEquals("立即绑定", text(profile, R.id.master_tv));

        Intent bindPhone = click(R.id.phone_rl);
        assertEquals(BindPhoneActivity.class.getName(), bindPhone.getComponent().getClassName());
        assertEquals(EnumType.BindPhoneType.OPEN_FROM_MY_PROFILE, bindPhone.getIntExtra("type", 0));
        assertEquals(BindParentActivity.class.getName(), click(R.id.master_rl).getComponent().getClassName());
    }

    @Test
    public void bindingMasterInBindParentActivityReloadsTheProfile() {
        // BindParentActivity is built from the same intent the profile started, so it opens as it
        // would from that row.
        BindParentActivity bind = Robolectric.buildActivity(BindParentActivity.class, click(R.id.master_rl)).setup().get();
        bind.<EditText>findViewById(R.id.master_id_et).getText().append("1");
        assertTrue(bind.findViewById(R.id.master_id_save_btn).isEnabled());
        bind.findViewById(R.id.master_id_save_btn).performClick();

        // The open profile reloads after the bind and shows master id 1; in the backend, entry 4
        // of users (signed-in user 5) now has parentId 1.
        TestSupport.await(() -> text(profile, R.id.master_tv).equals("1"));
        assertEquals("1", text(profile, R.id.master_tv));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        assertEquals(1, TestSupport.backend.state.users.get(4).parentId);
    }

    @Test
    public void blankMasterIdIsRefusedBeforeAnyCall() {
        BindParentActivity bind = Robolectric.buildActivity(BindParentActivity.class).setup().get();
        // Two spaces count as blank: a toast is shown and parentId stays 0, so no request changed
        // the backend.
        bind.<EditText>findViewById(R.id.master_id_et).getText().append("  ");
        bind.findViewById(R.id.master_id_save_btn).performClick();
        assertEquals("师傅ID不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.backend.state.users.get(4).parentId);
    }
}
