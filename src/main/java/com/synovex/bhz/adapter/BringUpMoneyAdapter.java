/*
 * Shows the withdrawal amounts to choose from, with a selected amount drawn with a different
 * background and a check icon. Selection state lives in the beans themselves, and the adapter only
 * reads isSelected. Taps are reported by position through OnMoneyItemClickListener, so the caller
 * updates the beans and refreshes the list.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.bean.WithdrawMoneyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现金额
 */

public class BringUpMoneyAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private OnMoneyItemClickListener onMoneyItemClickListener;

    private List<WithdrawMoneyBean> list = new ArrayList<>();

    public BringUpMoneyAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_bring_up_money, parent, false);
        return new MoneyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MoneyHolder new_holder = (MoneyHolder) holder;

        WithdrawMoneyBean bean = list.get(position);
        new_holder.money_tv.setText(String.valueOf(bean.getMoney()));

        // Both branches set the background and the icon visibility, so a recycled row never keeps
        // the look of a previously selected amount; GONE removes the icon from the layout on
        // unselected rows.
        if (bean.isSelected()) {
            new_holder.item_bg_ll.setBackgroundResource(R.drawable.all_0076ff_null_8_bg);
            new_holder.select_iv.setVisibility(View.VISIBLE);
        } else {
            new_holder.item_bg_ll.setBackgroundResource(R.drawable.all_c8c8c8_null_8_bg);
            new_holder.select_iv.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this bind's position; with no listener
        // registered, the tap does nothing.
        new_holder.item_bg_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMoneyItemClickListener != null) {
                    onMoneyItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Takes the caller's list by reference, with no copy and no notify call.
     */
    public void addData(List<WithdrawMoneyBean> list) {
        this.list = list;
    }

    public class MoneyHolder extends RecyclerView.ViewHolder {
        TextView money_tv;
        LinearLayout item_bg_ll;
        ImageView select_iv;

        public MoneyHolder(View itemView) {
            super(itemView);
            money_tv = itemView.findViewById(R.id.money_tv);
            item_bg_ll = itemView.findViewById(R.id.item_bg_ll);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }


    public void setOnMoneyItemListener(OnMoneyItemClickListener listener) {
        onMoneyItemClickListener = listener;
    }

    /**
     * Receives the adapter position of the tapped amount.
     */
    public interface OnMoneyItemClickListener {
        void onClick(int position);
    }
}
