/*
 * Shows the pupil contribution list in a single-column RecyclerView, loaded once with no
 * pull-to-refresh or load-more. initRecyclerView creates card_list and the adapter and hands
 * card_list to it through addData. invokePupilContributionList then requests the list, appends the
 * parsed rows to card_list and calls notifyDataSetChanged, or toasts the error text on failure.
 * initRecyclerView has to run before the request's callbacks, since they use card_list and
 * myAdapter.
 */
package com.synovex.bhz.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.InquireFragmentContributionAdapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.PupilWorkContributionListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class InquireContributionFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Rows shown by the adapter; it starts empty and only grows, since nothing here ever clears
     * it.
     */
    private List<PupilWorkContributionListBean.ListBean> card_list;
    private InquireFragmentContributionAdapter myAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquire_contribution;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both gestures are off, so the single request below is the only load this fragment makes.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(false);
        invokePupilContributionList();
    }

    //初始化RecyclerView
    private void initRecyclerView(){
        card_list = new ArrayList<>();
        recycler_view=getView().findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        myAdapter = new InquireFragmentContributionAdapter(getActivity());
        recycler_view.setAdapter(myAdapter);
        myAdapter.addData(card_list);
    }

    //学员贡献榜列表
    private void invokePupilContributionList() {
        BaseSubscribe.pupilWorkContributionList(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                PupilWorkContributionListBean bean = GsonUtil.fromJson(result, PupilWorkContributionListBean.class);
                // A null bean, a null list or an empty list adds nothing, yet the adapter is still
                // notified.
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    card_list.addAll(bean.getList());
                }
                myAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), false));
    }
}
