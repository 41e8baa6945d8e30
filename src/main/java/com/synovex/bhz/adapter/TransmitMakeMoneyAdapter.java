/*
 * Lists ArticleListBean.ListBean articles in item_home_list rows, each with a title, cover image,
 * hot marker, price text and divider. Tapping a row opens TransmitMakeMoneyActivity for that
 * article. addData sets the list, and onCreateViewHolder builds a HomeListHolder that caches its
 * views. onBindViewHolder writes the entry at the bound position into those views and attaches the
 * click handler.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.ui.activity.TransmitMakeMoneyActivity;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class TransmitMakeMoneyAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ArticleListBean.ListBean> list = new ArrayList<ArticleListBean.ListBean>();
    private OnTransmitMakeMoneyClick onTransmitMakeMoneyClick;

    public TransmitMakeMoneyAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_list, parent, false);
        return new HomeListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        ArticleListBean.ListBean listBean = list.get(position);

        ((HomeListHolder) holder).home_list_context_tv.setText(listBean.getTitle());

        // INVISIBLE rather than GONE keeps the hot marker's space, so the row layout does not
        // shift between hot and ordinary articles.
        if (listBean.isIsHot()) {
            ((HomeListHolder) holder).hot_flag_ll.setVisibility(View.VISIBLE);

        } else {
            ((HomeListHolder) holder).hot_flag_ll.setVisibility(View.INVISIBLE);
        }


        // Both branches set the text and color of both price views, so a recycled holder never
        // keeps the other branch's style. A higher-priced entry shows a fixed label and
        // getHigherMoney per read in colorAccent. Otherwise the money per read is shown in orange
        // and the forwarded total in dark blue.
        if (listBean.isIsHigher()) {
            ((HomeListHolder) holder).home_list_money_tv.setText("限时高价");
            ((HomeListHolder) holder).home_list_money_tv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            ((HomeListHolder) holder).home_list_go_money_tv.setText(listBean.getHigherMoney() + "元/阅读");
            ((HomeListHolder) holder).home_list_go_money_tv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            ((HomeListHolder) holder).home_list_money_tv.setText(listBean.getMoney() + "/阅读");
            ((HomeListHolder) holder).home_list_money_tv.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            ((HomeListHolder) holder).home_list_go_money_tv.setText("已发" + listBean.getForwardMoney() + "元");
            ((HomeListHolder) holder).home_list_go_money_tv.setTextColor(mContext.getResources().getColor(R.color.text_dark_blue));
        }

        Glide.with(mContext).load(listBean.getCoverUrl()).apply(GlideUtil.newsOptions()).into(((HomeListHolder) holder).home_list_image_iv);


        // The divider shows under every row but the last: with 4 entries, only position 3 hides
        // it.
        if (list.size() - 1 == position) {

            ((HomeListHolder) holder).home_line_view.setVisibility(View.GONE);

        } else {
            ((HomeListHolder) holder).home_line_view.setVisibility(View.VISIBLE);
        }

        ((HomeListHolder) holder).item_rl.setOnClickListener(new View.OnClickListener() {
            // Each bind sets a new listener that captures the bean bound at that time, so a click
            // opens the article this holder currently shows.
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, TransmitMakeMoneyActivity.class);
                // The id is sent as a String extra under the key "id", so the receiving activity
                // has to read it as a string.
                intent.putExtra("id", String.valueOf(listBean.getId()));
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list by reference with no notify call here. A null list makes getItemCount
     * throw.
     */
    public void addData(List<ArticleListBean.ListBean> list) {
        this.list = list;
    }

    public void setOnTransmitMakeMoneyClick(OnTransmitMakeMoneyClick onTransmitMakeMoneyClick) {
        this.onTransmitMakeMoneyClick = onTransmitMakeMoneyClick;
    }

    public class HomeListHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_rl;
        ImageView home_list_image_iv;
        TextView home_list_context_tv;
        TextView home_list_money_tv;
        TextView home_list_go_money_tv;
        View home_line_view;
        View hot_flag_ll;

        public HomeListHolder(@NonNull View itemView) {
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

    /**
     * Click callback that receives a row position. An instance is held through
     * setOnTransmitMakeMoneyClick.
     */
    public interface OnTransmitMakeMoneyClick {
        void onItemClick(int position);
    }
}
