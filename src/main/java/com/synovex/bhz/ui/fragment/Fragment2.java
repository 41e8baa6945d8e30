/*
 * Shows an income list together with a line stating the share rate returned by the server. It
 * reuses the fragment0 layout. initUI makes disciple_tv visible and relabels user_relation_tv,
 * then initRecyclerView builds an empty list and adapter. The success callback of
 * invokeIncomePupilRateDetail appends the parsed rows, writes the rate text and refreshes the
 * adapter; a failure only shows a toast with the message.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.Fragment2Adapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.Income2Bean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment2 extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.disciple_tv)
    TextView disciple_tv;
    @BindView(R.id.user_relation_tv)
    TextView user_relation_tv;
    private Fragment2Adapter adapter;
    private List<Income2Bean.ListBean> list;

    @Override
    protected int getLayoutId() {
        // This layout must also contain disciple_tv and user_relation_tv, since
        // Fragment2_ViewBinding requires both and throws if either is missing.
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
        invokeIncomePupilRateDetail();
    }

    private void initUI() {
        // disciple_tv is made visible here so the rate line can show; its text is only set once a
        // response arrives.
        disciple_tv.setVisibility(View.VISIBLE);
        user_relation_tv.setText("徒弟");
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Fragment2Adapter(getActivity(),"2");
        recyclerView.setAdapter(adapter);
        adapter.addData(list);
    }

    private void invokeIncomePupilRateDetail() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Income2Bean income2Bean = GsonUtil.fromJson(result,Income2Bean.class);
                if(income2Bean !=null && income2Bean.getList()!=null &&income2Bean.getList().size()>0){
                    list.addAll(income2Bean.getList());
                }
                // The rate is shown whenever a bean was parsed, even if its list is empty. For a
                // rate of "15" the text ends in "15%", because %% in the format yields a literal
                // percent sign; if getRate returns null the text shows "null".
                if (income2Bean != null) {
                    disciple_tv.setText(String.format("*您将获得徒弟转发收入的%s%%", income2Bean.getRate()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        });
        BaseSubscribe.incomePupilRateDetail(onSuccessAndFaultSub);
    }

}
