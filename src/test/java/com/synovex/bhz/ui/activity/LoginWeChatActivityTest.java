/*
 * Tests WeChat and phone login without signing in first. setUp builds the login screen, and
 * tearDown destroys it, clears the OpenInstall install data that one test sets, and stops the
 * backend. WeChat's replies travel through the SDK's message channel, which starts
 * WXEntryActivity, so the login code receives them through that entry activity. The agreement
 * checkbox must be ticked before either login proceeds. The tests follow four paths: a new user
 * with an inviter reaching the bind-phone screen, a known user reaching the main screen, a
 * cancelled auth that logs nobody in, and the agreement link opening the protocol page.
 */
package com.synovex.bhz.ui.activity;

import static com.synovex.bhz.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.fm.openinstall.OpenInstall;
import com.synovex.bhz.R;
import com.synovex.bhz.TestSupport;
import com.synovex.bhz.WeChatPhone;
import com.synovex.bhz.backend.State;
import com.synovex.bhz.bean.WxCodeEventBean;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.net.api.URL;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginWeChatActivityTest {
    /**
     * The application context is used to read preferences and to send the SDK message to this
     * package.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<LoginWeChatActivity> controller;
    private LoginWeChatActivity activity;

    @Before
    public void setUp() {
        TestSupport.startBackend();
        controller = Robolectric.buildActivity(LoginWeChatActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        OpenInstall.setInstallData("");
        TestSupport.stopBackend();
    }

    /** WeChat's answer to the auth request, sent the way WeChat sends it (the SDK's own channel). */
    private void answerFromWeChat(int errCode, String code) {
        // The response is serialized into a Bundle with toBundle and tagged with the SDK token
        // key. targetPkgName is the app's own package, so MMessageActV2 addresses the message to
        // this app.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Robolectric records the start made by send on the application, so the intent is read
        // there. It is checked to target WXEntryActivity, then run through setup so the entry
        // activity handles the response.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    /** A tap; the bindings' debouncing takes clicks again once the main looper ran. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the login screen finishes and returns the intent it started.
     * getNextStartedActivity consumes that intent, so a later call returns the next one.
     */
    private Intent awaitStarted() {
        await(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void weChatLoginLogsNewUserInWithInviterAndOpensBinding() {
        click(R.id.agreement_cb);
        click(R.id.wx_login_tv);
        // The agreement is ticked first, so the only thing left to block the login is the missing
        // WeChat app.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        WeChatPhone.installWeChat();
        click(R.id.wx_login_tv);
        // Once WeChat is installed, the request reaches it and is read back as a SendAuth.Req
        // asking for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", new SendAuth.Req(WeChatPhone.awaitWeChatRequest().getExtras()).scope);

        // The install data names user 2 as inviter, and the new account must get user 2 as its
        // parent.
        OpenInstall.setInstallData("{\"myid\":\"2\"}");
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx_new_user");
        Intent next = awaitStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EnumType.BindPhoneType.OPEN_FROM_LOGIN, next.getIntExtra("type", 0));
        State.User user = TestSupport.backend.state.users.get(TestSupport.backend.state.users.size() - 1);
        assertEquals("wx_new_user", user.wechatCode);
        assertEquals(2, user.parentId);
        assertEquals(user.id, (int) TestSupport.backend.state.tokens.get(
                SharedPreferencesUtil.getSharedPreferencesData(app, "device_token_key")));
        // "0" marks the new account as having no phone yet, which matches the bind-phone screen
        // opening above.
        assertEquals("0", SharedPreferencesUtil.getSharedPreferencesData(app, "is_bind_phone"));
        assertFalse(SharedPreferencesUtil.getBooleanSharedPreferencesData(app, "is_first_login", true));
    }

    @Test
    public void knownUserWithPhoneGoesToMainAndCancelledAuthLogsNobodyIn() {
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        // A cancelled auth posts no WxCodeEventBean; the OK answer after it posts exactly one.
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals(0, codes.count);

        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx_zhangsan");
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // the auth code reached the login: the stored token is that of user 1, whose WeChat it is
        assertEquals(1, (int) TestSupport.backend.state.tokens.get(SharedPreferencesUtil.getSharedPreferencesData(app, "device_token_key")));
        // User 1 already has a phone, so the flag is "1" and the main screen opens instead of the
        // bind-phone screen.
        assertEquals("1", SharedPreferencesUtil.getSharedPreferencesData(app, "is_bind_phone"));
        assertEquals(1, codes.count);
        EventBus.getDefault().unregister(codes);
    }

    /**
     * Counts WxCodeEventBean posts on the default EventBus; only the test that needs it registers
     * an instance.
     */
    public static class Codes {
        int count;

        @Subscribe
        public void onEvent(WxCodeEventBean e) {
            count++;
        }
    }

    @Test
    public void agreementGatesBothLoginsAndItsLinkOpensTheProtocolPage() {
        click(R.id.wx_login_tv);
        assertEquals("请同意用户注册登录协议", ShadowToast.getTextOfLatestToast());
        click(R.id.phone_login_ll);
        // The phone login tap also shows a toast, making two toasts in all, and neither tap starts
        // an activity.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.agreement_cb);
        click(R.id.phone_login_ll);
        assertEquals(LoginPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        String url = URL.getBaseUrl() + "h5/protocol";
        // The link tap is repeated until a start is recorded. peekNextStartedActivity leaves the
        // intent in place for the getNextStartedActivity call below.
        await(() -> {
            click(R.id.agreement_tv);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, web.getStringExtra("url"));
        // Building WebActivity with the same intent checks that its web view loads the url extra.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }
}
