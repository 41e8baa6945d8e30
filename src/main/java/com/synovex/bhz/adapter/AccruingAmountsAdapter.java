/*
 * Shows withdrawal records, where each row gets a creation time, an amount and a status text whose
 * colour follows the numeric pay status. The caller supplies rows through addData. RecyclerView
 * inflates rows in onCreateViewHolder and fills them in onBindViewHolder, and the holder caches
 * the three text views so binding does no lookups.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.bean.WithdrawListBean;

import java.util.ArrayList;
import java.util.List;

public class AccruingAmountsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts empty so the list can be counted before addData; afterwards it is the caller's list
     * itself, not a copy.
     */
    private List<WithdrawListBean.ListBean> list=new ArrayList<>();

    public AccruingAmountsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_accruing_amount, parent, false);
        return new AccruingAmountsHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccruingAmountsHolder new_holder= (AccruingAmountsHolder) holder;
        WithdrawListBean.ListBean bean= list.get(position);
        new_holder.date_tv.setText(bean.getCreateTime());
        new_holder.num_tv.setText(bean.getPayNum());
        new_holder.type_tv.setText(bean.getPayStatusText());

        int color;

        // Status codes 0 to 3 each map to their own colour; any other code, for example 5, falls
        // to default and gets the same colour as status 2.
        switch (bean.getPayStatus()){
            case 0:
                color=mContext.getResources().getColor(R.color.color_withdraw_0);
                break;
            case 1:
                color=mContext.getResources().getColor(R.color.color_withdraw_1);
                break;
            case 2:
                color=mContext.getResources().getColor(R.color.color_withdraw_2);
                break;
            case 3:
                color=mContext.getResources().getColor(R.color.color_withdraw_3);
                break;
            default:
                color=mContext.getResources().getColor(R.color.color_withdraw_2);
                break;

        }
        // The colour is set on every bind, which also overwrites whatever colour a recycled holder
        // carried from its earlier row.
        new_holder.type_tv.setTextColor(color);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AccruingAmountsHolder extends RecyclerView.ViewHolder {
        TextView date_tv;
        TextView num_tv;
        TextView type_tv;
        public AccruingAmountsHolder(View itemView) {
            super(itemView);
            date_tv=itemView.findViewById(R.id.date_tv);
            num_tv=itemView.findViewById(R.id.num_tv);
            type_tv=itemView.findViewById(R.id.type_tv);
        }
    }

    /**
     * Replaces the backing list without a notify call, so the visible rows change only once
     * RecyclerView is told to refresh.
     */
    public void addData(List<WithdrawListBean.ListBean> list) {
        this.list = list;
    }
}
