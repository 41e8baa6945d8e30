/*
 * Shows the user's pupil counts, a vertical list of pupil contribution entries, and a button that
 * opens ApprenticeWorkInquireActivity. initView first sets up the RecyclerView over an empty
 * card_list, then sends one request. Its success callback fills both counters, appends the
 * returned entries to card_list and notifies the adapter. Load-more is wired in initData but only
 * ends its animation, so no further page is requested.
 */
package com.synovex.bhz.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.TeamFragment0Adapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.PupilContributionListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.activity.ApprenticeWorkInquireActivity;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @define 团队
 */
public class TeamFragment0 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    //刷新
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //徒弟的数量
    @BindView(R.id.total_pupil_num_tv)
    TextView total_pupil_num_tv;
    //当日徒弟数量
    @BindView(R.id.today_pupil_num_tv)
    TextView today_pupil_num_tv;

    private TeamFragment0Adapter teamFragment0Adapter;
    private List<PupilContributionListBean.ListBean> card_list;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team0;
    }


    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        //查看我的徒弟贡献收入
        invokePupilContributionList();
    }

    @Override
    protected void initData() {
        super.initData();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more gesture at once without requesting another page.
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initRecyclerView() {
        //底部收入列表
        card_list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        teamFragment0Adapter = new TeamFragment0Adapter(getActivity(), "2");
        recycler_view.setAdapter(teamFragment0Adapter);
        // The success callback later appends to card_list and notifies the adapter. card_list must
        // therefore exist before initView sends the request.
        teamFragment0Adapter.addData(card_list);
    }

    @OnClick({R.id.inquire_tv})
    void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.inquire_tv://我想查询
                // Opens the inquiry activity with no extras.
                startActivity(new Intent(getActivity(), ApprenticeWorkInquireActivity.class));
                break;
        }
    }

    /**
     * @define 查询徒弟贡献收入
     */
    private void invokePupilContributionList() {
        BaseSubscribe.pupilContributionList(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                PupilContributionListBean pupilContributionListBean = GsonUtil.fromJson(result, PupilContributionListBean.class);
                //是否有数据
                if (pupilContributionListBean != null) {
                    // The counts are shown through String.valueOf, so a numeric value prints as
                    // its decimal text; for example, 3 becomes "3".
                    today_pupil_num_tv.setText(String.valueOf(pupilContributionListBean.getToday()));
                    total_pupil_num_tv.setText(String.valueOf(pupilContributionListBean.getTotal()));
                    //数据刷新
                    if (pupilContributionListBean.getList() != null && pupilContributionListBean.getList().size() > 0) {
                        card_list.addAll(pupilContributionListBean.getList());
                        teamFragment0Adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Failures only show a toast; the counters keep their layout text.
                baseToast.showToast(errorMsg);
            }
        }));

    }
}
