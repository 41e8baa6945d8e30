/*
 * Shows the launch screen for one second, then chooses the next screen from stored preferences
 * (phone binding, WeChat login or the main screen) and finishes itself. The decision runs in a
 * Runnable posted to mHandler, and onDestroy clears that Runnable. The class also offers helpers
 * that open the notification settings through NotificationHelper.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.synovex.bhz.R;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.net.download.NotificationHelper;
import com.synovex.bhz.util.AppStatusManager;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.util.StatusBarUtil;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = SplashActivity.class.toString();
    private NotificationHelper mNotificationHelper;
    private RelativeLayout one_rl;
    /**
     * Held in a field so onDestroy can cancel the delayed jump posted from onCreate.
     */
    private final Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the window is created with it.
        setTheme(R.style.AppTheme);
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mNotificationHelper = new NotificationHelper(this);
        one_rl = findViewById(R.id.one_rl);
        StatusBarUtil.setGradientColor(this, one_rl);
        StatusBarUtil.setLightStatusBar(this, true, true);
        mHandler.postDelayed(new Runnable() {
            // Assigned by whichever branch of run decides the next screen.
            private Intent intent;

            @Override
            public void run() {
                AppStatusManager.getInstance().setAppStatus(1);
                // Only the exact stored string "0" leads to phone binding. A missing or different
                // value falls through to the login check.
                if ("0".equals(SharedPreferencesUtil.getSharedPreferencesData(SplashActivity.this, "is_bind_phone"))) {
                    //未绑定手机号的进入绑定页面
                    intent = new Intent(SplashActivity.this, BindPhoneActivity.class);
                    intent.putExtra("type", EnumType.BindPhoneType.OPEN_FROM_LOGIN);
                    intent.putExtra("return_type", EnumType.BindPhoneReturnType.FINISH_TO_LOGIN_WECHAT);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                    return;
                }
                // Defaults to true when the flag was never saved.
                boolean isFirstLogin = SharedPreferencesUtil.getBooleanSharedPreferencesData(SplashActivity.this, "is_first_login", true);
                // The login screen opens only when there is no token and this is not the first
                // login. For example, a first launch with no token goes to the main screen, while
                // a later launch after logout goes to login.
                if (!isLogin() && !isFirstLogin) {
                    intent = new Intent(SplashActivity.this, LoginWeChatActivity.class);//跳到登录页面
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);//跳到主页面
                }
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * 登录状态
     */
    protected boolean isLogin() {
        // Any non-empty token counts as logged in. SettingActivity's logout stores an empty string
        // here.
        String device_token_key = SharedPreferencesUtil.getSharedPreferencesData(this, "device_token_key");
        if (!TextUtils.isEmpty(device_token_key)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 可以直接跳转到该 channel 的设置页面
     */
    public void openChannelSetting() {
        // Opens the settings of the channel with id "default".
        mNotificationHelper.openChannelSetting("default");
    }

    public void openNotificationSetting(View view) {
        mNotificationHelper.openNotificationSetting();
    }

    @Override
    protected void onDestroy() {
        // A splash closed within its second opens no next screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
