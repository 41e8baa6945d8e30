/*
 * Shows GrandPupilContributionListBean.ListBean entries in item_team1 rows of a RecyclerView.
 * addData supplies the list and getItemCount sizes it. onCreateViewHolder builds a FragmentHolder
 * that finds its views once, and onBindViewHolder copies the entry's avatar, fc value, id and bind
 * time into them. The constructor's type argument is not stored.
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
import com.synovex.bhz.bean.GrandPupilContributionListBean;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamFragment1Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<GrandPupilContributionListBean.ListBean> list = new ArrayList<GrandPupilContributionListBean.ListBean>();

    public TeamFragment1Adapter(Context context, String type) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team1, parent, false);
        return new FragmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Hides the divider only under the final entry: with 3 entries, position 2 gets GONE. The
        // reset to VISIBLE otherwise matters because a holder that last showed the final row can
        // be reused higher up.
        if (list.size() - 1 == position) {

            ((FragmentHolder) holder).team1_line_view.setVisibility(View.GONE);

        } else {
            ((FragmentHolder) holder).team1_line_view.setVisibility(View.VISIBLE);
        }

        // Each field is read through a fresh list.get(position). The id is wrapped in
        // String.valueOf so a numeric id shows as text instead of going to setText(int) as a
        // resource id.
        Glide.with(BaseApplication.getApp()).load(list.get(position).getGrandPupilHead()).apply(GlideUtil.portraitOptions())
                .into(((FragmentHolder) holder).user_icon_iv);
        ((FragmentHolder) holder).share_bonuses_tv.setText(list.get(position).getFc());
        ((FragmentHolder) holder).user_id_tv.setText(String.valueOf(list.get(position).getGrandPupilId()));
        ((FragmentHolder) holder).user_date_tv.setText(list.get(position).getBindAt());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Swaps in the caller's list by reference with no notify call. A null list makes getItemCount
     * throw.
     */
    public void addData(List<GrandPupilContributionListBean.ListBean> list) {
        this.list = list;
    }


    public class FragmentHolder extends RecyclerView.ViewHolder {
        TextView user_id_tv;
        TextView user_date_tv;
        TextView share_bonuses_tv;
        ImageView user_icon_iv;
        View team1_line_view;


        public FragmentHolder(@NonNull View itemView) {
            super(itemView);

            user_id_tv = itemView.findViewById(R.id.user_id_tv);
            user_date_tv = itemView.findViewById(R.id.user_date_tv);
            share_bonuses_tv = itemView.findViewById(R.id.share_bonuses_tv);
            user_icon_iv = itemView.findViewById(R.id.user_icon_iv);
            team1_line_view = itemView.findViewById(R.id.team1_line_view);
        }
    }
}
