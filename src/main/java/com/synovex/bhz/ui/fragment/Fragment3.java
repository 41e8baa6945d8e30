/*
 * Shows an income list plus a rate line, built the same way as Fragment2 but with its own request
 * and bean. initUI sets the relation label, reveals disciple_tv, and disables refresh and
 * load-more. initRecyclerView wires an empty list into the adapter. initData sends
 * invokeIncomeGrandPupilRateDetail, whose success callback appends rows, fills in the rate text
 * and refreshes the list; a failure only shows a toast.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.Fragment3Adapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.Income3Bean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment3 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.disciple_tv)
    TextView disciple_tv;
    @BindView(R.id.user_relation_tv)
    TextView user_relation_tv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Fragment3Adapter adapter;
    private List<Income3Bean.ListBean> list;

    @Override
    protected int getLayoutId() {
        // Reuses the fragment0 layout, so that layout must hold all four ids that
        // Fragment3_ViewBinding requires.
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
        invokeIncomeGrandPupilRateDetail();
    }

    private void initUI() {
        user_relation_tv.setText("徒孙");
        disciple_tv.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Fragment3Adapter(getActivity(),"3");
        recyclerView.setAdapter(adapter);
        // The adapter starts with the empty list; later rows show only if it reads this same list
        // object.
        adapter.addData(list);
    }

    private void invokeIncomeGrandPupilRateDetail() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Income3Bean income3Bean = GsonUtil.fromJson(result,Income3Bean.class);
                if(income3Bean !=null && income3Bean.getList()!=null && income3Bean.getList().size()>0){
                    list.addAll(income3Bean.getList());
                }
                // Kept apart from the list check so the rate still appears when no rows came back.
                // With a rate of "5" the text ends in "5%", because %% prints one percent sign.
                if (income3Bean != null) {
                    disciple_tv.setText(String.format("*您将获得徒孙转发收入的%s%%", income3Bean.getRate()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        });
        BaseSubscribe.incomeGrandPupilRateDetail(onSuccessAndFaultSub);
    }

}
