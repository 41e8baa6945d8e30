/*
 * Drives the Alipay account form of signed-in user 2, idling the main looper after each save
 * click. The first two saves each leave one field empty and must only show a toast. The third save
 * opens a confirmation dialog, and its OK button writes both fields to the backend user and closes
 * the screen.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.backend.State;
import com.synovex.bhz.component.dialog.AlipayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlipayIDActivityTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("2");
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /**
     * Idling after the click lets the toasts and dialogs posted by the save appear before the test
     * reads them.
     */
    private static void save(AlipayIDActivity activity) {
        activity.alipay_id_save_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesTheAccountAfterConfirming() {
        AlipayIDActivity activity = Robolectric.buildActivity(AlipayIDActivity.class).setup().get();
        activity.alipay_name_et.setText("李四");
        save(activity);
        assertEquals("支付宝账号不能为空", ShadowToast.getTextOfLatestToast());
        activity.alipay_name_et.setText("");
        activity.alipay_id_et.setText("new@example.com");
        save(activity);
        assertEquals("支付宝姓名不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog appears while a field is empty, so the latest dialog read below can only be
        // the one opened by the complete form.
        assertNull(ShadowDialog.getLatestDialog());

        activity.alipay_name_et.setText("李四新");
        save(activity);
        AlipayDialog dialog = (AlipayDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok_tv).performClick();
        await(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Index 1 of the backend user list is read as user 2, the signed-in account.
        State.User user2 = TestSupport.backend.state.users.get(1);
        assertEquals("李四新", user2.alipayName);
        assertEquals("new@example.com", user2.alipayAccount);
    }
}
