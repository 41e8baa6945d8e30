/*
 * Shows the user's total withdrawn amount and balance above a paged list of withdrawal records.
 * initView builds the list and turns off pull-to-refresh, leaving load-more as the only gesture.
 * initData waits 300 ms, then requests the summary and page 1. The list calls share the page
 * counter and card_list: a page-1 reply replaces the rows, later pages append, and every
 * successful reply makes the adapter redraw.
 */
package com.synovex.bhz.ui.activity;

import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.AccruingAmountsAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.WithdrawInfoBean;
import com.synovex.bhz.bean.WithdrawListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccruingAmountActivity extends BaseActivity {

    @BindView(R.id.all_money_tv)
    TextView all_money_tv;
    @BindView(R.id.may_money_tv)
    TextView may_money_tv;
    @BindView(R.id.recycler_view)
    RecyclerView accruing_rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private AccruingAmountsAdapter mAdapter;
    private List<WithdrawListBean.ListBean> card_list;
    /**
     * Pages are 1-based, and size stays fixed at 10 records per request.
     */
    private int page = 1;
    private int size = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accruing_amount;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("累计提现");
        initRecyclerView();
        // Pull-to-refresh is switched off here, so only the load-more listener below reacts to
        // gestures.
        refresh_layout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests start 300 ms after initData, posted to the looper of the calling thread.
        // The summary and list calls are independent and may finish in either order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                invokeWithdrawInfo();
                invokeWithdrawList();
            }
        }, 300);
    }


    private void initRecyclerView() {
        card_list = new ArrayList<>();
        accruing_rv = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        accruing_rv.setLayoutManager(manager);
        mAdapter = new AccruingAmountsAdapter(this);
        accruing_rv.setAdapter(mAdapter);
        // card_list is still empty at this point. It is handed to the adapter once, and the list
        // requests fill it later.
        mAdapter.addData(card_list);

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request, and a failed request rolls it back.
                page++;
                invokeWithdrawList();
                // finishLoadMore runs as soon as the request is sent, not when its reply arrives,
                // so the footer closes before any new rows appear.
                refreshLayout.finishLoadMore();
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear the old rows before adding the
                // new ones.
                page = 1;
                invokeWithdrawList();
                refreshLayout.finishRefresh();
            }
        });
    }


    private void invokeWithdrawInfo() {
        BaseSubscribe.withdrawInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                WithdrawInfoBean bean = GsonUtil.fromJson(result, WithdrawInfoBean.class);
                if (bean != null) {
                    // Both strings are shown as returned. A null parse result leaves both views as
                    // they were.
                    all_money_tv.setText(bean.getAccumulativeMoney());
                    may_money_tv.setText(bean.getBalance());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }


    private void invokeWithdrawList() {
        // Parameters are sent as strings. For example, the second load-more sends page=3 and
        // size=10.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        BaseSubscribe.withdrawList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                WithdrawListBean bean = GsonUtil.fromJson(result, WithdrawListBean.class);
                // A page-1 reply replaces the rows. For example, after pages 1 and 2 of 10 records
                // each, card_list holds 20, and a later page-1 reply clears them before adding its
                // own.
                if (page == 1) {
                    card_list.clear();
                }
                // An empty or missing list adds nothing, but the adapter is still notified. A
                // page-1 reply with no records therefore shows an empty list.
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    card_list.addAll(bean.getList());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                baseToast.showToast(errorMsg);
            }
        }));

    }
}
