/*
 * Lists ArticleListBean articles as rows from item_home_list, each with a title, cover image, hot
 * badge, two price labels and a divider, and opens TransmitMakeMoneyActivity for a tapped article.
 * Each bind derives every visible state from the bean. It sets a value in both branches of each
 * flag, so a recycled row never keeps a previous item's badge, text or color. addData swaps in the
 * whole list. The click listener is rebuilt on every bind, so it always carries the current bean.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.ui.activity.TransmitMakeMoneyActivity;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ArticleListBean.ListBean> list = new ArrayList<>();
    private OnHomeListItemClickListener onHomeListItemClickListener;

    public HomeListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_list, parent, false);
        return new HomeListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ArticleListBean.ListBean bean = list.get(position);

        HomeListHolder listHolder = (HomeListHolder) holder;
        listHolder.home_list_context_tv.setText(bean.getTitle());

        // The nullable flag is checked for null before it is unboxed. Null and false both hide the
        // badge with INVISIBLE, which keeps its space so the row layout doesn't shift.
        if(bean.isIsHot()==null)
        {
            listHolder.hot_flag_ll.setVisibility(View.INVISIBLE);
        }
        else
        if(bean.isIsHot())
        {
            listHolder.hot_flag_ll.setVisibility(View.VISIBLE);
        }
        else
        {
            listHolder.hot_flag_ll.setVisibility(View.INVISIBLE);
        }

        // Null and false take the same normal-price path, and every path sets both text and color.
        // For example, money "0.05" with forwardMoney 12 gives "0.05/阅读" in orange and "已发12元" in
        // dark blue.
        if(bean.isIsHigher()==null) {
            listHolder.home_list_money_tv.setText(bean.getMoney()+"/阅读");
            listHolder.home_list_money_tv.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            listHolder.home_list_go_money_tv.setText("已发" + bean.getForwardMoney() + "元");
            listHolder.home_list_go_money_tv.setTextColor(mContext.getResources().getColor(R.color.text_dark_blue));
        }
        else
        if(bean.isIsHigher())
        {
            // Only a true flag reaches here. A higherMoney of 0.2 shows "0.2元/阅读", and both labels
            // switch to the accent color.
            listHolder.home_list_money_tv.setText("限时高价");
            listHolder.home_list_money_tv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            listHolder.home_list_go_money_tv.setText(bean.getHigherMoney()+"元/阅读");
            listHolder.home_list_go_money_tv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        else
        {
            listHolder.home_list_money_tv.setText(bean.getMoney()+"/阅读");
            listHolder.home_list_money_tv.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            listHolder.home_list_go_money_tv.setText("已发"+bean.getForwardMoney()+"元");
            listHolder.home_list_go_money_tv.setTextColor(mContext.getResources().getColor(R.color.text_dark_blue));
        }

        // Loading into the ImageView lets Glide cancel a recycled row's earlier request, so an old
        // cover doesn't land on the new item.
        Glide.with(mContext)
                .load(bean.getCoverUrl())
                .apply(GlideUtil.newsOptions())
                .into(listHolder.home_list_image_iv);

        // Only the last row hides its divider; other rows set it back for recycled holders.
        if (list.size() - 1 == position) {
            listHolder.home_line_view.setVisibility(View.GONE);
        } else {
            listHolder.home_line_view.setVisibility(View.VISIBLE);
        }

        // The listener captures this bind's bean, so a tap opens the article the row shows now.
        // mContext must be an Activity, since starting an activity from another context without
        // FLAG_ACTIVITY_NEW_TASK throws.
        listHolder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Intent intent = new Intent(mContext, TransmitMakeMoneyActivity.class);
                // The id travels as a String under "id"; for example, an id of 305 becomes "305".
                intent.putExtra("id", String.valueOf(bean.getId()));
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list itself and does not notify RecyclerView, so the caller must notify
     * afterwards; a null list makes getItemCount throw.
     */
    public void addData(List<ArticleListBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Holds a single callback, so a later call replaces an earlier one.
     */
    public void setOnHomeListItemListener(OnHomeListItemClickListener onHomeListItemListener) {
        this.onHomeListItemClickListener = onHomeListItemListener;
    }

    /**
     * Row callback contract; both methods receive the adapter position of the row.
     */
    public interface OnHomeListItemClickListener {

        public void onItemClick(int position);

        public void onOkClick(boolean ok, int position);

    }

    /**
     * Looks up every row view once per inflated row, so binding only sets content and visibility.
     */
    public class HomeListHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_rl;
        ImageView home_list_image_iv;
        TextView home_list_context_tv;
        TextView home_list_money_tv;
        TextView home_list_go_money_tv;
        View home_line_view;
        View hot_flag_ll;
        public HomeListHolder(View itemView) {
            super(itemView);
            item_rl = itemView.findViewById(R.id.item_rl);
            home_list_image_iv = itemView.findViewById(R.id.home_list_image_iv);
            home_list_context_tv = itemView.findViewById(R.id.home_list_context_tv);

            home_list_money_tv = itemView.findViewById(R.id.home_list_money_tv);
            home_list_go_money_tv = itemView.findViewById(R.id.home_list_go_money_tv);
            home_line_view = itemView.findViewById(R.id.home_line_view);
            hot_flag_ll = itemView.findViewById(R.id.hot_flag_ll);
        }
    }

}
