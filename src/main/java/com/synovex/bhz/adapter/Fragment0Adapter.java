/*
 * Shows a list of Income0Bean entries as rows built from item_fragment0, each with a creation
 * time, a title and a money value. The owner hands in a whole list through addData, RecyclerView
 * asks getItemCount for the size, then creates holders and binds the entry at each position into
 * the holder's cached TextViews.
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
import com.synovex.bhz.bean.Income0Bean;

import java.util.ArrayList;
import java.util.List;

public class Fragment0Adapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 and no rows appear until addData is called.
     */
    private List<Income0Bean.ListBean> list = new ArrayList<>();
    private String type;

    public Fragment0Adapter(Context context, String type) {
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

        // The cast holds because onCreateViewHolder only ever creates FragmentHolder instances.
        FragmentHolder fragmentHolder = (FragmentHolder) holder;
        fragmentHolder.date_tv.setText(list.get(position).getCreateTime());
        fragmentHolder.name_tv.setText(list.get(position).getTitle());
        fragmentHolder.money_tv.setText(list.get(position).getMoney());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list object itself and does not notify RecyclerView, so the caller must
     * call a notify method afterwards; passing null makes getItemCount throw.
     */
    public void addData(List<Income0Bean.ListBean> list){

        this.list=list;


    }

    /**
     * Looks up the row's views once per inflated row, so each bind only sets text.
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
