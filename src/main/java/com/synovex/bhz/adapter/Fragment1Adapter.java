/*
 * Shows Income1Bean entries as rows from item_fragment1, each with a creation time, the
 * contributor's avatar, the contributor ID and a money value. addData swaps in the whole list.
 * Each bind reads the entry at its position once and fills the holder's cached views.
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
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.Income1Bean;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment1Adapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts empty, so the list shows no rows until addData is called.
     */
    private List<Income1Bean.ListBean> list = new ArrayList<>();

    public Fragment1Adapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment1, parent, false);
        return new FragmentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Income1Bean.ListBean item = list.get(position);
        FragmentHolder fragmentHolder = (FragmentHolder) holder;
        fragmentHolder.date_tv.setText(item.getCreateTime());
        // Glide is bound to the application rather than to mContext, so the request follows the
        // app's lifetime and not a screen's. Loading into the ImageView replaces any request still
        // pending for a recycled row.
        Glide.with(BaseApplication.getApp())
                .load(item.getContributorHead())
                .apply(GlideUtil.portraitOptions())
                .into(fragmentHolder.user_iv);
        // A contributorId of 1024 is shown as "ID:1024".
        fragmentHolder.name_tv.setText(String.format("ID:%s", item.getContributorId()));
        fragmentHolder.money_tv.setText(item.getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list itself without notifying RecyclerView, so callers must notify after
     * it; a null list makes getItemCount throw.
     */
    public void addData(List<Income1Bean.ListBean> list) {
        this.list = list;
    }

    public class FragmentHolder extends RecyclerView.ViewHolder {
        TextView date_tv;
        ImageView user_iv;
        TextView name_tv;
        TextView money_tv;

        public FragmentHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
            user_iv = itemView.findViewById(R.id.user_iv);
        }
    }

}
