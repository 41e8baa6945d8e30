/*
 * Shows a ranked contribution list in a RecyclerView. Each row holds a portrait, nickname, time
 * and two amounts, and the first three rows also show a medal image. The caller passes the list
 * with addData, and getItemCount and onBindViewHolder then read it by position. addData does not
 * notify the view, so the caller has to trigger the redraw. Row views are bound through
 * ButterKnife when each holder is built.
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
import com.synovex.bhz.bean.PupilWorkContributionListBean;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询贡献榜
 */
public class InquireFragmentContributionAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 before addData is called. addData replaces this
     * reference with the caller's list.
     */
    private List<PupilWorkContributionListBean.ListBean> list = new ArrayList<>();
    private Context mContext;
    private OnInquireItemClickListener onInquireItemClickListener;

    public InquireFragmentContributionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_inquire_contribution_fragment, parent, false);
        return new InquireHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PupilWorkContributionListBean.ListBean listBean = list.get(position);
        InquireHolder ho = (InquireHolder) holder;
        // Glide loads the portrait asynchronously into the holder's ImageView, using the shared
        // portrait options from GlideUtil.
        Glide.with(mContext)
                .load(listBean.getHead())
                .apply(GlideUtil.portraitOptions())
                .into(ho.user_icon_iv);
        ho.user_id_tv.setText(listBean.getNickname());
        ho.user_date_tv.setText(listBean.getCreateTime());
        ho.share_bonuses_tv.setText(listBean.getForwardMoney());
        ho.accept_apprentice_award_tv.setText(listBean.getPupilReward());
        // Visibility is reset on every bind because a recycled holder may have been set INVISIBLE
        // by an earlier row below third place.
        ho.ranking_iv.setVisibility(View.VISIBLE);
        // Only positions 0, 1 and 2 get a medal, and for any valid position the size checks hold.
        // For example, position 1 in a 5-item list gets ranking2_icon, and position 3 falls to the
        // else branch.
        if (list.size() >= 1 && position == 0) {
            ho.ranking_iv.setImageResource(R.mipmap.ranking1_icon);
        } else if (list.size() >= 2 && position == 1) {
            ho.ranking_iv.setImageResource(R.mipmap.ranking2_icon);
        } else if (list.size() >= 3 && position == 2) {
            ho.ranking_iv.setImageResource(R.mipmap.ranking3_icon);
        } else {
            // INVISIBLE keeps the space the medal takes up, so the row layout does not shift
            // between ranked and unranked rows.
            ho.ranking_iv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show up on the next
     * bind. A notify call is still needed for the view to redraw.
     */
    public void addData(List<PupilWorkContributionListBean.ListBean> list) {
        this.list = list;
    }

    public void setOnInquireItemListener(OnInquireItemClickListener onInquireItemClickListener) {
        this.onInquireItemClickListener = onInquireItemClickListener;
    }

    public interface OnInquireItemClickListener {
        void onOkClick(int pos);
    }

    public class InquireHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon_iv)
        ImageView user_icon_iv;

        @BindView(R.id.user_id_tv)
        TextView user_id_tv;

        @BindView(R.id.user_date_tv)
        TextView user_date_tv;

        @BindView(R.id.share_bonuses_tv)
        TextView share_bonuses_tv;

        @BindView(R.id.accept_apprentice_award_tv)
        TextView accept_apprentice_award_tv;

        @BindView(R.id.ranking_iv)
        ImageView ranking_iv;

        public InquireHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so a missing id fails as soon as the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
