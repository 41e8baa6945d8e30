/*
 * Lists the income contributed by the user's grand-pupils. initView creates an empty list,
 * attaches it to the adapter and sends the contribution request. A successful response appends its
 * entries and refreshes the adapter, while a failure only shows a toast. No paging or refresh is
 * wired here, so each run of initView starts from a fresh list and makes one request.
 */
package com.synovex.bhz.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.adapter.TeamFragment1Adapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.GrandPupilContributionListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @define 我的徒孙
 */
public class TeamFragment1 extends BaseFragment {

    private TeamFragment1Adapter teamFragment1Adapter;
    private List<GrandPupilContributionListBean.ListBean> card_list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team1;
    }

    @Override
    protected void initView() {
        super.initView();
        card_list = new ArrayList<>();
        RecyclerView recycler_view = getView().findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamFragment1Adapter = new TeamFragment1Adapter(getActivity(), "2");
        recycler_view.setAdapter(teamFragment1Adapter);
        // The adapter gets the list while it is still empty; rows appear only after the response
        // is appended and notifyDataSetChanged runs.
        teamFragment1Adapter.addData(card_list);
        //查看我的徒孙贡献收入
        invokeGrandPupilContributionList();
    }

    /**
     * @define 查询徒孙贡献收入
     */
    private void invokeGrandPupilContributionList() {
        BaseSubscribe.grandPupilContributionList(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                GrandPupilContributionListBean bean = GsonUtil.fromJson(result, GrandPupilContributionListBean.class);
                // A null body or list leaves card_list as it was, so the screen simply stays
                // empty.
                if (bean != null && bean.getList() != null) {
                    card_list.addAll(bean.getList());
                    teamFragment1Adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }
}
