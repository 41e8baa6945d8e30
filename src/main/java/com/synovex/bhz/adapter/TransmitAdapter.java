/*
 * Shows a ranked list of ForwardGivenBean.ListBean entries. Each row has an avatar, an id, a
 * reward amount, a ranking icon for the first three positions and a divider. TransmitHolder gets
 * its views from ButterKnife when it is built, and onBindViewHolder writes the entry at the bound
 * position into them. Data arrives through addData.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.bean.ForwardGivenBean;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TransmitAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ForwardGivenBean.ListBean> list = new ArrayList<ForwardGivenBean.ListBean>();


    public TransmitAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transmit, parent, false);
        return new TransmitHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The id goes through String.valueOf so a numeric id shows as text rather than being taken
        // as a resource id by setText(int). The avatar loads with mContext as the Glide context.
        ForwardGivenBean.ListBean listBean = list.get(position);

        ((TransmitHolder) holder).user_id_tv.setText(String.valueOf(listBean.getId()));
        Glide.with(mContext).load(listBean.getHead()).apply(GlideUtil.portraitOptions())
                .into(((TransmitHolder) holder).user_iv);
        ((TransmitHolder) holder).transmit_money_tv.setText(listBean.getReward());


        // Positions 0, 1 and 2 get the first, second and third ranking icons in that order; later
        // rows get none, since holders are reused.
        if (list.size() >=1){

            // Trace with 2 entries: position 0 passes the first size check and gets ranking1_icon,
            // and position 1 passes the second and gets ranking2_icon. No position 2 is ever
            // bound.
            if (position == 0) {
                ((TransmitHolder) holder).ranking_iv.setImageResource(R.mipmap.ranking1_icon);
            }

        }

        if (list.size() >=2){

            if (position == 1) {
                ((TransmitHolder) holder).ranking_iv.setImageResource(R.mipmap.ranking2_icon);
            }

        }
        if (list.size() >=3){

            if (position == 2) {
                ((TransmitHolder) holder).ranking_iv.setImageResource(R.mipmap.ranking3_icon);
            }
        }
        if (position > 2) {
            ((TransmitHolder) holder).ranking_iv.setImageDrawable(null);
        }



        // The divider is hidden only below the last entry and restored for every other row, since
        // holders are reused.
        if (list.size() - 1 == position) {

            ((TransmitHolder) holder).transmit_view.setVisibility(View.GONE);

        } else {
            ((TransmitHolder) holder).transmit_view.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list by reference without a notify call.
     */
    public void addData(List<ForwardGivenBean.ListBean> list) {
        this.list = list;
    }

    public class TransmitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ranking_iv)
        ImageView ranking_iv;
        @BindView(R.id.user_id_tv)
        TextView user_id_tv;
        @BindView(R.id.transmit_view)
        View transmit_view;
        @BindView(R.id.user_iv)
        ImageView user_iv;
        @BindView(R.id.transmit_money_tv)
        TextView transmit_money_tv;

        public TransmitHolder(@NonNull View itemView) {
            super(itemView);

            // bind fills the @BindView fields above through
            // TransmitAdapter$TransmitHolder_ViewBinding. The Unbinder it returns is not kept, so
            // those fields stay set for the holder's life.
            ButterKnife.bind(this, itemView);
        }
    }
}
