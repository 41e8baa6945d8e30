/*
 * Shows an account's income details: an overall income total above a pager of five income
 * fragments, with a custom-styled tab for each page. initView shows the header state for page 0,
 * attaches the adapter and listeners, binds the tabs to the pager and gives each tab its custom
 * view. initData loads the overall total and page 0's figures. After that, each tab tap moves the
 * pager. Each page change swaps between two header layouts (top0_ll with an upper and lower
 * figure, top1_ll with one right-hand figure), rewrites their labels and requests that page's
 * figures. Every request callback parses the data string into a bean, fills the header, and shows
 * a toast when the request fails.
 */
package com.synovex.bhz.ui.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimplePageChangeAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.CapitalInfoBean;
import com.synovex.bhz.bean.Income0Bean;
import com.synovex.bhz.bean.Income1Bean;
import com.synovex.bhz.bean.Income2Bean;
import com.synovex.bhz.bean.Income3Bean;
import com.synovex.bhz.bean.Income4Bean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.fragment.Fragment0;
import com.synovex.bhz.ui.fragment.Fragment1;
import com.synovex.bhz.ui.fragment.Fragment2;
import com.synovex.bhz.ui.fragment.Fragment3;
import com.synovex.bhz.ui.fragment.Fragment4;
import com.synovex.bhz.util.GsonUtil;

/**
 * 账户明细
 */
public class AccountDetailActivity extends BaseActivity {
    @BindView(R.id.all_income_tv)
    TextView all_income_tv;//总收益(元)
    @BindView(R.id.up_income_tv)
    TextView up_income_tv;
    @BindView(R.id.down_income_tv)
    TextView down_income_tv;
    @BindView(R.id.top1_all_income_tv)
    TextView top1_all_income_tv;//总收益(元)
    @BindView(R.id.top1_right_income_tv)
    TextView top1_right_income_tv;
    @BindView(R.id.view_page)
    ViewPager view_page;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top0_ll)
    LinearLayout top0_ll;
    @BindView(R.id.top1_ll)
    LinearLayout top1_ll;
    @BindView(R.id.up_income_name_tv)
    TextView up_income_name_tv;
    @BindView(R.id.down_income_name_tv)
    TextView down_income_name_tv;
    @BindView(R.id.top1_right_income_name_tv)
    TextView top1_right_income_name_tv;

    /**
     * Index i here matches titles[i], tab i and case i in onPageSelected. The adapter returns
     * these same instances for as long as the activity lives.
     */
    private  final Fragment []fragments={new Fragment0(), new Fragment1(),new Fragment2(),new Fragment3(),new Fragment4()};
    /**
     * Read by the adapter's page titles and by the tab loop. It must be at least as long as
     * fragments, because the loop indexes it by tab position.
     */
    private final String []titles={"转发收入", "收徒奖励", "徒弟分成", "徒孙分成", "其它收入"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("账户明细");
        // Pull-to-refresh only ends the refresh animation straight away; it does not reload any
        // data.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.finishRefresh());
        // Sets up the same header as case 0 of onPageSelected. Page 0's figures come from the
        // request made in initData.
        top0_ll.setVisibility(View.VISIBLE);
        top1_ll.setVisibility(View.GONE);
        up_income_name_tv.setText("转发总收入(元)");
        down_income_name_tv.setText("今日转发收入(元)");
        // The pager needs its adapter before setupWithViewPager, so that the tabs exist for the
        // setup below.
        initListener();
        // setupWithViewPager builds the tabs from the adapter's page titles, so the custom views
        // must be attached after it, in the loop below.
        tab_layout.setupWithViewPager(view_page);
        TabLayout.Tab tabAt=tab_layout.getTabAt(0);
        // getTabAt returns null when there are no tabs, for example with an empty adapter.
        if (tabAt!=null){
            tabAt.select();
        }
        // Keeps up to three pages on each side of the current one. From page 0, pages 1 to 3 stay
        // attached and page 4 is built when it comes within range.
        view_page.setOffscreenPageLimit(3);
        // Only tab 0 starts bold and dark, matching itemSelect. The other tabs keep the layout's
        // own styling until itemNoSelect restyles them.
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            //获取每一个标签视图
            View view = LayoutInflater.from(this).inflate(R.layout.item_account_detail, null);
            LinearLayout item_view = view.findViewById(R.id.item_view);
            TextView text = view.findViewById(R.id.item_text);
            text.setText(titles[i]);
            if (i == 0) {
                text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Not null here, because i stays below getTabCount.
            tab_layout.getTabAt(i).setCustomView(view);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Page 0 is shown first, so its figures are loaded here together with the overall total.
        invokeCapitalInfo();
        invokeIncomeForwardDetail();
    }

    /**
     * Attaches the adapter and both listeners. A pager change updates the header and loads data,
     * and a tab change restyles the tab and moves the pager.
     */
    private void initListener(){
        view_page.setAdapter(new FragmentPagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Every page change sends the page's request again, so going back to a page fetches its
        // figures once more.
        view_page.setOnPageChangeListener(new SimplePageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Cases 0, 2 and 3 use the two-figure top0_ll header, and cases 1 and 4 use the
                // single-figure top1_ll. Cases 2 and 3 have the same labels but call different
                // requests.
                switch (position) {
                    case 0:
                        top0_ll.setVisibility(View.VISIBLE);
                        top1_ll.setVisibility(View.GONE);
                        up_income_name_tv.setText("转发总收入(元)");
                        down_income_name_tv.setText("今日转发收入(元)");
                        invokeIncomeForwardDetail();
                        break;
                    case 1:
                        top0_ll.setVisibility(View.GONE);
                        top1_ll.setVisibility(View.VISIBLE);
                        top1_right_income_name_tv.setText("收徒奖励(元)");
                        invokeIncomePupilRewardDetail();
                        break;
                    case 2:
                        top0_ll.setVisibility(View.VISIBLE);
                        top1_ll.setVisibility(View.GONE);
                        up_income_name_tv.setText("总分成收入(元)");
                        down_income_name_tv.setText("今日分成收入(元)");
                        invokeIncomePupilRateDetail();
                        break;
                    case 3:
                        top0_ll.setVisibility(View.VISIBLE);
                        top1_ll.setVisibility(View.GONE);
                        up_income_name_tv.setText("总分成收入(元)");
                        down_income_name_tv.setText("今日分成收入(元)");
                        invokeIncomeGrandPupilRateDetail();
                        break;
                    case 4:
                        top0_ll.setVisibility(View.GONE);
                        top1_ll.setVisibility(View.VISIBLE);
                        top1_right_income_name_tv.setText("其他收入(元)");
                        invokeIncomeOtherDetail();
                        break;
                }
            }
        });

        // A tab tap restyles the tab and moves the pager, and the pager's onPageSelected then
        // loads the data.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                itemSelect(tab);
                int position = tab.getPosition();
                view_page.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                itemNoSelect(tab);
            }

            // Tapping the tab that is already selected does nothing and reloads nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Looks for item_text inside the tab's custom view and skips tabs that have no custom view or
     * no such text view.
     */
    private void itemSelect(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView text = customView.findViewById(R.id.item_text);
            if (text != null) {
                text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    private void itemNoSelect(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView text = customView.findViewById(R.id.item_text);
            if (text != null) {
                text.setTextColor(ContextCompat.getColor(this, R.color.color_696969));
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void invokeCapitalInfo(){
        // This is the only request built with a context and showProgress true, so it is the only
        // one here that shows the loading dialog.
        BaseSubscribe.capitalInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonStr) {
                // A null bean leaves the views unchanged. The total is written to both header
                // layouts, so it stays correct whichever layout is visible.
                CapitalInfoBean bean= GsonUtil.fromJson(jsonStr,CapitalInfoBean.class);
                if (bean!=null){
                    all_income_tv.setText(bean.getIncomeSum());
                    top1_all_income_tv.setText(bean.getIncomeSum());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        },this,true));
    }

    /**
     * 转发收入明细
     */
    private void invokeIncomeForwardDetail(){
        // The listener-only constructor is used, so this request shows no loading dialog. onFault
        // receives the message built by OnSuccessAndFaultSub.
        BaseSubscribe.incomeForwardDetail(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonStr) {
                Income0Bean bean= GsonUtil.fromJson(jsonStr, Income0Bean.class);
                if (bean!=null){
                    // The forwarding, apprentice-share and grand-apprentice-share responses all
                    // write these same two views.
                    up_income_tv.setText(bean.getTotal());
                    down_income_tv.setText(bean.getToday());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * 收徒奖励明细
     */
    private void invokeIncomePupilRewardDetail(){
        BaseSubscribe.incomePupilRewardDetail(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonStr) {
                Income1Bean bean= GsonUtil.fromJson(jsonStr, Income1Bean.class);
                if (bean!=null){
                    // Pages 1 and 4 both write this one right-hand figure.
                    top1_right_income_tv.setText(bean.getTotal());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * 徒弟分成明细
     */
    private void invokeIncomePupilRateDetail(){
        BaseSubscribe.incomePupilRateDetail(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonStr) {
                Income2Bean bean= GsonUtil.fromJson(jsonStr, Income2Bean.class);
                if (bean!=null){
                    up_income_tv.setText(bean.getTotal());
                    down_income_tv.setText(bean.getToday());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * 徒孙分成明细
     */
    private void invokeIncomeGrandPupilRateDetail(){
        BaseSubscribe.incomeGrandPupilRateDetail(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonStr) {
                Income3Bean bean= GsonUtil.fromJson(jsonStr, Income3Bean.class);
                if (bean!=null){
                    up_income_tv.setText(bean.getTotal());
                    down_income_tv.setText(bean.getToday());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * 其它收入明细
     */
    private void invokeIncomeOtherDetail(){
        BaseSubscribe.incomeOtherDetail(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String jsonStr) {
                Income4Bean bean= GsonUtil.fromJson(jsonStr, Income4Bean.class);
                if (bean!=null){
                    top1_right_income_tv.setText(bean.getTotal());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }
}
