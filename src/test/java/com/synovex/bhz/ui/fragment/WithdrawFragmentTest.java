/*
 * Tests WithdrawFragment inside BringUpMoneyActivity for user 1. It covers withdrawing to WeChat,
 * binding an account through BringAlipayDialog and withdrawing to it, and the amount checks. Each
 * test starts from the backend state made in setUp, where user 1 has 35.60. load() advances the
 * looper 300 ms and waits until the balance, the binding status and the rules text are all filled.
 * The fragment's view fields are read directly, and the local click() idles the looper after each
 * click.
 */
package com.synovex.bhz.ui.fragment;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.backend.State;
import com.synovex.bhz.component.dialog.BringAlipayDialog;
import com.synovex.bhz.ui.activity.AccruingAmountActivity;
import com.synovex.bhz.ui.activity.AlipayIDActivity;
import com.synovex.bhz.ui.activity.BringUpMoneyActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {
    private BringUpMoneyActivity activity;
    private WithdrawFragment fragment;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        TestSupport.signIn("1");
        activity = Robolectric.buildActivity(BringUpMoneyActivity.class).setup().get();
        // setup() has already attached the fragment, so it can be taken from the bring_up_money_fl
        // container.
        fragment = (WithdrawFragment) activity.getSupportFragmentManager().findFragmentById(R.id.bring_up_money_fl);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Lets the delayed first requests run and waits for their answers. */
    private void load() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Waiting on all three texts keeps a test from reading one filled label while another is
        // still empty.
        await(() -> text(fragment.at_present_tv).length() > 0 && text(fragment.binding_tv).length() > 0
                && text(fragment.withdraw_rule_htv).length() > 0);
    }

    /** Clicks, then idles so that ButterKnife's click debounce lets the next click through. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static State.User user1() {
        // Index 0 is user 1, the signed-in user.
        return TestSupport.backend.state.users.get(0);
    }

    private static List<State.Withdrawal> withdrawals() {
        return TestSupport.backend.state.withdrawals;
    }

    @Test
    public void withdrawsToWeChatAndTheRecordAppears() {
        load();
        assertEquals("￥35.60", text(fragment.at_present_tv));
        assertTrue(text(fragment.withdraw_rule_htv).contains("最低提现1元"));
        assertEquals("已绑定", text(fragment.is_binding_tv));
        assertEquals("待绑定", text(fragment.binding_tv));
        click(fragment.wx_rl);
        // Selecting the WeChat row shows its check mark.
        assertEquals(View.VISIBLE, fragment.select_iv.getVisibility());
        fragment.et_money.setText("10");
        click(fragment.ok_tv);
        // The withdrawal takes 35.60 − 10 = 25.60. The shown balance, the emptied field and the
        // backend balance all reflect it, and the stored withdrawal has type 1 for this route.
        await(() -> "￥25.60".equals(text(fragment.at_present_tv)));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(fragment.et_money));
        assertEquals(25.6, user1().balance, 1e-9);
        assertEquals(1, withdrawals().get(withdrawals().size() - 1).type);

        AccruingAmountActivity records = Robolectric.buildActivity(AccruingAmountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The records list holds two rows, with the new 10.00 withdrawal first and shown as under
        // review.
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10.00", text(first.findViewById(R.id.num_tv)));
        assertEquals("审核中", text(first.findViewById(R.id.type_tv)));
    }

    @Test
    public void bindsAlipayThroughTheDialogThenWithdrawsToIt() {
        load();
        // With no account bound, OK opens BringAlipayDialog instead of withdrawing. Its OK button
        // is enabled only once both the name and the account are typed.
        click(fragment.ok_tv);
        BringAlipayDialog dialog = (BringAlipayDialog) ShadowDialog.getLatestDialog();
        Button ok = dialog.findViewById(R.id.ok_btn);
        assertFalse(ok.isEnabled());
        ((EditText) dialog.findViewById(R.id.alipay_name_et)).getText().append("张三");
        assertFalse(ok.isEnabled());
        ((EditText) dialog.findViewById(R.id.alipay_id_et)).getText().append("zs@example.com");
        assertTrue(ok.isEnabled());
        ok.performClick();
        await(() -> "已绑定".equals(text(fragment.binding_tv)));
        // After binding, the backend stores the account, the switch-account row becomes visible,
        // and the label shows the bound name.
        assertEquals("zs@example.com", user1().alipayAccount);
        assertEquals(View.VISIBLE, fragment.switch_account_rl.getVisibility());
        assertEquals("提现支付宝账号：张三", text(fragment.current_alipay_account_tv));

        fragment.et_money.setText("5");
        click(fragment.ok_tv);
        // The withdrawal takes 35.60 − 5 = 30.60, and type 2 marks the bound account as its
        // target.
        await(() -> "￥30.60".equals(text(fragment.at_present_tv)));
        assertEquals(2, withdrawals().get(withdrawals().size() - 1).type);

        // Switch account starts AlipayIDActivity.
        click(fragment.switch_account_tv);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlipayIDActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void amountRules() {
        // Clicking OK before load() has run is refused with the user-data toast.
        click(fragment.ok_tv);
        assertEquals("用户数据加载异常，请刷新后重试...", ShadowToast.getTextOfLatestToast());
        load();
        click(fragment.wx_rl);
        // The empty amount is refused as badly formatted. 0 passes that check but is refused as a
        // withdrawal amount.
        String[][] cases = {{"", "输入的金额格式不正确"}, {"0", "请输入正确的提现金额"}};
        for (String[] c : cases) {
            // Resetting toasts makes each await match this case's toast and not the one left by
            // the previous case.
            ShadowToast.reset();
            fragment.et_money.setText(c[0]);
            click(fragment.ok_tv);
            await(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // A refused amount stays in the field, and the backend balance is unchanged at 35.6.
        assertEquals("0", text(fragment.et_money));
        assertEquals(35.6, user1().balance, 1e-9);
    }
}
