/*
 * Shows an income list in the fragment0 layout with user_content_tv relabelled and no rate line.
 * initUI looks the three views up again from getView(), sets the label, and disables refresh and
 * load-more. initRecyclerView wires an empty list into the adapter. initData calls
 * invokeIncomeOtherDetail, whose success callback appends parsed rows and refreshes the adapter,
 * while a failure only shows a toast.
 */
package com.synovex.bhz.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.Fragment4Adapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.Income4Bean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment4 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.user_content_tv)
    TextView user_content_tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Fragment4Adapter adapter;
    /**
     * Null until initRecyclerView runs; onSuccess depends on it existing.
     */
    private List<Income4Bean.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment0;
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
        invokeIncomeOtherDetail();
    }

    private void initUI() {
        // These lookups replace the fields Fragment4_ViewBinding already set, using the same ids.
        // They need getView() to return the inflated root when initView runs, or the findViewById
        // call throws a NullPointerException.
        recyclerView = getView().findViewById(R.id.recycler_view);
        refreshLayout = getView().findViewById(R.id.refresh_layout);
        user_content_tv = getView().findViewById(R.id.user_content_tv);
        user_content_tv.setText("内容");
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Fragment4Adapter(getActivity(),"4");
        recyclerView.setAdapter(adapter);
        adapter.addData(list);
    }

    private void invokeIncomeOtherDetail() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Income4Bean income4Bean = GsonUtil.fromJson(result,Income4Bean.class);
                if(income4Bean !=null && income4Bean.getList()!=null &&income4Bean.getList().size()>0){
                    // Rows are appended to the list the adapter was given, with nothing cleared
                    // first; the notifyDataSetChanged below runs even when nothing was added.
                    list.addAll(income4Bean.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        });
        BaseSubscribe.incomeOtherDetail(onSuccessAndFaultSub);
    }

}
