/*
 * Shows a list of PupilContributionListBean.ListBean entries in a RecyclerView, one item_team0 row
 * per entry. The owner supplies the data with addData, and RecyclerView sizes the list with
 * getItemCount. onCreateViewHolder inflates a row whose FragmentHolder looks up its child views
 * once, and onBindViewHolder fills those views from the entry at the bound position. The list
 * starts empty, so no rows are drawn before addData.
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

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.PupilContributionListBean;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment0Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PupilContributionListBean.ListBean> list = new ArrayList<PupilContributionListBean.ListBean>();
    private String type;

    public TeamFragment0Adapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team0, parent, false);
        return new FragmentHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Only the last row hides its divider: with 5 entries, position 4 gets GONE and positions
        // 0–3 get VISIBLE. The else branch matters because a holder that last showed the final row
        // can be reused higher up.
        if (list.size() - 1 == position) {

            ((FragmentHolder) holder).team0_line_v.setVisibility(View.GONE);

        } else {
            ((FragmentHolder) holder).team0_line_v.setVisibility(View.VISIBLE);
        }

        PupilContributionListBean.ListBean listBean = list.get(position);
        // The avatar goes through Glide with BaseApplication.getApp() rather than mContext. The id
        // below is wrapped in String.valueOf so a numeric value is shown as text, not passed to
        // setText(int), which reads its argument as a string resource id.
        Glide.with(BaseApplication.getApp()).load(listBean.getPupilHead()).apply(GlideUtil.portraitOptions())
                .into(((FragmentHolder) holder).user_icon_iv);
        ((FragmentHolder) holder).share_bonuses_tv.setText(listBean.getFc());
        ((FragmentHolder) holder).user_id_tv.setText(String.valueOf(listBean.getPupilId()));
        ((FragmentHolder) holder).user_date_tv.setText(listBean.getBindAt());
        ((FragmentHolder) holder).accept_apprentice_award_tv.setText(listBean.getPupilReward());
    }

    @Override public int getItemCount() {
        return list.size();
    }


    /**
     * Keeps the caller's list by reference and makes no notify call, so later edits to that list
     * change what getItemCount and onBindViewHolder see. A null list makes getItemCount throw.
     */
    public void addData(List<PupilContributionListBean.ListBean> list) {
        this.list = list;
    }


    public class FragmentHolder extends RecyclerView.ViewHolder {
        TextView user_id_tv;
        TextView user_date_tv;
        TextView share_bonuses_tv;
        TextView accept_apprentice_award_tv;
        ImageView user_icon_iv;
        View team0_line_v;
        public FragmentHolder(@NonNull View itemView) {
            super(itemView);

            user_id_tv = itemView.findViewById(R.id.user_id_tv);
            user_date_tv = itemView.findViewById(R.id.user_date_tv);
            share_bonuses_tv = itemView.findViewById(R.id.share_bonuses_tv);
            accept_apprentice_award_tv = itemView.findViewById(R.id.accept_apprentice_award_tv);
            user_icon_iv = itemView.findViewById(R.id.user_icon_iv);
            team0_line_v = itemView.findViewById(R.id.team0_line_v);
        }
    }
}
