/*
 * Main screen with four tabs that share one container; switching a tab shows one fragment and
 * hides the others instead of replacing them. onCreate recovers fragments stored by
 * onSaveInstanceState and registers with EventBus. Tab changes, whether from a tap, a delayed
 * performClick or a BackHomeEvent or BackTeamEvent, all go through buttonClick. initData loads the
 * guide URLs into shared preferences. For a logged-in user it also loads the user info, and 600 ms
 * later it runs a version check that can open an update dialog which downloads an APK.
 */
package com.synovex.bhz.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.GuideH5Bean;
import com.synovex.bhz.bean.UserInfoBean;
import com.synovex.bhz.bean.VersionBean;
import com.synovex.bhz.component.dialog.CheckVersionDialog;
import com.synovex.bhz.event.BackHomeEvent;
import com.synovex.bhz.event.BackTeamEvent;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.fragment.ArticleFragment;
import com.synovex.bhz.ui.fragment.MyFragment;
import com.synovex.bhz.ui.fragment.TeamFragment;
import com.synovex.bhz.ui.fragment.VideoFragment;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.PlatformUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Each key only has to match between onSaveInstanceState and onCreate. If it does not match,
     * the field stays null, and the next tap adds a second instance of that tab on top of the
     * restored one.
     */
    private static final String ARTICLE_FRAGMENT_KEY = "ARTICLE_FRAGMENT_KEY";
    private static final String VIDEO_FRAGMENT_KEY = "VIDEO_FRAGMENT_KEY";
    private static final String TEAM_FRAGMENT_KEY = "TEAM_FRAGMENT_KEY";
    private static final String MY_FRAGMENT_KEY = "MY_FRAGMENT";

    @BindView(R.id.article_ll)
    LinearLayout article_ll;
    @BindView(R.id.video_ll)
    LinearLayout video_ll;
    @BindView(R.id.team_ll)
    LinearLayout team_ll;
    @BindView(R.id.my_ll)
    LinearLayout my_ll;
    @BindView(R.id.ly_content)
    FrameLayout ly_content;

    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;

    /**
     * Each field is null until its tab is first opened or restored, and hideAllFragment and
     * onSaveInstanceState skip the null ones.
     */
    private ArticleFragment articleFragment;
    private VideoFragment videoFragment;
    private TeamFragment teamFragment;
    private MyFragment myFragment;

    /**
     * Set by invokeCheckVersion and read later by showNewUpdateDialog and by its download
     * callback.
     */
    private VersionBean versionBean;
    private File apkFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ADJUST_PAN moves the window so the focused input stays visible, instead of resizing the
        // layout when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        // Tab fragments that were restored with the activity are found again under the keys that
        // onSaveInstanceState used, so they are shown and hidden instead of added again.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            articleFragment = (ArticleFragment) fm.getFragment(savedInstanceState, ARTICLE_FRAGMENT_KEY);
            videoFragment = (VideoFragment) fm.getFragment(savedInstanceState, VIDEO_FRAGMENT_KEY);
            teamFragment = (TeamFragment) fm.getFragment(savedInstanceState, TEAM_FRAGMENT_KEY);
            myFragment = (MyFragment) fm.getFragment(savedInstanceState, MY_FRAGMENT_KEY);
        }

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void initView() {
        super.initView();
        hideBaseTopBar();
        activeHomePage();


    }

    @Override
    protected void initData() {
        super.initData();
        invokeGuideH5Url();
        // The guide URLs are fetched for everyone; user info and the version check are only
        // requested for a logged-in user.
        if (isLogin()) {
            invokeUserInfo();
            // The version check runs 600 ms later and does not wait for the user-info result; the
            // two requests are independent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    invokeCheckVersion();
                }
            }, 600);
        }
    }


    /**
     * Selects the article tab with a simulated tap, so it takes exactly the path a user tap takes
     * through buttonClick. The tap is posted 100 ms later rather than made at once.
     */
    public void activeHomePage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                article_ll.performClick();
            }
        }, 100);
    }

    /**
     * Same as activeHomePage, but for the team tab.
     */
    public void activeTeamPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                team_ll.performClick();
            }
        }, 100);
    }


    // 按键触发器：用来实现Fragment的切换
    @OnClick({
            R.id.article_ll,
            R.id.video_ll,
            R.id.team_ll,
            R.id.my_ll,
    })
    void buttonClick(View v) {
        // Every switch first hides every existing fragment, then shows or adds the chosen one, all
        // in one transaction. This leaves at most one tab visible. For example, with article
        // showing, a first tap on video hides article and adds video.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideAllFragment(transaction);
        switch (v.getId()) {
            case R.id.article_ll:
                unSelected();
                article_ll.setSelected(true);
                // The fragment is created and added to ly_content only on its first selection;
                // later selections only show it again.
                if (articleFragment == null) {
                    articleFragment = new ArticleFragment();
                    transaction.add(R.id.ly_content, articleFragment);
                } else {
                    transaction.show(articleFragment);
                }
                break;
            case R.id.video_ll: {
                unSelected();
                video_ll.setSelected(true);
                if (videoFragment == null) {
                    videoFragment = new VideoFragment();
                    transaction.add(R.id.ly_content, videoFragment);
                } else {
                    transaction.show(videoFragment);
                }
            }
            break;
            case R.id.team_ll: {
                unSelected();
                team_ll.setSelected(true);
                if (teamFragment == null) {
                    teamFragment = new TeamFragment();
                    transaction.add(R.id.ly_content, teamFragment);
                } else {
                    transaction.show(teamFragment);
                }
            }
            break;
            case R.id.my_ll: {
                unSelected();
                my_ll.setSelected(true);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.ly_content, myFragment);
                } else {
                    transaction.show(myFragment);
                }
            }
            break;
            default:
                break;
        }
        // This commit does not throw if it runs after onSaveInstanceState, for example when a
        // delayed performClick fires. The cost is that this tab change can be missing from the
        // saved state.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Clears the selected state of all four tabs, so only the one set right after is drawn as
     * selected.
     */
    private void unSelected() {
        article_ll.setSelected(false);
        video_ll.setSelected(false);
        team_ll.setSelected(false);
        my_ll.setSelected(false);
    }


    private void hideAllFragment(FragmentTransaction transaction) {
        if (articleFragment != null) {
            transaction.hide(articleFragment);
        }
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
        if (teamFragment != null) {
            transaction.hide(teamFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * putFragment stores references to the live fragments so onCreate can get the same instances
     * back instead of creating duplicates.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (articleFragment != null) {
            getSupportFragmentManager().putFragment(outState, ARTICLE_FRAGMENT_KEY, articleFragment);
        }
        if (videoFragment != null) {
            getSupportFragmentManager().putFragment(outState, VIDEO_FRAGMENT_KEY, videoFragment);
        }
        if (teamFragment != null) {
            getSupportFragmentManager().putFragment(outState, TEAM_FRAGMENT_KEY, teamFragment);
        }
        if (myFragment != null) {
            getSupportFragmentManager().putFragment(outState, MY_FRAGMENT_KEY, myFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Goes back to the article tab. When the event asks for login, it opens LoginWeChatActivity
     * and finishes this activity, so MainActivity is not left behind it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackHomeEvent e) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                article_ll.performClick();
                if (e.isOpenLogin()) {
                    Intent intent = new Intent(MainActivity.this, LoginWeChatActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackTeamEvent event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                team_ll.performClick();
            }
        }, 100);
    }


    /**
     * isIsForce can be null, so it is checked before unboxing; null counts as not forced. A forced
     * update cannot be dismissed by touching outside and shows no cancel button.
     */
    private void showNewUpdateDialog() {
        if (versionBean == null) {
            return;
        }
        CheckVersionDialog dialog = new CheckVersionDialog(this);
        if (versionBean.isIsForce() != null && versionBean.isIsForce()) {
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setVersion(versionBean.getVersionName());
        if (versionBean.isIsForce() != null && versionBean.isIsForce()) {
            dialog.setIsCancelButtonShown(false);
        } else {
            dialog.setIsCancelButtonShown(true);
        }
        dialog.setOnCheckVersionDialogListener(new CheckVersionDialog.OnCheckVersionDialogListener() {
            @Override
            public void onUpdate() {
                // The APK name comes from the server version code, so code 12 gives "bhz-12.apk".
                // versionBean is read when the button is pressed, not when the dialog was built.
                DownloadManager manager = DownloadManager.getInstance(MainActivity.this);
                UpdateConfiguration configuration = new UpdateConfiguration();
                configuration.setUsePlatform(false);
                manager.setApkName(String.format("bhz-%s.apk", versionBean.getVersionCode()))
                        .setApkUrl(versionBean.getDownloadUrl())
                        .setSmallIcon(R.mipmap.logo)
                        .setConfiguration(configuration)
                        .download();
            }
        });
        dialog.show();
    }

    /**
     * The dialog appears only when the server version code is greater than the installed one: 13
     * over 12 shows it, 12 over 12 does not. versionBean is still stored either way.
     */
    private void invokeCheckVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        BaseSubscribe.version(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                versionBean = GsonUtil.fromJson(result, VersionBean.class);
                if (versionBean != null) {
                    if (versionBean.getVersionCode() > PlatformUtil.getVersionCode(MainActivity.this)) {
                        showNewUpdateDialog();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * Each of the three URLs is written to shared preferences under its own key. Nothing is
     * written when the result does not parse.
     */
    private void invokeGuideH5Url() {
        BaseSubscribe.guideH5Url(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                GuideH5Bean guideH5Bean = GsonUtil.fromJson(result, GuideH5Bean.class);
                if (guideH5Bean != null) {
                    SharedPreferencesUtil.setSharedPreferencesData(MainActivity.this, "guide_beginner_guide_url", guideH5Bean.getBeginnerGuideUrl());
                    SharedPreferencesUtil.setSharedPreferencesData(MainActivity.this, "guide_makemoney_url", guideH5Bean.getMakeMoneyUrl());
                    SharedPreferencesUtil.setSharedPreferencesData(MainActivity.this, "guide_problem_url", guideH5Bean.getProblemUrl());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * On success it posts UpdateUserInfoEvent so subscribers can reload user info; a failure is
     * ignored without a message.
     */
    private void invokeBindParent(String parentId) {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", parentId);
        BaseSubscribe.bindParent(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }, this,  false));
    }

    /**
     * A result that parses to null shows a toast; a network failure shows the error message
     * instead.
     */
    private void invokeUserInfo() {
        BaseSubscribe.userinfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UserInfoBean userInfoBean = GsonUtil.fromJson(result, UserInfoBean.class);
                if (userInfoBean != null) {
                    if (userInfoBean.isIsBindParent() != null && userInfoBean.isIsBindParent()) {
                    }
                } else {
                    baseToast.showToast("用户信息为空");
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }

    /**
     * Unregistering lets the bus drop its reference to this activity, so no event reaches it after
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
