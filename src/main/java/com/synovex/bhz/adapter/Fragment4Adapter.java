/*
 * Shows Income4Bean entries in rows from the item_fragment0 layout, each with a creation time, the
 * entry's remarks in the name slot, and a money value. addData swaps in the list, and each bind
 * fills one row from the entry at its position.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.bean.Income4Bean;

import java.util.ArrayList;
import java.util.List;

public class Fragment4Adapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before addData is first called.
     */
    private List<Income4Bean.ListBean> list = new ArrayList<>();
    private String type;

    public Fragment4Adapter(Context context, String type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment0, parent, false);
        return new FragmentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FragmentHolder fragmentHolder = (FragmentHolder) holder;
        fragmentHolder.date_tv.setText(list.get(position).getCreateTime());
        // Remarks take the place the other income adapters use for a title.
        fragmentHolder.name_tv.setText(list.get(position).getRemarks());
        fragmentHolder.money_tv.setText(list.get(position).getMoney());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list object and does not notify RecyclerView, so a notify call must
     * follow; a null list makes getItemCount throw.
     */
    public void addData(List<Income4Bean.ListBean> list) {

        this.list = list;


    }

    /**
     * Caches the row's views once per inflated row so binds only set text.
     */
    public class FragmentHolder extends RecyclerView.ViewHolder {

        TextView date_tv;
        ImageView user_icon_iv;
        TextView name_tv;
        TextView money_tv;

        public FragmentHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            money_tv = itemView.findViewById(R.id.money_tv);
            user_icon_iv = itemView.findViewById(R.id.user_icon_iv);
        }
    }

}
