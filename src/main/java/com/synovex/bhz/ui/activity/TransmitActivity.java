/*
 * Shows the forwarding reward screen: today's forward income and reward, the rule text rendered as
 * HTML, and a list of cards from the server. invokeForwardGiven refills card_list and then calls
 * notifyDataSetChanged on the adapter, which received card_list through addData in
 * initRecyclerView. Data loads 300 ms after initData and again on each pull to refresh. The
 * earnings label opens MyEarningsActivity.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.TransmitAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.ForwardGivenBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlAssetsImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 转发满5送1
 */
public class TransmitActivity extends BaseActivity {
    private TransmitAdapter transmitAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.my_earnings_tv)
    TextView my_earnings_tv;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.all_money_tv)
    TextView all_money_tv;
    @BindView(R.id.rule_htv)
    HtmlTextView rule_htv;
    /**
     * Created empty in initRecyclerView, then cleared and refilled on each successful reply.
     */
    private List<ForwardGivenBean.ListBean> card_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmit;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("转发满5送1");
        initRecyclerView();
        my_earnings_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransmitActivity.this, MyEarningsActivity.class);
                TransmitActivity.this.startActivity(intent);
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // The first request is posted 300 ms after initData rather than being sent at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                invokeForwardGiven();
            }
        }, 300);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                invokeForwardGiven();
                // The refresh indicator is ended as soon as the request is started, before its
                // reply comes back.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initRecyclerView() {
        card_list = new ArrayList<>();
        recycler_view = findViewById(R.id.recycler_view);
        //创建默认的线性LayoutManager
        recycler_view.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        transmitAdapter = new TransmitAdapter(this);
        recycler_view.setAdapter(transmitAdapter);
        // The list is still empty here; the cards arrive with the first successful reply.
        transmitAdapter.addData(card_list);

    }

    private void setButtonStyleEnable() {
        my_earnings_tv.setBackgroundResource(R.drawable.packet_enable_bg);
        my_earnings_tv.setTextColor(Color.parseColor("#ffffff"));
    }

    private void setButtonStyleDisable() {
        my_earnings_tv.setBackgroundResource(R.drawable.packet_disable_bg);
        my_earnings_tv.setTextColor(Color.parseColor("#898989"));
    }


    /**
     * 转发满5送1接口
     */
    private void invokeForwardGiven() {
        BaseSubscribe.forwardGivenInfo(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // A reply that fails to parse leaves the texts and the list as they were.
                ForwardGivenBean bean = GsonUtil.fromJson(result, ForwardGivenBean.class);
                if (bean == null) {
                    return;
                }
                number_tv.setText(bean.getTodayForwardIncome());
                all_money_tv.setText(bean.getTodayForwardReward());
                String rule = bean.getRule();
                // HtmlAssetsImageGetter resolves images referenced in the rule HTML from the app's
                // assets.
                rule_htv.setHtml(rule, new HtmlAssetsImageGetter(rule_htv));


                // The list is cleared before the check, so a reply with a null or empty list
                // empties the screen; for example, no list gives zero cards.
                card_list.clear();
                if (bean.getList() != null && bean.getList().size() > 0) {
                    card_list.addAll(bean.getList());
                }
                transmitAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, TransmitActivity.this, true));
    }
}
