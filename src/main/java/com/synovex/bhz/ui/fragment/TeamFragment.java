/*
 * Builds the team screen: a rolling line of invitation-earnings messages, a banner image, the
 * contributed-income totals, and a tab strip over three child pages held in a ViewPager. initView
 * wires the rolling text, the tabs and the pager. initData sends three independent network
 * requests: one fills the totals, one stores the share data in mTeamShareInfoBean, and one loads
 * the banner. Clicks on the two share rows and on the banner read mTeamShareInfoBean, so they
 * share only after the share-info request has returned a parsed object; before that they show a
 * toast. From onCreate to onDestroy the fragment also receives ContributionEvent posts on the
 * default EventBus.
 */
package com.synovex.bhz.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.ContributionBean;
import com.synovex.bhz.bean.TeamShareInfoBean;
import com.synovex.bhz.bean.UrlBean;
import com.synovex.bhz.component.view.VerticalTextview;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.event.ContributionEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.activity.AccountDetailActivity;
import com.synovex.bhz.ui.activity.FaceToFaceInvitationActivity;
import com.synovex.bhz.ui.activity.InvitePosterActivity;
import com.synovex.bhz.util.GlideUtil;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.MathUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.util.WeChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @define 团队
 */
public class TeamFragment extends BaseFragment {

    //移动广告
    @BindView(R.id.rolling_text_view)
    VerticalTextview rolling_text_view;
    //创作者联盟
    @BindView(R.id.banner_iv)
    ImageView banner_iv;
    //徒弟贡献总收入
    @BindView(R.id.contribution_total_tv)
    TextView contribution_total_tv;
    //今日
    @BindView(R.id.contribution_today_tv)
    TextView contribution_today_tv;
    //昨日
    @BindView(R.id.contribution_yesterday_tv)
    TextView contribution_yesterday_tv;
    //刷新
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //主体控件
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.team_view_page)
    ViewPager team_view_page;

    /**
     * The three child pages are created once with this fragment and returned by position from the
     * pager adapter. Their order must match titles, because page i is shown under the caption
     * titles[i].
     */
    private final Fragment[] fragments = {
            new TeamFragment0(),
            new TeamFragment1(),
            new TeamFragment2()
    };
    /**
     * Tab captions, indexed in parallel with fragments. The custom-tab loop in initView reads
     * titles[i] for every tab, so this array needs at least as many entries as fragments has.
     */
    private final String[] titles = {"我的徒弟", "我的徒孙", "邀请技巧"};
    private final int ItemWhat = 0x0000;

    /**
     * 邀请分享实体类
     */
    private TeamShareInfoBean mTeamShareInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    protected void initView() {
        super.initView();
        //消息初始化
        initTextScroll();
        //数据刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only ends the refresh animation at once. No request is sent
                // again, so the totals, share info and banner keep the values loaded in initData.
                refreshLayout.finishRefresh();
            }
        });
        //主体控件
        team_view_page.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same pre-built instance for a position on every call, so each tab
                // always maps to one fixed child fragment.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's getCount and getPageTitle. The
        // custom views must therefore be set after this call, or they would be discarded with the
        // old tabs.
        tab_layout.setupWithViewPager(team_view_page);
        // The first tab is selected before the selection listener is attached below, so itemSelect
        // never runs for it. Its bold color_333333 styling is applied by hand in the i == 0 branch
        // of the loop.
        tab_layout.getTabAt(0).select();
        // With three pages, a limit of 3 covers every other page, so the pager keeps all three
        // child fragments alive while the user swipes between tabs.
        team_view_page.setOffscreenPageLimit(3);

        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            // Each tab gets a fresh copy of the item layout, with its item_text showing titles[i].
            // That text keeps the layout's own style until itemSelect or itemNoSelect restyles it.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_account_detail1, null);
            LinearLayout item_view = view.findViewById(R.id.item_view);
            TextView item_text = view.findViewById(R.id.item_text);
            item_text.setText(titles[i]);
            // Only the initially selected tab is styled here. With three tabs, tab 0 becomes bold
            // and color_333333, while tabs 1 and 2 keep the look defined in the layout.
            if (i == 0) {
                item_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                item_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tab_layout.getTabAt(i).setCustomView(view);

        }

        // Tab taps drive the pager: the newly selected tab is restyled and the pager moves to its
        // position. The tab being left is reset by itemNoSelect.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                itemSelect(tab);
                team_view_page.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                itemNoSelect(tab);
            }

            // Tapping the tab already shown changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initData() {
        // The three requests below run independently, so their callbacks can arrive in any order.
        // Each callback updates only its own part of the screen or mTeamShareInfoBean.
        super.initData();
        //请求接口获取徒弟贡献
        invokeContribution();
        //请求接口获取分享信息
        invokeTeamShareInfo();
        //请求接口获取横幅
        invokeAppBanner();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check stops a repeated onCreate on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(TeamFragment.this)) {
            EventBus.getDefault().register(TeamFragment.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(TeamFragment.this)) {
            EventBus.getDefault().unregister(TeamFragment.this);
        }
    }


    @SuppressWarnings({"unused", "NullableProblems"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOnMain(ContributionEvent event) {
         // Runs on the main thread for each posted ContributionEvent and only shows its today
         // value as a toast; no view is updated.
         baseToast.showToast(event.getToday());
    }

    /**
     * 选中Item
     */
    private void itemSelect(TabLayout.Tab tab) {
        // Restyles the tab's custom view as selected: bold and color_333333. The colour lookup
        // needs a Context, so the colour is skipped while the fragment has no activity, but the
        // bold typeface is still applied.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView item_text = customView.findViewById(R.id.item_text);
            if (item_text != null) {
                if (getActivity() != null) {
                    item_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                }
                item_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    /**
     * 未选中状态
     */
    private void itemNoSelect(TabLayout.Tab tab) {
        // Counterpart of itemSelect that sets normal weight and color_696969. It uses the same
        // guards for a tab without a custom view, a view without item_text, and a fragment with no
        // activity.
        View view = tab.getCustomView();
        if (view != null) {
            TextView item_text = view.findViewById(R.id.item_text);
            if (item_text != null) {
                if (getActivity() != null) {
                    item_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_696969));
                }
                item_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

    }

    /**
     * 初始化滚动信息
     */
    public void initTextScroll() {
        // Fills the rolling text with ten lines built locally from the format string, not fetched
        // from the server. Each line takes one number from MathUtil.random(11, 99) and one from
        // MathUtil.random(20, 100).
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(String.format("1**%s通过邀请已赚取%s元", MathUtil.random(11, 99), MathUtil.random(20, 100)));
        }
        // The list and the display settings are all applied before startAutoScroll begins cycling.
        // The value 3000 sets how long each line stays and 300 sets the length of the switch
        // animation, in the units VerticalTextview uses.
        rolling_text_view.setTextList(list);
        rolling_text_view.setText(13, "2");
        rolling_text_view.setTextStillTime(3000);
        rolling_text_view.setAnimTime(300);
        rolling_text_view.startAutoScroll();
    }

    @OnClick({R.id.view_details_ll, R.id.invite_poster_ll, R.id.face_to_face_ll, R.id.invite_way_ll, R.id.team_pyq_ll, R.id.team_wx_ll, R.id.banner_iv})
    void buttonClick(View view) {
        // One handler serves all seven bound views. The first three cases open activities; the
        // WeChat rows and the banner depend on mTeamShareInfoBean having been loaded.
        switch (view.getId()) {
            case R.id.view_details_ll://徒弟贡献收入详情
                startActivity(new Intent(getActivity(), AccountDetailActivity.class));
                break;
            case R.id.invite_poster_ll://我的邀请码
                startActivity(new Intent(getActivity(), InvitePosterActivity.class));
                break;
            case R.id.face_to_face_ll://面对面邀请
                startActivity(new Intent(getActivity(), FaceToFaceInvitationActivity.class));
                break;
            case R.id.invite_way_ll://邀请技巧
                // The guide URL is read from shared preferences under the key guide_problem_url.
                // When it is missing or empty, the click does nothing and shows no message.
                String guide_problem_url = SharedPreferencesUtil.getSharedPreferencesData(getActivity(), "guide_problem_url");
                if (!TextUtils.isEmpty(guide_problem_url)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", guide_problem_url);
                    startActivity(intent);
                }
                break;
            case R.id.team_pyq_ll://微信朋友圈
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast: no share info, then an empty url, title, content or logo.
                if (mTeamShareInfoBean == null) {
                    baseToast.showToast("获取分享信息失败");
                    return;
                }

                if (TextUtils.isEmpty(mTeamShareInfoBean.getUrl())) {
                    baseToast.showToast("分享链接为空");
                    return;
                }
                if (TextUtils.isEmpty(mTeamShareInfoBean.getTitle())) {
                    baseToast.showToast("分享标题为空");
                    return;
                }
                if (TextUtils.isEmpty(mTeamShareInfoBean.getContent())) {
                    baseToast.showToast("分享内容为空");
                    return;
                }
                if (TextUtils.isEmpty(mTeamShareInfoBean.getLogo())) {
                    baseToast.showToast("分享Logo为空");
                    return;
                }
                //微信朋友圈 设置微信分享视频卡片
                Glide.with(getContext()).asBitmap().load(mTeamShareInfoBean.getLogo()).override(100, 100).
                        listener(new RequestListener<Bitmap>() {
                            // The logo is fetched as a 100 by 100 bitmap. On failure this listener
                            // returns true, telling Glide the failure is handled, so the target
                            // below is not notified; the share still goes ahead with the bundled
                            // R.mipmap.logo image.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Bitmap> target, boolean isFirstResource) {

                                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);

                                // getInstallList is called with the application, an app id string
                                // and this package name before each share call, in both the
                                // failure path and the success path.
                                WeChatUtil.getInstallList(BaseApplication.getApp(), "YOUR_WECHAT_APP_ID", getContext().getPackageName());
                                // Moments sharing goes through shareAppURLWithVideoCard with the
                                // share url, title and content. The second argument is "1" here
                                // and "2" in the friend path below.
                                WeChatUtil.shareAppURLWithVideoCard(mTeamShareInfoBean.getUrl(), "1",
                                        mTeamShareInfoBean.getTitle(), mTeamShareInfoBean.getContent(), bitmap);
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide go on and deliver the bitmap to the
                                // SimpleTarget, where the share is made.
                                return false;
                            }

                        }).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Success path: makes the same share as the failure path, but with the
                        // downloaded logo bitmap.
                        WeChatUtil.getInstallList(BaseApplication.getApp(), "YOUR_WECHAT_APP_ID", getContext().getPackageName());
                        WeChatUtil.shareAppURLWithVideoCard(mTeamShareInfoBean.getUrl(), "1",
                                mTeamShareInfoBean.getTitle(), mTeamShareInfoBean.getContent(), resource);
                    }
                });

                break;

            case R.id.team_wx_ll://微信好友
            // The banner image falls through to the WeChat friend case, so tapping it shares the
            // same link as team_wx_ll.
            case R.id.banner_iv://创作者联盟
                // The same validation order as in the Moments case.
                if (mTeamShareInfoBean == null) {
                    baseToast.showToast("获取分享信息失败");
                    return;
                }

                if (TextUtils.isEmpty(mTeamShareInfoBean.getUrl())) {
                    baseToast.showToast("分享链接为空");
                    return;
                }
                if (TextUtils.isEmpty(mTeamShareInfoBean.getTitle())) {
                    baseToast.showToast("分享标题为空");
                    return;
                }
                if (TextUtils.isEmpty(mTeamShareInfoBean.getContent())) {
                    baseToast.showToast("分享内容为空");
                    return;
                }
                if (TextUtils.isEmpty(mTeamShareInfoBean.getLogo())) {
                    baseToast.showToast("分享Logo为空");
                    return;
                }
                //微信好友 分享链接
                Glide.with(getContext()).asBitmap().load(mTeamShareInfoBean.getLogo()).override(100, 100).
                        listener(new RequestListener<Bitmap>() {
                            // As above, a failed logo load is handled here with the bundled logo
                            // and the target is skipped. The friend share uses shareAppURL instead
                            // of the video-card variant.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Bitmap> target, boolean isFirstResource) {

                                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);

                                WeChatUtil.getInstallList(BaseApplication.getApp(), "YOUR_WECHAT_APP_ID", getContext().getPackageName());
                                WeChatUtil.shareAppURL(mTeamShareInfoBean.getUrl(), "2",
                                        mTeamShareInfoBean.getTitle(), mTeamShareInfoBean.getContent(), bitmap);
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false passes the bitmap on to the target below.
                                return false;
                            }

                        }).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                        // Success path of the friend share, using the downloaded logo bitmap.
                        WeChatUtil.getInstallList(BaseApplication.getApp(), "YOUR_WECHAT_APP_ID", getContext().getPackageName());
                        WeChatUtil.shareAppURL(mTeamShareInfoBean.getUrl(), "2",
                                mTeamShareInfoBean.getTitle(), mTeamShareInfoBean.getContent(), resource);
                    }
                });
                break;
        }
    }

    /**
     * @define 请求接口获取徒弟贡献
     */
    private void invokeContribution() {
        //请求接口获取徒弟贡献
        BaseSubscribe.contribution(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // A null result from GsonUtil.fromJson only produces a toast. Otherwise the three
                // text views get total, today and yesterday from the bean.
                ContributionBean contributionBean = GsonUtil.fromJson(result, ContributionBean.class);
                if (contributionBean == null) {
                    baseToast.showToast("徒弟贡献收入为空");
                    return;
                }
                contribution_total_tv.setText(contributionBean.getTotal());
                contribution_today_tv.setText(contributionBean.getToday());
                contribution_yesterday_tv.setText(contributionBean.getYesterday());
            }

            @Override
            public void onFault(String errorMsg) {
                // Errors are only shown as a toast; the texts already on screen stay as they are.
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), true));
    }

    /**
     * @define 请求接口获取分享信息
     */
    private void invokeTeamShareInfo() {
        BaseSubscribe.teamShareInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Stores the parsed share data for buttonClick. A null parse leaves the field
                // null, so later share clicks show the share-info failure toast; a fault leaves
                // the field as it was.
                mTeamShareInfoBean = GsonUtil.fromJson(result, TeamShareInfoBean.class);
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), true));
    }

    /**
     * @define 请求接口获取横幅
     */
    private void invokeAppBanner() {
        // The banner request sends type=1. Unlike the other two requests, it uses the two-argument
        // OnSuccessAndFaultSub constructor.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        BaseSubscribe.banner(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                //解析数据
                UrlBean bannerBean = GsonUtil.fromJson(result, UrlBean.class);
                if (bannerBean != null) {
                    String photoUrl = bannerBean.getUrl();
                    // The image is loaded with the application context and GlideUtil.newsOptions()
                    // into banner_iv. The url from the bean is passed to Glide without any check.
                    Glide.with(BaseApplication.getApp()).load(photoUrl).apply(GlideUtil.newsOptions()).into(banner_iv);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));

    }

}
