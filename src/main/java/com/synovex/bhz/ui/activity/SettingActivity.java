/*
 * Runs the settings screen. It shows the installed version name and the cache size, opens the user
 * agreement in a web page, checks the server for a newer build, clears the cache and logs the user
 * out. Server calls go through BaseSubscribe with a listener whose onSuccess receives the raw JSON
 * string, which GsonUtil parses. userProtocolUrl and versionBean hold what those replies bring,
 * for later clicks to read. initView must run before the logout button can be tapped, because it
 * builds the dialog that button shows.
 */
package com.synovex.bhz.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.umeng.umcrash.UMCrash;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.UrlBean;
import com.synovex.bhz.bean.VersionBean;
import com.synovex.bhz.component.dialog.CheckVersionDialog;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.DataCleanManager;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.PlatformUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.current_version_rl)
    RelativeLayout current_version_rl;
    @BindView(R.id.clear_cache_rl)
    RelativeLayout clear_cache_rl;
    @BindView(R.id.user_rl)
    RelativeLayout user_rl;
    @BindView(R.id.current_version_tv)
    TextView current_version_tv;
    @BindView(R.id.clear_cache_tv)
    TextView clear_cache_tv;
    @BindView(R.id.out_btn)
    Button out_btn;
    /**
     * Stays empty until the agreement request succeeds. The user_rl click handler ignores taps
     * while it is empty, so an early tap or a failed request leaves the row doing nothing.
     */
    private String userProtocolUrl = "";
    /**
     * Built once in initDialog and shown again on each logout tap.
     */
    Dialog mDialogLogout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("设置中心");
        initDialog();
    }

    @Override
    protected void initData() {
        super.initData();
        getVersion();
        try {
            // Measuring the cache can throw. The failure is printed and sent to UMCrash, and the
            // text view keeps whatever text the layout gave it.
            clear_cache_tv.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e,"Exception");
        }
        //用户协议
        user_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(userProtocolUrl)) {
                    return;
                }
                Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                intent.putExtra("url", userProtocolUrl);
                startActivity(intent);
            }
        });
        // Started after the listener is installed. The listener reads the field at tap time, so it
        // sees the URL whenever the reply arrives.
        invokeUserProtocol();
    }

    /**
     * One handler serves three views. The ids in the switch below must match the ones listed in
     * this annotation.
     */
    @OnClick({R.id.current_version_rl, R.id.clear_cache_rl, R.id.out_btn})
    void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.current_version_rl:
                invokeCheckVersion();
                break;
            case R.id.clear_cache_rl:
                DataCleanManager.clearAllCache(SettingActivity.this);
                // The label is set to a fixed zero value rather than measuring the cache again
                // after clearing.
                clear_cache_tv.setText("0.0KB");
                baseToast.showToast("清理完成");
                break;
            case R.id.out_btn:
                mDialogLogout.show();
                break;
        }
    }


    /**
     * Overwritten by every version reply, and left null when parsing fails; showNewUpdateDialog
     * returns early in that case.
     */
    private VersionBean versionBean;

    private void showNewUpdateDialog() {
        if (versionBean == null){
            return;
        }
        CheckVersionDialog dialog = new CheckVersionDialog(this);
        // A forced update both blocks closing by an outside touch and hides the cancel button, so
        // confirming is the only way on.
        dialog.setCanceledOnTouchOutside(!versionBean.isIsForce());
        dialog.setVersion(versionBean.getVersionName());
        dialog.setIsCancelButtonShown(!versionBean.isIsForce());
        dialog.setOnCheckVersionDialogListener(() -> {
            DownloadManager manager = DownloadManager.getInstance(this);
            UpdateConfiguration configuration = new UpdateConfiguration();
            configuration.setUsePlatform(false);
            // The file name comes from the server's version code; for example, code 42 gives
            // bhz-42.apk.
            manager.setApkName(String.format("bhz-%s.apk",versionBean.getVersionCode()))
                    .setApkUrl(versionBean.getDownloadUrl())
                    .setSmallIcon(R.mipmap.logo)
                    .setConfiguration(configuration)
                    .download();
        });
        dialog.show();
    }

    /**
     * 初始化通用dialog
     */
    private void initDialog() {
        mDialogLogout = new Dialog(this, R.style.dialog);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_prompt, null);
        mDialogLogout.setContentView(view);
        mDialogLogout.getWindow().setWindowAnimations(R.style.dialog_animation_fade);
        mDialogLogout.setCancelable(true);
        // The back key can close the dialog, but a tap outside it cannot.
        mDialogLogout.setCanceledOnTouchOutside(false);
        TextView tv_title = mDialogLogout.findViewById(R.id.tv_title);
        tv_title.setText("确定退出？");
        mDialogLogout.findViewById(R.id.tv_confirm).setOnClickListener((v) -> {
            mDialogLogout.dismiss();
            //记录登出
            SharedPreferencesUtil.setSharedPreferencesData(this, "device_token_key", "");
            // The logout request is sent before the screens are cleared. Its listener ignores both
            // success and failure.
            invokeLogout();
            clearActivities();
            // The WeChat login screen is started after clearActivities, so it is what remains
            // after logging out.
            startActivity(new Intent(this, LoginWeChatActivity.class));
        });
        mDialogLogout.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            mDialogLogout.dismiss();
        });
    }

    // 获取版本号
    private void getVersion() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 requests only the basic package info, which is enough for versionName.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e,"PackageManager.NameNotFoundException");
        }
        String version = info.versionName;
        current_version_tv.setText(version);
    }

    private void invokeLogout() {
        BaseSubscribe.logout(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }, SettingActivity.this, true));
    }

    private void invokeUserProtocol() {
        BaseSubscribe.userProtocol(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // A reply that fails to parse keeps the previously stored URL.
                UrlBean bean = GsonUtil.fromJson(result, UrlBean.class);
                if (bean == null) {
                    return;
                }
                userProtocolUrl = bean.getUrl();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    private void invokeCheckVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        BaseSubscribe.version(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                versionBean = GsonUtil.fromJson(result, VersionBean.class);
                if (versionBean == null) {
                    return;
                }
                // Only a strictly higher server code offers the update. For example, server 13
                // against installed 12 shows the dialog, while 12 against 12 shows the "already
                // latest" toast.
                if (versionBean.getVersionCode() > PlatformUtil.getVersionCode(SettingActivity.this)) {
                    showNewUpdateDialog();
                } else {
                    baseToast.showToast("当前已是最新版本");
                }
            }
            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

}
