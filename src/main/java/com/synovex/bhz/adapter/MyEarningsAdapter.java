/*
 * Lists reward packets in a RecyclerView, and each row shows its time, amount and a state button.
 * The button is grey and disabled when the packet has expired or been received, and red and
 * enabled otherwise. Tapping an enabled button passes the packet id as a string, plus the
 * position, to the optional listener. The divider under a row is hidden only on the last row. The
 * list is supplied by addData and read by position on each bind.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovex.bhz.R;
import com.synovex.bhz.util.ForwardGivinPacketListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */
public class MyEarningsAdapter extends RecyclerView.Adapter {

    private List<ForwardGivinPacketListBean.ListBean> list = new ArrayList<>();
    private Context mContext;
    private OnMyEarningsClick onMyEarningsClick;

    public MyEarningsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_earning, parent, false);
        return new MyEarnings(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyEarnings ho = (MyEarnings) holder;
        ForwardGivinPacketListBean.ListBean bean = list.get(position);
        ho.date_tv.setText(bean.getCreateTime());
        ho.money_tv.setText(bean.getReward());
        // Expired takes priority for the text, so a packet that is both expired and received shows
        // 已过期.
        if (bean.isIsExpired() || bean.isIsReceived()) {
            ho.state_tv.setBackgroundResource(R.drawable.all_c8c8c8_2_bg);
            ho.state_tv.setTextColor(Color.parseColor("#696969"));
            if (bean.isIsExpired()) {
                ho.state_tv.setText("已过期");
            } else {
                ho.state_tv.setText("已领取");
            }
            // A disabled view does not deliver clicks, so the listener attached below fires only
            // for packets that can still be claimed.
            ho.state_tv.setEnabled(false);
        } else {
            ho.state_tv.setBackgroundResource(R.drawable.all_ff3e4d_2_bg);
            ho.state_tv.setTextColor(Color.parseColor("#FFFFFF"));
            // Colours and enabled state are set again here because a recycled holder may have been
            // disabled by an earlier row.
            ho.state_tv.setEnabled(true);
            ho.state_tv.setText("立即领取");
        }
        // The listener is reattached on each bind and captures this row's bean and position. The
        // id is converted with String.valueOf before it is passed on.
        ho.state_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyEarningsClick != null) {
                    onMyEarningsClick.onOkClick(String.valueOf(bean.getId()), position);
                }
            }
        });
        // For example, with 4 items only position 3 hides earnings_line_v. With a single item,
        // that one row hides it.
        if (list.size() - 1 == position) {
            ho.earnings_line_v.setVisibility(View.GONE);
        } else {
            ho.earnings_line_v.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list by reference. The caller must notify the adapter for rows to
     * redraw.
     */
    public void addData(List<ForwardGivinPacketListBean.ListBean> list) {
        this.list = list;
    }

    public void setOnMyEarningsClick(OnMyEarningsClick onMyEarningsClick) {
        this.onMyEarningsClick = onMyEarningsClick;
    }

    public interface OnMyEarningsClick {
        void onOkClick(String id, int pos);
    }

    public class MyEarnings extends RecyclerView.ViewHolder {

        @BindView(R.id.date_tv)
        TextView date_tv;

        @BindView(R.id.earnings_line_v)
        View earnings_line_v;

        @BindView(R.id.state_tv)
        TextView state_tv;

        @BindView(R.id.money_tv)
        TextView money_tv;

        public MyEarnings(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
