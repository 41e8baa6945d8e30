/*
 * Shows a vertical list of income records fetched once from the server, with pull-to-refresh and
 * load-more both turned off. initView wires an empty list into a new adapter. initData sends the
 * request. Its success callback appends the parsed rows to that same list and refreshes the
 * adapter. A failed request only shows the error text in a toast and leaves the list unchanged.
 */
package com.synovex.bhz.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.Fragment0Adapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.Income0Bean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment0 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Fragment0Adapter adapter;
    /**
     * Shared by initRecyclerView, which creates it empty, and onSuccess, which fills it. It is
     * null until initView has run.
     */
    private List<Income0Bean.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment0;
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        invokeIncomeForwardDetail();
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Fragment0Adapter(getActivity(),"0");
        recyclerView.setAdapter(adapter);
        // Hands over the still-empty list; rows added later appear only if the adapter reads this
        // same list object.
        adapter.addData(list);
    }

    private void invokeIncomeForwardDetail() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Income0Bean income0Bean = GsonUtil.fromJson(result,Income0Bean.class);
                if(income0Bean !=null && income0Bean.getList()!=null && income0Bean.getList().size()>0){
                    list.addAll(income0Bean.getList());
                }
                // Runs even when the parse result is null or its list is empty, so the view is
                // redrawn with whatever the list already holds.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        });
        BaseSubscribe.incomeForwardDetail(onSuccessAndFaultSub);
    }

}
