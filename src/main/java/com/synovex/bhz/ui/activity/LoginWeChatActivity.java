/*
 * Serves as the start screen for WeChat sign-in and also links to phone login and the user
 * agreement. A tap on the WeChat button, once the agreement box is ticked and WeChat is installed,
 * sends an authorization request through the IWXAPI set up in initData. onEvent takes the
 * resulting code from a WxCodeEventBean posted on the EventBus, to which initView registers this
 * activity, then asks OpenInstall for a parentId and posts the login. The login reply routes the
 * user to MainActivity or to phone binding. The agreement URL is loaded at start-up and opened in
 * WebActivity on request.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.BindDataBean;
import com.synovex.bhz.bean.LoginBean;
import com.synovex.bhz.bean.UrlBean;
import com.synovex.bhz.bean.WxCodeEventBean;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.net.api.URL;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.util.StatusBarUtil;
import com.synovex.bhz.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWeChatActivity extends BaseActivity {
    private static final String TAG = LoginWeChatActivity.class.toString();

    @BindView(R.id.agreement_cb)
    CheckBox agreement_cb;

    @BindView(R.id.parent_id_tv)
    TextView parent_id_tv;

    @BindView(R.id.fore_rl)
    RelativeLayout fore_rl;

    /**
     * Empty until invokeUserProtocol succeeds; while it is empty, a tap on the agreement text does
     * nothing.
     */
    private String userProtocolUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_we_chat;
    }

    /**
     * Set by requestWeChatLogin from initData; the WeChat button handler calls it without a null
     * check.
     */
    private IWXAPI api;

    private String nickname;
    private String headUrl;

    @Override
    protected void initView() {
        super.initView();
        // Outside production, the parent-id label shows an internal-test notice.
        if (!URL.isProd()) {
            parent_id_tv.setText("内部测试");
        }
        hideBaseTopBar();
        StatusBarUtil.setGradientColor(this, fore_rl);
        StatusBarUtil.setLightStatusBar(this, true, true);

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        requestWeChatLogin();

        invokeUserProtocol();
    }

    @OnClick({R.id.wx_login_tv, R.id.phone_login_ll, R.id.agreement_tv, R.id.privacy_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_login_tv:
                // Both login routes require the agreement box, and it is checked before the WeChat
                // install check, so an unticked box is reported first.
                if (!agreement_cb.isChecked()) {
                    baseToast.showToast("请同意用户注册登录协议");
                    return;
                }

                // 判断当前设备是否安装微信
                if (!api.isWXAppInstalled()) {
                    baseToast.showToast("您的设备未安装微信客户端");
                    return;
                }
                // The request asks for the snsapi_userinfo scope; the state string is sent as-is,
                // and this class never reads it back.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            case R.id.phone_login_ll:
                if (!agreement_cb.isChecked()) {
                    baseToast.showToast("请同意用户注册登录协议");
                    return;
                }
                startActivity(new Intent(LoginWeChatActivity.this, LoginPhoneActivity.class));
                break;

            case R.id.agreement_tv:
                // The URL comes from invokeUserProtocol; until it arrives, the tap is ignored.
                if (TextUtils.isEmpty(userProtocolUrl)) {
                    return;
                }
                Intent intent = new Intent(LoginWeChatActivity.this, WebActivity.class);
                intent.putExtra("url", userProtocolUrl);
                startActivity(intent);
                break;
            case R.id.privacy_tv:
                break;
        }
    }

    /**
     * Creates the WeChat API object and registers the app id with WeChat; without this call api
     * stays null when the WeChat button is tapped.
     */
    private void requestWeChatLogin() {
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用程序注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; an event with an empty code is
     * dropped and no login is attempted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final WxCodeEventBean e) {
        if (!TextUtils.isEmpty(e.code)) {
            // 获取安装参数，匹配成功后会获得设置的携带参数
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    // 获取设置的携带参数
                    String bindData = appData.getData();
                    Log.d("OpenInstall", "getInstall : bindData = " + bindData);

                    // Same parentId rule as the phone screen: myid when present, otherwise "0",
                    // including when the payload does not parse.
                    BindDataBean bean = GsonUtil.fromJson(bindData, BindDataBean.class);
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getMyid())) {
                            invokeLoginWeChat(e.code, bean.getMyid());
                        } else {
                            invokeLoginWeChat(e.code, "0");
                        }
                    } else {
                        invokeLoginWeChat(e.code, "0");
                    }
                }
            });
        }
    }

    /**
     * Posts the WeChat login with type "1", the authorization code, the parentId and a device
     * description; mobileSystem is "android-" plus the system version, so version 10 gives
     * "android-10".
     */
    private void invokeLoginWeChat(String code, String parentId) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("type", "1");
        map.put("parentId", parentId);
        map.put("mobileType", SystemUtil.getSystemModel());
        map.put("mobilePlatform", "0");
        map.put("mobileSystem", String.format("android-%s", SystemUtil.getSystemVersion()));

        BaseSubscribe.login(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                LoginBean bean = GsonUtil.fromJson(result, LoginBean.class);
                SharedPreferencesUtil.setSharedPreferencesData(getApplicationContext(), "device_token_key", bean.getToken());
                Intent intent;
                // A null isBind counts as not bound; is_bind_phone stores "1" or "0" to match, and
                // an unbound user goes to BindPhoneActivity with the two EnumType extras for the
                // login case.
                if (bean.isIsBind() != null && bean.isIsBind()) {
                    SharedPreferencesUtil.setSharedPreferencesData(LoginWeChatActivity.this, "is_bind_phone", "1");
                    intent = new Intent(LoginWeChatActivity.this, MainActivity.class);
                } else {
                    SharedPreferencesUtil.setSharedPreferencesData(LoginWeChatActivity.this, "is_bind_phone", "0");
                    intent = new Intent(LoginWeChatActivity.this, BindPhoneActivity.class);
                    intent.putExtra("type", EnumType.BindPhoneType.OPEN_FROM_LOGIN);
                    intent.putExtra("return_type", EnumType.BindPhoneReturnType.FINISH_TO_LOGIN_WECHAT);
                }
                // Set for both outcomes, after the token is saved and before this screen is left.
                SharedPreferencesUtil.setSharedPreferencesData(BaseApplication.getApp(), "is_first_login", false);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, LoginWeChatActivity.this, true));
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further WxCodeEventBean deliveries to this destroyed activity.
        super.onDestroy();
        // 取消EventBus注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void invokeUserProtocol() {
        BaseSubscribe.userProtocol(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UrlBean bean = GsonUtil.fromJson(result, UrlBean.class);
                if (bean == null) {
                    return;
                }

                // Stores the URL even when it is empty, in which case the agreement link stays
                // inactive.
                userProtocolUrl = bean.getUrl();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }
}
