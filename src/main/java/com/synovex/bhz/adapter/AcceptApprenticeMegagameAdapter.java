/*
 * Fills a leaderboard list in which each row shows a user's id, valid pupil count, reward and
 * avatar, and the first three rows also get a rank badge. The caller hands in the rows through
 * addData. RecyclerView then calls onCreateViewHolder to inflate a row and onBindViewHolder to
 * fill it by position. The list starts empty, so getItemCount is zero before any data arrives.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.bean.PupilContestInfoBean;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AcceptApprenticeMegagameAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference: addData swaps in the caller's list without copying it, and makes no
     * notify call.
     */
    private List<PupilContestInfoBean.ListBean> list = new ArrayList<>();

    public AcceptApprenticeMegagameAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_accept_apprentice_megagame, parent, false);
        return new AcceptApprenticeMegagameHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // recycled holders may have had the ranking icon hidden
        ((AcceptApprenticeMegagameHolder) holder).ranking_iv.setVisibility(View.VISIBLE);
        // Positions 0, 1 and 2 pick the first, second and third badge. Any later row, for example
        // position 4, falls to the else branch and hides the badge with INVISIBLE, which keeps its
        // space so the text columns stay aligned.
        if (list.size() >= 1 && position == 0) {
            ((AcceptApprenticeMegagameHolder) holder).ranking_iv.setImageResource(R.mipmap.ranking1_icon);
        } else if (list.size() >= 2 && position == 1) {
            ((AcceptApprenticeMegagameHolder) holder).ranking_iv.setImageResource(R.mipmap.ranking2_icon);
        } else if (list.size() >= 3 && position == 2) {
            ((AcceptApprenticeMegagameHolder) holder).ranking_iv.setImageResource(R.mipmap.ranking3_icon);
        } else {
            ((AcceptApprenticeMegagameHolder) holder).ranking_iv.setVisibility(View.INVISIBLE);
        }

        AcceptApprenticeMegagameHolder new_holder = (AcceptApprenticeMegagameHolder) holder;
        // String.valueOf makes sure setText receives text; if a getter returns an int, passing it
        // straight in would select the resource-id overload of setText instead.
        new_holder.user_id_tv.setText(String.valueOf(list.get(position).getUserId()));
        new_holder.number_tv.setText(String.valueOf(list.get(position).getValidPupilNum()));
        new_holder.money_tv.setText(String.valueOf(list.get(position).getReward()));

        // The avatar loads asynchronously through Glide with the shared portrait options, and
        // into() on a reused ImageView replaces any pending load left from the earlier row.
        Glide.with(mContext).
                load(list.get(position).getPupilHead()).
                apply(GlideUtil.portraitOptions()).
                into(new_holder.user_iv);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(List<PupilContestInfoBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Looks up the five row views once per inflated row, so binding only sets content.
     */
    public class AcceptApprenticeMegagameHolder extends RecyclerView.ViewHolder {
        ImageView ranking_iv;
        ImageView user_iv;
        TextView user_id_tv;
        TextView number_tv;
        TextView money_tv;

        public AcceptApprenticeMegagameHolder(View itemView) {
            super(itemView);
            ranking_iv = itemView.findViewById(R.id.ranking_iv);
            user_iv = itemView.findViewById(R.id.user_iv);
            user_id_tv = itemView.findViewById(R.id.user_id_tv);
            number_tv = itemView.findViewById(R.id.number_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
        }
    }
}
