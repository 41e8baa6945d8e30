package com.synovex.bhz.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.synovex.bhz.R;
import com.synovex.bhz.component.bar.GradientBar;
import com.synovex.bhz.util.EasyToast;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: the content of getLayoutId() sits below the top bar, views are bound
 * with ButterKnife, then initView() and initData() run.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds every screen from onCreate until its onDestroy; clearActivities finishes them all.
     * Static, so it lasts as long as the process.
     */
    private static final List<BaseActivity> activities = new ArrayList<>();

    protected GradientBar baseTopBar;
    protected EasyToast baseToast;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The top bar of the base layout replaces the theme's action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_base);
        FrameLayout base_content_fl = findViewById(R.id.base_content_fl);
        // The subclass layout goes into the content frame under the top bar, so its views exist
        // before the bind below.
        LayoutInflater.from(this).inflate(getLayoutId(), base_content_fl, true);
        baseTopBar = findViewById(R.id.base_top_bar);
        baseTopBar.findViewById(R.id.top_bar_left_tv).setOnClickListener(v -> topBarOnLeftClick());
        baseTopBar.findViewById(R.id.top_bar_right_tv).setOnClickListener(v -> topBarOnRightClick());
        baseToast = new EasyToast(this);
        activities.add(this);
        // Must come after the inflate: ButterKnife finds the subclass views in the content set
        // above. initView and initData follow so bound fields are already set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * By default the left button closes the screen; override to change it.
     */
    protected void topBarOnLeftClick() {
        finish();
    }

    protected void topBarOnRightClick() {
    }

    protected void hideBaseTopBar() {
        baseTopBar.setVisibility(View.GONE);
    }

    /**
     * 登录状态：保存了 device_token_key
     */
    protected boolean isLogin() {
        return !TextUtils.isEmpty(SharedPreferencesUtil.getSharedPreferencesData(this, "device_token_key"));
    }

    /**
     * 关闭所有页面
     */
    protected void clearActivities() {
        // Loops over a copy so that the list changing during the loop cannot break it.
        for (BaseActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * The bound views stay bound: work that a screen posted (a captcha countdown, a delayed tab
     * switch) may still touch them after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }
}
