/*
 * Lists forwarded red packets page by page and lets the user take one. initData loads page 1,
 * load-more bumps page and fetches the next, and a successful take resets page to 1 and reloads.
 * Every response clears card_list when page is 1, appends otherwise, and notifies the adapter.
 */
package com.synovex.bhz.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.MyEarningsAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.ForwardGivinPacketListBean;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收益：转发红包列表，未过期、未领取的红包可立即领取
 */
public class MyEarningsActivity extends BaseActivity {

    private MyEarningsAdapter myEarningsAdapter;
    /**
     * Row data; the success callback clears or extends this same object and then notifies
     * myEarningsAdapter, which was given it in initView.
     */
    private List<ForwardGivinPacketListBean.ListBean> card_list;
    private int page = 1;
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_earnings;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("我的收益");
        SmartRefreshLayout refresh_layout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off; the list returns to page 1 only after a successful take.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            invokeForwardGivenPacketList();
            // finishLoadMore runs right after the request is queued, not when its response
            // arrives.
            refreshLayout.finishLoadMore();
        });
        card_list = new ArrayList<>();
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myEarningsAdapter = new MyEarningsAdapter(this);
        recycler_view.setAdapter(myEarningsAdapter);
        myEarningsAdapter.addData(card_list);
        // Only the packet id is used; the row position is ignored because the whole list is
        // reloaded after a take.
        myEarningsAdapter.setOnMyEarningsClick((id, pos) -> invokeTakeForwardGivenPacket(id));
    }

    @Override
    protected void initData() {
        super.initData();
        invokeForwardGivenPacketList();
    }

    /**
     * 转发红包列表
     */
    private void invokeForwardGivenPacketList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        BaseSubscribe.forwardGivenPacketList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ForwardGivinPacketListBean bean = GsonUtil.fromJson(result, ForwardGivinPacketListBean.class);
                // Example: after pages 1 to 3 are loaded, a take sets page to 1, so this response
                // drops up to 30 rows and shows the fresh first page.
                if (page == 1) card_list.clear();
                if (bean != null && bean.getList() != null) {
                    card_list.addAll(bean.getList());
                }
                myEarningsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }

    /**
     * 领取转发红包，成功后重新加载列表显示为已领取
     */
    private void invokeTakeForwardGivenPacket(String id) {
        BaseSubscribe.takeForwardGivenPacket(id, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                baseToast.showToast("领取成功");
                // Resetting before the reload makes the response replace the list, so the taken
                // packet shows its new state instead of being appended again.
                page = 1;
                invokeForwardGivenPacketList();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }
}
