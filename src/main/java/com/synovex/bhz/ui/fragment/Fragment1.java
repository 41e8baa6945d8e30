/*
 * Fetches an income detail list from the server and shows it in a vertical RecyclerView that
 * cannot be refreshed or paged. initView turns off refresh and load-more, then builds an empty
 * list and the adapter. initData starts the request, and its callback appends the parsed rows to
 * that list and calls notifyDataSetChanged. Errors are shown as a toast and leave the list
 * unchanged.
 */
package com.synovex.bhz.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.Fragment1Adapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.Income1Bean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment1 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Fragment1Adapter adapter;
    /**
     * Created empty in initRecyclerView and filled in onSuccess; onSuccess would fail on a null
     * list if a response came back before initView ran.
     */
    private List<Income1Bean.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1;
    }

    @Override
    protected void initView() {
        super.initView();
        initUI();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        invokeIncomePupilRewardDetail();
    }

    private void initUI() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Fragment1Adapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The adapter gets the empty list up front; notifyDataSetChanged later shows new rows only
        // if the adapter keeps reading this same list.
        adapter.addData(list);
    }

    private void invokeIncomePupilRewardDetail() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Income1Bean income1Bean = GsonUtil.fromJson(result,Income1Bean.class);
                // Rows are appended, not replaced, so a second successful call to
                // invokeIncomePupilRewardDetail would add the same rows a second time.
                if(income1Bean !=null && income1Bean.getList()!=null &&income1Bean.getList().size()>0){
                    list.addAll(income1Bean.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        });
        BaseSubscribe.incomePupilRewardDetail(onSuccessAndFaultSub);
    }
}
