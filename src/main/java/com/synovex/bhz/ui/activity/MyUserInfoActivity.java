/*
 * Shows the signed-in user's profile. initData registers for UpdateUserInfoEvent and requests the
 * user info; each successful response replaces bean and refills the avatar, nickname, ID, phone
 * and master rows. The phone and master rows open their binding screens only while bean is loaded
 * and that item is still unbound. When a binding screen posts UpdateUserInfoEvent, the profile is
 * fetched again on the main thread. Registration in initData is paired with unregistration in
 * onDestroy.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.UserInfoBean;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GlideUtil;
import com.synovex.bhz.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资料：头像、昵称、ID、手机号（未绑定时去绑定）、师傅ID（未绑定时去绑定）
 */
public class MyUserInfoActivity extends BaseActivity {

    private ImageView head_iv;
    private TextView nickname_tv;
    private TextView user_id_tv;
    private TextView phone_tv;
    private TextView master_tv;
    /**
     * Last parsed response: null until the first successful load, and null again after a response
     * that fails to parse, which keeps both binding rows inert.
     */
    private UserInfoBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("我的资料");
        head_iv = findViewById(R.id.head_iv);
        nickname_tv = findViewById(R.id.nickname_tv);
        user_id_tv = findViewById(R.id.user_id_tv);
        phone_tv = findViewById(R.id.phone_tv);
        master_tv = findViewById(R.id.master_tv);
        // 绑定手机号
        findViewById(R.id.phone_rl).setOnClickListener(v -> {
            // Returns early before data arrives or once a phone is bound, so a bound number is
            // display-only.
            if (bean == null || !TextUtils.isEmpty(bean.getPhone())) return;
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("type", EnumType.BindPhoneType.OPEN_FROM_MY_PROFILE);
            startActivity(intent);
        });
        // 绑定师傅
        findViewById(R.id.master_rl).setOnClickListener(v -> {
            // Boolean.TRUE.equals treats a null flag as unbound instead of failing on unboxing.
            if (bean == null || Boolean.TRUE.equals(bean.isIsBindParent())) return;
            startActivity(new Intent(this, BindParentActivity.class));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, so this must run once per
        // instance; onDestroy undoes it.
        EventBus.getDefault().register(this);
        invokeUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches this activity while its views
        // are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 绑定手机号或师傅后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOnMain(UpdateUserInfoEvent event) {
        invokeUserInfo();
    }

    /**
     * 个人信息
     */
    private void invokeUserInfo() {
        BaseSubscribe.userinfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Overwrites bean even when the payload does not parse, so both click checks match
                // what was last received.
                bean = GsonUtil.fromJson(result, UserInfoBean.class);
                if (bean == null) {
                    baseToast.showToast("用户信息为空");
                    return;
                }
                nickname_tv.setText(bean.getNickname());
                user_id_tv.setText(bean.getId());
                // An empty phone shows the bind prompt instead of a number, matching the check in
                // the phone row's click handler.
                phone_tv.setText(TextUtils.isEmpty(bean.getPhone()) ? "立即绑定" : bean.getPhone());
                master_tv.setText(Boolean.TRUE.equals(bean.isIsBindParent()) ? bean.getParentId() : "立即绑定");
                // Loading with the application context ties the Glide request to the app's
                // lifecycle, not this activity's.
                Glide.with(BaseApplication.getApp())
                        .load(bean.getHead())
                        .apply(GlideUtil.portraitOptions())
                        .into(head_iv);
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure the previous bean and views are left unchanged.
                baseToast.showToast(errorMsg);
            }
        }, this, false));
    }
}
