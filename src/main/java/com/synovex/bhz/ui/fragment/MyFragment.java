/*
 * Fills the account page of the main screen. On first data load, and on each pull-to-refresh, it
 * starts three separate network requests: user profile, capital totals and banner image. Their
 * success callbacks write straight into the bound views. The parsed profile is kept in a field
 * that the click handler later reads, so the master and face-to-face entries only show a toast
 * until a profile has loaded. The fragment is on the default EventBus from onCreate to onDestroy:
 * an UpdateUserInfoEvent reloads profile and capital data, and each successful profile load posts
 * UpdateWithdrawInfoEvent.
 */
package com.synovex.bhz.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.CapitalInfoBean;
import com.synovex.bhz.bean.UrlBean;
import com.synovex.bhz.bean.UserInfoBean;
import com.synovex.bhz.component.dialog.BindParentDialog;
import com.synovex.bhz.component.view.MarqueeView;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.constant.EnumType;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.event.UpdateWithdrawInfoEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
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
import com.synovex.bhz.util.GlideUtil;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.util.UltimateTextSizeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.account_details_rl)
    RelativeLayout account_details_rl;
    @BindView(R.id.banner_iv)
    ImageView banner_iv;
    @BindView(R.id.for_details_tv)
    TextView for_details_tv;
    @BindView(R.id.marqueView)
    MarqueeView marqueeView;
    @BindView(R.id.money_record_rl)
    RelativeLayout money_record_rl;
    @BindView(R.id.my_contact_us_rl)
    RelativeLayout my_contact_us_rl;
    @BindView(R.id.my_face_to_face_ll)
    LinearLayout my_face_to_face_ll;
    @BindView(R.id.my_my_favorite_ll)
    LinearLayout my_my_favorite_ll;
    @BindView(R.id.my_school_ll)
    LinearLayout my_school_ll;
    @BindView(R.id.my_up_ll)
    LinearLayout my_up_ll;
    @BindView(R.id.my_user_info_rl)
    RelativeLayout my_user_info_rl;
    @BindView(R.id.my_withdraw_deposit_ll)
    LinearLayout my_withdraw_deposit_ll;
    @BindView(R.id.service_ll)
    LinearLayout service_ll;
    @BindView(R.id.setting_rl)
    RelativeLayout setting_rl;
    @BindView(R.id.user_icon_iv)
    ImageView user_icon_iv;
    @BindView(R.id.my_id_tv)
    TextView my_id_tv;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.today_profit_tv)
    TextView today_profit_tv;
    @BindView(R.id.my_withdraw_tv)
    TextView my_withdraw_tv;
    @BindView(R.id.login_immediately_tv)
    TextView login_immediately_tv;
    @BindView(R.id.master_id_tv)
    TextView master_id_tv;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;

    private List<String> textCarouselList;
    /**
     * Last profile parsed from the userinfo response. It is null until the first successful load,
     * and each later response replaces it, with null if parsing yields nothing.
     */
    private UserInfoBean bean;

    @Override
    protected void initView() {
        super.initView();
        // The label starts as the bind prompt text. buttonClick compares against that exact text
        // to decide whether a tap opens the bind-phone screen, and the profile callback replaces
        // it with the phone number once one exists.
        login_immediately_tv.setText(UltimateTextSizeUtil.getEmphasizedSpannableString(
                "立即绑定",
                "立即绑定",
                0,
                getResources().getColor(R.color.color_ff9a26),
                0
        ));
        // 公告
        ArrayList<String> list = new ArrayList<>();
        // These seven announcement lines are built here in code, not fetched, so the marquee shows
        // the same entries every time the view is created.
        list.add("用户13***67提现60元成功");
        list.add("用户15***25提现70元成功");
        list.add("用户16***81提现80元成功");
        list.add("用户17***90提现100元成功");
        list.add("用户18***19提现200元成功");
        list.add("用户19***79提现500元成功");
        list.add("用户10***67提现1000元成功");
        // A horizontal layout manager lines the marquee's items up in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        marqueeView.setLayoutManager(manager);
        marqueeView.setAdapter(new MarqueeView.InnerAdapter(list, getContext()));

        // 刷新
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            // Runs the same three requests as initData, each independently, so their responses can
            // arrive in any order.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 个人信息
                invokeUserInfo();
                // 资金信息
                invokeCapitalInfo();
                // banner
                invokeAppBanner();

                // Called as soon as the requests are started, not when they answer, so the refresh
                // indicator closes before any new data is shown.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the three loads for the first display. Each writes only to its own views, apart
        // from the profile load, which also sets the bean field.
        super.initData();
        // 个人信息
        invokeUserInfo();
        // 资金信息
        invokeCapitalInfo();
        // banner
        invokeAppBanner();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps a repeated onCreate on the same instance from registering
        // the subscriber twice.
        if (!EventBus.getDefault().isRegistered(MyFragment.this))
            EventBus.getDefault().register(MyFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later UpdateUserInfoEvent posts from reaching a destroyed
        // fragment and touching views that no longer exist.
        if (EventBus.getDefault().isRegistered(MyFragment.this))
            EventBus.getDefault().unregister(MyFragment.this);
    }

    /**
     * Every tap on these ids goes to one method, which picks the action by view id.
     */
    @OnClick({
            R.id.banner_iv,
            R.id.my_user_info_rl,
            R.id.login_immediately_tv,
            R.id.master_id_tv,
            R.id.my_contact_us_rl,
            R.id.account_details_rl,
            R.id.money_record_rl,
            R.id.setting_rl,
            R.id.my_my_favorite_ll,
            R.id.service_ll,
            R.id.my_withdraw_deposit_ll,
            R.id.my_master_rl,
            R.id.my_face_to_face_ll,
            R.id.for_details_tv,
            R.id.my_up_ll,
            R.id.my_school_ll
    })
    void buttonClick(View view) {
        Intent intent;
        switch (view.getId()) {
            default:
                break;
            // banner，点击跳转团队页面
            case R.id.banner_iv:
                ((MainActivity) getActivity()).activeTeamPage();
                break;
            // 我的账户详情
            case R.id.account_details_rl:
                // 收益明细
            case R.id.for_details_tv:
                startActivity(new Intent(getActivity(), AccountDetailActivity.class));
                break;

            // 我的信息
            case R.id.my_user_info_rl:
                startActivity(new Intent(getActivity(), MyUserInfoActivity.class));
                break;
            // 立即绑定
            case R.id.login_immediately_tv:
                // The tap only acts while the label still reads the bind prompt. For example,
                // after a profile with a phone number has loaded, the label shows the number and
                // the tap returns without doing anything.
                if (!"立即绑定".equals(((TextView) view).getText().toString())) return;
                intent = new Intent(getActivity(), BindPhoneActivity.class);
                intent.putExtra("type", EnumType.BindPhoneType.OPEN_FROM_MY);
                startActivity(intent);
                break;
            // 绑定师傅
            case R.id.master_id_tv: {
                // Same guard for the master label, which shows the parent id once bound, so a
                // bound user's tap does nothing here.
                if (!"立即绑定".equals(((TextView) view).getText().toString())) return;
                // The dialog passes the entered parent id to invokeBindParent. On success that
                // posts UpdateUserInfoEvent, which this fragment receives itself, so the labels
                // reload.
                BindParentDialog dialog = new BindParentDialog(getActivity());
                dialog.setOnBindParentDialogListener(new BindParentDialog.OnBindParentClickListener() {
                    @Override
                    public void onBtnClick(String parentId) {
                        invokeBindParent(parentId);
                    }
                });
                dialog.show();
                break;
            }
            // 启动累计金额页面
            case R.id.money_record_rl:
                startActivity(new Intent(getActivity(), AccruingAmountActivity.class));
                break;
            case R.id.my_contact_us_rl:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.setting_rl:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // 收藏
            case R.id.my_my_favorite_ll:
                startActivity(new Intent(getActivity(), MyFavoriteActivity.class));
                break;
            case R.id.service_ll:
                // Without storage permission this branch only asks for it, with request code 1,
                // and opens nothing. The chat opens only on a later tap made while the permission
                // is held.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // 有权限，打开客服
                    Intent intent_service = new MQIntentBuilder(getActivity()).build();
                    startActivity(intent_service);
                }
                break;
            // 我要提现
            case R.id.my_withdraw_deposit_ll:
                startActivity(new Intent(getActivity(), BringUpMoneyActivity.class));
                break;
            // 我的师傅，未绑定时弹出绑定对话框
            case R.id.my_master_rl:
                // bean is still null if no profile response has been parsed yet, for example when
                // the first request failed.
                if (bean == null) {
                    baseToast.showToast("数据加载异常，请刷新后重试...");
                    return;
                }
                // The flag is a nullable Boolean, and null counts as not bound. null or false
                // opens the bind dialog; true opens MyMasterActivity with the parent's id, head
                // and nickname.
                if (bean.isIsBindParent() == null || !bean.isIsBindParent()) {
                    BindParentDialog dialog = new BindParentDialog(getActivity());
                    dialog.setOnBindParentDialogListener(new BindParentDialog.OnBindParentClickListener() {
                        @Override
                        public void onBtnClick(String parentId) {
                            invokeBindParent(parentId);
                        }
                    });
                    dialog.show();
                } else {
                    intent = new Intent(getActivity(), MyMasterActivity.class);
                    intent.putExtra("parent_id", bean.getParentId());
                    intent.putExtra("parent_head", bean.getParentHead());
                    intent.putExtra("parent_nickname", bean.getParentNickname());
                    startActivity(intent);
                }
                break;
            // 面对面邀请码
            case R.id.my_face_to_face_ll:
                // The invitation screen needs the user id from the loaded profile, so without a
                // profile the tap stops at a toast.
                if (bean == null) {
                    baseToast.showToast("数据加载异常，请刷新后重试...");
                    return;
                }
                intent = new Intent(getActivity(), FaceToFaceInvitationActivity.class);
                intent.putExtra("type", EnumType.FaceToFaceType.OPEN_FROM_MY);
                // Formatting with "%s" turns the id into text whatever its type; a null id becomes
                // the string "null".
                intent.putExtra("id", String.format("%s", bean.getId()));
                startActivity(intent);
                break;
            // 我的上传
            case R.id.my_up_ll:
                startActivity(new Intent(getActivity(), MyUpLoadingActivity.class));
                break;
            // 新手指南
            case R.id.my_school_ll:
                // The guide URL is read from shared preferences under this key. If it is null or
                // empty, the tap does nothing.
                String url = SharedPreferencesUtil.getSharedPreferencesData(getActivity(), "guide_beginner_guide_url");
                if (!TextUtils.isEmpty(url)) {
                    intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * MAIN thread mode makes the view-updating reloads run on the UI thread even when the event is
     * posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOnMain(UpdateUserInfoEvent event) {
        // 个人信息
        invokeUserInfo();
        // 资金信息
        invokeCapitalInfo();
    }

    /**
     * 个人信息
     */
    private void invokeUserInfo() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The field is overwritten on every response, so a response that parses to null
                // also clears the profile that buttonClick relies on.
                bean = GsonUtil.fromJson(result, UserInfoBean.class);
                if (bean == null) {
                    baseToast.showToast("用户信息为空");
                    return;
                }
                // The id label is filled before the phone check, so it updates even when no phone
                // is bound.
                my_id_tv.setText(String.format("我的ID：%s", bean.getId()));
                // Label text and colour follow the phone. For example, an empty phone restores the
                // prompt in #3129FA, which also lets the bind-phone tap in buttonClick work again;
                // a present phone shows the number in white.
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    login_immediately_tv.setText(bean.getPhone());
                    login_immediately_tv.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    login_immediately_tv.setText("立即绑定");
                    login_immediately_tv.setTextColor(Color.parseColor("#3129FA"));
                }

                // Mirrors the check in buttonClick: a null or false flag shows the prompt,
                // otherwise the parent id is shown in white.
                if (bean.isIsBindParent() == null || !bean.isIsBindParent()) {
                    master_id_tv.setText("立即绑定");
                    master_id_tv.setTextColor(Color.parseColor("#3129FA"));
                } else {
                    master_id_tv.setText(String.format("%s",bean.getParentId()));
                    master_id_tv.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Glide is bound to the application, not the fragment, so the load is not
                // cancelled with the fragment's lifecycle.
                Glide.with(BaseApplication.getApp())
                        .load(bean.getHead())
                        .apply(GlideUtil.portraitOptions())
                        .into(user_icon_iv);
                // 触发提现页面刷新
                EventBus.getDefault().post(new UpdateWithdrawInfoEvent());
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), true);
        BaseSubscribe.userinfo(onSuccessAndFaultSub);
    }

    /**
     * 资金信息
     */
    private void invokeCapitalInfo() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // This local bean shadows the profile field, so capital data never touches what
                // buttonClick reads.
                CapitalInfoBean bean = GsonUtil.fromJson(result, CapitalInfoBean.class);
                // A response that parses to null leaves the previous totals on screen.
                if (bean == null) return;
                number_tv.setText(bean.getIncomeSum());
                my_withdraw_tv.setText(bean.getBalance());
                today_profit_tv.setText(bean.getToday());
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), false);
        BaseSubscribe.capitalInfo(onSuccessAndFaultSub);
    }

    /**
     * 绑定父级
     */
    private void invokeBindParent(String parentId) {
        // The parent id is sent exactly as the dialog returned it.
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                baseToast.showToast("绑定成功");
                // Posting the event, rather than calling the loaders directly, also notifies any
                // other subscriber. This fragment's own handler reloads profile and capital data.
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), false);
        BaseSubscribe.bindParent(params, onSuccessAndFaultSub);
    }

    /**
     * banner
     */
    private void invokeAppBanner() {
        Map<String, String> params = new HashMap<>();
        // The request's type parameter is fixed at "2" for this page's banner.
        params.put("type", "2");
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UrlBean bean = GsonUtil.fromJson(result, UrlBean.class);
                // With a null parse the banner keeps whatever image it already shows.
                if (bean != null) {
                    Glide.with(BaseApplication.getApp())
                            .load(bean.getUrl())
                            .apply(GlideUtil.newsOptions())
                            .into(banner_iv);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        });
        BaseSubscribe.banner(params, onSuccessAndFaultSub);
    }

}
