/*
 * Looks up apprentices by an entered ID, using four tabs: all apprentices, those who have not
 * withdrawn, those who have not worked, and a contribution ranking. The activity fetches nothing
 * itself. Both the inquire text and pull-to-refresh post an InquireWorkEvent carrying the trimmed
 * input for subscribers to handle. The tabs drive a ViewPager over a fixed fragment array, and
 * bold dark text on each tab's custom view marks the selected tab.
 */
package com.synovex.bhz.ui.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimpleTabSelectedAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.event.InquireWorkEvent;
import com.synovex.bhz.ui.fragment.InquireContributionFragment;
import com.synovex.bhz.ui.fragment.InquireWorkFragment;

import org.greenrobot.eventbus.EventBus;

public class ApprenticeWorkInquireActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.apprentice_id_et)
    EditText apprentice_id_et;
    @BindView(R.id.inquire_tv)
    TextView inquire_tv;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_page)
    ViewPager view_page;

    /**
     * fragments and titles are parallel arrays: index i of each belongs to tab i, so both must
     * keep the same length and order. The three InquireWorkFragments differ only in their filter
     * string, and "" is the unfiltered tab.
     */
    private final Fragment[] fragments = {new InquireWorkFragment(""), new InquireWorkFragment("no_withdraw"), new InquireWorkFragment("no_work"), new InquireContributionFragment()};
    private final String[] titles = {"全部徒弟", "未提现徒弟", "未干活徒弟", "徒弟贡献榜"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apprentice_work_inquire;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("徒弟干活查询");
    }

    @Override
    protected void initData() {
        super.initData();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down does the same as the inquire click. It posts the current trimmed
                // ID, which is empty if nothing is typed, then closes the header at once without
                // waiting for a reply.
                String inputText = apprentice_id_et.getText().toString().trim();
                EventBus.getDefault().post(new InquireWorkEvent(inputText));
                refreshLayout.finishRefresh();
            }
        });

        initTabLayout();

    }


    private void initTabLayout() {


        // The adapter returns the same fragment instances from the array for each position.
        view_page.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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

        // setupWithViewPager builds the tabs from the adapter's page titles, so custom views can
        // be attached only after it, as the loop below does.
        tab_layout.setupWithViewPager(view_page);
        tab_layout.getTabAt(0).select();

        // With four pages, a limit of 3 keeps every page alive whichever tab is showing.
        view_page.setOffscreenPageLimit(3);
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_account_detail, null);
            TextView item_text = tabView.findViewById(R.id.item_text);
            item_text.setText(titles[i]);
            // Tab 0 was selected before its custom view existed, so its selected style is applied
            // here by hand. The listener below styles only later changes.
            if (i == 0) {
                item_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                item_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tab_layout.getTabAt(i).setCustomView(tabView);
        }

        // On selection the tab's custom view is restyled and the pager moves to match. The
        // previously selected tab returns to grey, normal-weight text.
        tab_layout.setOnTabSelectedListener(new SimpleTabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                itemSelect(tab);
                view_page.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                itemNoSelect(tab);
            }
        });
    }


    @OnClick({R.id.inquire_tv})
    void buttonClick(View v) {
        switch (v.getId()) {
            case R.id.inquire_tv:
                String inputText = apprentice_id_et.getText().toString().trim();
                EventBus.getDefault().post(new InquireWorkEvent(inputText));
                break;
        }
    }


    private void itemSelect(TabLayout.Tab selectTab) {
        View customView = selectTab.getCustomView();
        // The null checks let a tab without the item_text custom view pass unchanged.
        if (customView != null) {
            TextView item_text = customView.findViewById(R.id.item_text);
            if (item_text != null) {
                item_text.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                item_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }


    private void itemNoSelect(TabLayout.Tab tab) {

        View customView = tab.getCustomView();
        if (customView != null) {
            TextView item_text = customView.findViewById(R.id.item_text);
            if (item_text != null) {
                item_text.setTextColor(ContextCompat.getColor(this, R.color.color_696969));
                item_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

}
