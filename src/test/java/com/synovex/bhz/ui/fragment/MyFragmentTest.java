/*
 * Covers the My tab of MainActivity against the test backend: the user and capital figures,
 * refresh picking up backend changes, the screen each row starts, and binding a master through a
 * dialog. openMyTab signs in, builds MainActivity, idles 200 ms, switches to the tab, and waits
 * until the id label shows the user, so later reads see loaded data. Row clicks go through
 * TestSupport.click, which returns the started Intent. assertOpens compares that Intent by
 * component class name.
 */
package com.synovex.bhz.ui.fragment;

import static android.os.Looper.getMainLooper;
import static com.synovex.bhz.TestSupport.click;
import static com.synovex.bhz.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.ui.activity.AccountDetailActivity;
import com.synovex.bhz.ui.activity.AccruingAmountActivity;
import com.synovex.bhz.ui.activity.BindPhoneActivity;
import com.synovex.bhz.ui.activity.BringUpMoneyActivity;
import com.synovex.bhz.ui.activity.ContactUsActivity;
import com.synovex.bhz.ui.activity.FaceToFaceInvitationActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.ui.activity.MyFavoriteActivity;
import com.synovex.bhz.ui.activity.MyMasterActivity;
import com.synovex.bhz.ui.activity.MyUpLoadingActivity;
import com.synovex.bhz.ui.activity.MyUserInfoActivity;
import com.synovex.bhz.ui.activity.SettingActivity;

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
public class MyFragmentTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    /** Signs the user in, starts Main and opens the My tab: its view. */
    private View openMyTab(String userId) {
        TestSupport.signIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        main.findViewById(R.id.my_ll).performClick();
        shadowOf(getMainLooper()).idle();
        // The My fragment is found by type among the activity's fragments; get() throws if the tab
        // click did not add it.
        View my = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
        // The label is the fixed prefix followed by the id, so a match means the user info answer
        // has been applied.
        TestSupport.await(() -> text(my, R.id.my_id_tv).equals("我的ID：" + userId));
        return my;
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void showsUserAndCapitalInfoAndEachRowOpensItsScreen() {
        View my = openMyTab("2");
        // The master id and today's profit are awaited as well, since the first wait covers only
        // the id label.
        TestSupport.await(() -> text(my, R.id.master_id_tv).equals("1") && text(my, R.id.today_profit_tv).equals("5.00"));
        assertEquals("13800000002", text(my, R.id.login_immediately_tv));
        assertEquals("5.30", text(my, R.id.number_tv));
        assertEquals("12.00", text(my, R.id.my_withdraw_tv));
        RecyclerView marquee = my.findViewById(R.id.marqueView);
        // Only the first marquee row is checked; its phone number is masked down to its first two
        // and last two digits.
        assertEquals("用户13***67提现60元成功", text(marquee.getChildAt(0), R.id.marquee_tv));

        // pull to refresh shows what changed in the backend
        TestSupport.backend.state.users.get(1).balance = 20;
        ((SmartRefreshLayout) my.findViewById(R.id.refresh_layout)).autoRefresh(0);
        // List index 1 holds user 2, as index 4 holds user 5 further down. The balance of 20 is
        // set before autoRefresh(0), and two seconds of looper time let the refresh request run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The new balance is shown with two decimals, so 20 becomes 20.00.
        TestSupport.await(() -> text(my, R.id.my_withdraw_tv).equals("20.00"));
        assertEquals("20.00", text(my, R.id.my_withdraw_tv));

        assertOpens(MyUserInfoActivity.class, click(my, R.id.my_user_info_rl));
        assertOpens(AccountDetailActivity.class, click(my, R.id.account_details_rl));
        // Both the account details row and the for-details text start AccountDetailActivity.
        assertOpens(AccountDetailActivity.class, click(my, R.id.for_details_tv));
        assertOpens(AccruingAmountActivity.class, click(my, R.id.money_record_rl));
        assertOpens(BringUpMoneyActivity.class, click(my, R.id.my_withdraw_deposit_ll));
        assertOpens(MyFavoriteActivity.class, click(my, R.id.my_my_favorite_ll));
        assertOpens(MyUpLoadingActivity.class, click(my, R.id.my_up_ll));
        assertOpens(ContactUsActivity.class, click(my, R.id.my_contact_us_rl));
        assertOpens(SettingActivity.class, click(my, R.id.setting_rl));
        Intent face = click(my, R.id.my_face_to_face_ll);
        assertOpens(FaceToFaceInvitationActivity.class, face);
        // From this tab the face-to-face screen receives the user id as the "id" extra; the Team
        // tab sends none.
        assertEquals("2", face.getStringExtra("id"));
        Intent guide = click(my, R.id.my_school_ll);
        assertOpens(WebActivity.class, guide);
        assertTrue(guide.getStringExtra("url").endsWith("h5/guide/beginner"));

        // customer service asks the storage permission first, then opens the chat
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(my, R.id.service_ll).getAction());
        // Granting the permission through the application shadow makes the second click skip the
        // request and start the chat screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertOpens(MQConversationActivity.class, click(my, R.id.service_ll));
    }

    @Test
    public void masterRowOpensMyMasterWithTheMastersData() {
        View my = openMyTab("2");
        TestSupport.await(() -> text(my, R.id.master_id_tv).equals("1"));
        Intent intent = click(my, R.id.my_master_rl);
        // MyMasterActivity is built from the row's intent, and the test checks that the screen
        // then shows master 1's nickname and id.
        MyMasterActivity master = Robolectric.buildActivity(MyMasterActivity.class, intent).setup().get();
        assertEquals("张三", ((TextView) master.findViewById(R.id.master_nickname_tv)).getText().toString());
        assertEquals("师傅ID：1", ((TextView) master.findViewById(R.id.master_id_tv)).getText().toString());
    }

    @Test
    public void userWithoutPhoneOrMasterBindsMasterFromTheDialog() {
        // User 5 has no phone and no master. The phone label therefore leads to BindPhoneActivity
        // with type OPEN_FROM_MY, and the master label opens the bind dialog.
        View my = openMyTab("5");
        Intent bindPhone = click(my, R.id.login_immediately_tv);
        assertOpens(BindPhoneActivity.class, bindPhone);
        assertEquals(EnumType.BindPhoneType.OPEN_FROM_MY, bindPhone.getIntExtra("type", 0));

        click(my, R.id.master_id_tv);
        // Typing 1 and pressing OK binds user 1 as master, and the label then updates from the
        // answer.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.parent_id_et).setText("1");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        TestSupport.await(() -> text(my, R.id.master_id_tv).equals("1"));
        assertEquals("1", text(my, R.id.master_id_tv));
        // Index 4 is user 5, whose parentId in the backend must now be 1.
        assertEquals(1, TestSupport.backend.state.users.get(4).parentId);
    }

    @Test
    public void emptyMasterIdIsRefused() {
        View my = openMyTab("5");
        click(my, R.id.master_id_tv);
        // Pressing OK with the field left empty shows a toast and leaves the label at its unbound
        // text.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals("师傅ID不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("立即绑定", text(my, R.id.master_id_tv));
    }
}
