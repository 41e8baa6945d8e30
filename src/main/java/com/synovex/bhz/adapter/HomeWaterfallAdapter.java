/*
 * Lays out ArticleListBean articles as waterfall cards from item_rv_water_fall, each sized to half
 * the screen width. The cover image's height follows the bitmap's aspect ratio, and two money
 * labels become visible once the image is in. The screen width read in the constructor drives both
 * the card width and the image height. Each position has its own view type, so a holder is only
 * rebound to its own position. Tapping the image opens VideoActivity for that article.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synovex.bhz.R;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.component.video.VideoActivity;
import com.synovex.bhz.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeWaterfallAdapter extends RecyclerView.Adapter {
    private static final String TAG = HomeWaterfallAdapter.class.toString();
    private Context mContext;
    private List<ArticleListBean.ListBean> list = new ArrayList<>();
    private OnHomeListItemClickListener onHomeListItemClickListener;
    /**
     * Fallback width in pixels, kept when DensityUtil reports 0 or less.
     */
    private int mScreenWidth = 720;
    public HomeWaterfallAdapter(Context context) {
        this.mContext = context;
        int screenWidth = DensityUtil.screenWidth(context);
        if(screenWidth>0){
            mScreenWidth = screenWidth;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_water_fall, parent, false);
        return new HomeListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        HomeListHolder homeListHolder = (HomeListHolder) holder;
        ArticleListBean.ListBean bean = list.get(position);
        // The SimpleTarget is not tied to the ImageView, so Glide does not cancel it on rebind.
        // The per-position view type keeps a late result in the row it was loaded for.
        Glide.with(mContext).asBitmap().load(bean.getCoverUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                homeListHolder.ivImage.setImageBitmap(resource);
                float halfScreenWidth = (float)mScreenWidth/2;
                float height = resource.getHeight();
                float width = resource.getWidth();
                // Scales to half the screen width while keeping the aspect ratio: on a 1080-pixel
                // screen, a 600x800 bitmap gets 540*800/600 = 720 pixels. The new RelativeLayout
                // params replace the old ones, so the image must sit directly in a RelativeLayout.
                float imageHeight = halfScreenWidth * height/width;
                // The money labels are only shown once the image has its final size.
                homeListHolder.ivImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)imageHeight));
                homeListHolder.fall_money_tv.setVisibility(View.VISIBLE);
                homeListHolder.sent_money_tv.setVisibility(View.VISIBLE);
            }
        });
        ViewGroup.LayoutParams layoutParams = homeListHolder.wrapper_ll.getLayoutParams();
        // Card width is half the screen minus 20 pixels; for example, 1080 gives 520. It is set on
        // every bind, before the image arrives.
        layoutParams.width = (mScreenWidth/2-20);
        homeListHolder.wrapper_ll.setLayoutParams(layoutParams);
        // Checking for null first avoids unboxing a null Boolean. Only true selects higherMoney,
        // so a higherMoney of 0.3 shows "0.3/阅读".
        if(bean.isIsHigher() != null && bean.isIsHigher()) {
            homeListHolder.fall_money_tv.setText(bean.getHigherMoney()+"/阅读");
        } else {
            homeListHolder.fall_money_tv.setText(bean.getMoney()+"/阅读");
        }
        homeListHolder.sent_money_tv.setText("已发" + bean.getForwardMoney() + "元");
        //为瀑布流item点击跳转
        homeListHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The article id goes as a String under "article_id", while HomeListAdapter uses
                // the key "id".
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("article_id", String.valueOf(bean.getId()));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list itself without notifying RecyclerView, so callers must notify; a
     * null list makes getItemCount throw.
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
     * 设置每个item的viewType为其position
     */
    @Override
    public int getItemViewType(int position) {
        // With one type per position, the recycled-view pool can only hand a holder back to the
        // position it was created for, so each position inflates its own row.
        return position;
    }
    /**
     * Row callback contract; both methods receive the adapter position of the row.
     */
    public interface OnHomeListItemClickListener {

        public void onItemClick(int position);

        public void onOkClick(boolean ok, int position);

    }

    /**
     * Caches the card's views once per inflated row; the Glide callback reaches them through this
     * holder.
     */
    public class HomeListHolder extends RecyclerView.ViewHolder {
        private TextView fall_money_tv;
        private ImageView ivImage;
        private TextView sent_money_tv;
        private LinearLayout wrapper_ll;
        public HomeListHolder(View itemView) {
            super(itemView);
            fall_money_tv = itemView.findViewById(R.id.fall_money_tv);
            sent_money_tv = itemView.findViewById(R.id.sent_money_tv);
            ivImage = itemView.findViewById(R.id.iv_item_water_fall);
            wrapper_ll = itemView.findViewById(R.id.wrapper_ll);
        }
    }

}
