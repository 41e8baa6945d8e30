/*
 * Tests phone login without signing in first. setUp builds the screen, and tearDown destroys it
 * unless the test already did. Clicks idle the main looper, while typing appends to the field's
 * Editable. A captcha is requested either by the code button or by passing the slider, after which
 * the button counts down 60 seconds. Logging in with the backend's captcha stores a token and
 * opens the main screen, while bad input only shows a toast. A customer-service dialog shows the
 * service ID and copies it.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.backend.State;
import com.synovex.bhz.component.view.DragImageView;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {
    private static final String PHONE = "13900000009";
    private ActivityController<LoginPhoneActivity> controller;
    private LoginPhoneActivity activity;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        controller = Robolectric.buildActivity(LoginPhoneActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // captchaAndLoginOpenMain destroys its own controller, and this check keeps tearDown from
        // destroying it a second time.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
        TestSupport.stopBackend();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).getText().append(text);
    }

    private TextView codeTv() {
        return activity.findViewById(R.id.code_phone_tv);
    }

    /** Drags the slider from its start to progress (the block is 50 px of the 300 px cover). */
    private void drag(float progress) {
        DragImageView view = activity.findViewById(R.id.dragView);
        // The block can travel 300 - 50 = 250 px, which is 5/6 of the width, and progress maps
        // onto that range. With a 300 px view, progress 0.645 gives x = 1 + 0.645 × 250 = 162.25.
        // The move starts from x = 1 at the left edge.
        float x = 1 + progress * view.getWidth() * 5 / 6;
        float y = view.getHeight() - 1;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Two seconds of idling let whatever the release posted run before the next drag or
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void captchaAndLoginOpenMain() {
        type(R.id.cell_phone_number_et, PHONE);
        click(R.id.code_phone_tv);
        // The button turns disabled once the countdown starts and shows the full 60 seconds.
        await(() -> !codeTv().isEnabled());
        assertEquals("60秒后可重新获取", codeTv().getText().toString());

        // The test types exactly the captcha the backend generated, and only then is the login
        // button enabled.
        type(R.id.code_number_et, TestSupport.backend.captchaOf(PHONE));
        assertTrue(activity.findViewById(R.id.login_btn).isEnabled());
        click(R.id.login_btn);
        await(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String token = SharedPreferencesUtil.getSharedPreferencesData(activity, "device_token_key");
        State.User user = TestSupport.backend.state.users.get(TestSupport.backend.state.users.size() - 1);
        assertEquals(PHONE, user.phone);
        // The stored device token maps, in the backend, to the newly created user at the end of
        // its list.
        assertEquals(user.id, (int) TestSupport.backend.state.tokens.get(token));
        assertFalse(SharedPreferencesUtil.getBooleanSharedPreferencesData(activity, "is_first_login", true));

        // The captcha countdown outlives the closed screen without failing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void sliderPassesOnlyAtTheGapThenSendsCaptchaAndCountdownEnds() {
        View dragView = activity.findViewById(R.id.dragView);
        type(R.id.cell_phone_number_et, PHONE);
        // Progress 0.6 and 0.66 both miss: the slider stays visible and no captcha exists. The gap
        // therefore lies between them, and 0.645 falls inside it.
        drag(0.6f);
        drag(0.66f);
        assertEquals(View.VISIBLE, dragView.getVisibility());
        assertNull(TestSupport.backend.captchaOf(PHONE));

        drag(0.645f);
        assertEquals(View.INVISIBLE, dragView.getVisibility());
        await(() -> !codeTv().isEnabled());
        assertTrue(TestSupport.backend.captchaOf(PHONE).matches("\\d{4}"));
        // After 55 s the button is still disabled; 5 s more, 60 s in all, ends the countdown and
        // re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(codeTv().isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("重新获取", codeTv().getText().toString());
        assertTrue(codeTv().isEnabled());
    }

    @Test
    public void wrongNumberOrCaptchaShowsTheMessage() {
        // Seven digits are rejected with a toast before any request is made.
        type(R.id.cell_phone_number_et, "1390000");
        click(R.id.code_phone_tv);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // Appending "0009" completes the 11-digit PHONE. No captcha was ever requested for it, so
        // "1234" is refused and the screen stays open.
        type(R.id.cell_phone_number_et, "0009");
        type(R.id.code_number_et, "1234");
        click(R.id.login_btn);
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void customerServiceDialogShowsTheServiceIdAndCopiesIt() {
        // The service ID arrives asynchronously, so the dialog is opened, checked and dismissed
        // again until it shows the loaded ID.
        await(() -> {
            click(R.id.customer_service_ll);
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView id = dialog.findViewById(R.id.dialog_bdd_ok_tv);
            boolean loaded = "客服微信号：800000001".equals(id.getText().toString());
            if (!loaded) {
                dialog.dismiss();
            }
            return loaded;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Copying puts the bare ID on the clipboard, shows a toast and closes the dialog.
        dialog.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
