/*
 * Backs a full-page video list with VideoEntity items appended through addData. Each bind resets
 * the cover, fills the title and earnings text and sets the collect icon. The four buttons get
 * their click handlers once per holder in onCreateViewHolder. At click time each handler asks the
 * RecyclerView for the item view's current adapter position and passes that entity to the matching
 * listener.
 */
package com.synovex.bhz.component.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.synovex.bhz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频页的整页列表：每页一个视频，盖着封面直到开始播放；底部是标题、收益和
 * 微信好友、朋友圈、复制链接、收藏按钮，点击时交给页面处理这一页的数据
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private Context mContext;
    /**
     * Needed to turn a tapped item view back into an adapter position, because the handlers are
     * created before any position is bound.
     */
    private RecyclerView mRecyclerView;
    private List<VideoEntity> list = new ArrayList<>();
    private OnWxShareClickListener onWxShareClickListener;
    private OnPyqShareClickListener onPyqShareClickListener;
    private OnGetLinkClickListener onGetLinkClickListener;
    private OnCollectionClickListener onCollectionClickListener;

    public VideoAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        // Installing the handlers once per holder, not per bind, works because every click looks
        // up the position afresh. A view that has no position yields -1, and the share and link
        // listeners then receive null.
        VideoViewHolder holder = new VideoViewHolder(view);
        // 点击时按这一项当前在列表里的位置取数据
        holder.video_wx_tv.setOnClickListener(v -> {
            if (onWxShareClickListener != null) {
                onWxShareClickListener.onClick(getDataByPosition(mRecyclerView.getChildAdapterPosition(view)));
            }
        });
        holder.video_pyq_tv.setOnClickListener(v -> {
            if (onPyqShareClickListener != null) {
                onPyqShareClickListener.onClick(getDataByPosition(mRecyclerView.getChildAdapterPosition(view)));
            }
        });
        holder.video_link_tv.setOnClickListener(v -> {
            if (onGetLinkClickListener != null) {
                onGetLinkClickListener.onClick(getDataByPosition(mRecyclerView.getChildAdapterPosition(view)));
            }
        });
        holder.video_collect_iv.setOnClickListener(v -> {
            // Fetched before the listener runs so that the same entity is redrawn after it; if the
            // listener changes its collection flag synchronously, the icon below already shows the
            // new state.
            VideoEntity videoEntity = getDataByPosition(mRecyclerView.getChildAdapterPosition(view));
            if (onCollectionClickListener != null) {
                onCollectionClickListener.onClick(videoEntity);
            }
            if (videoEntity != null) {
                updateCollectIcon(holder, videoEntity);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoEntity videoEntity = list.get(position);
        // Holders are reused across pages and nothing in this adapter hides the cover, so it is
        // made visible again on every bind.
        holder.sdvCover.setVisibility(View.VISIBLE);
        holder.sdvCover.setImageURI(videoEntity.getCoverUrl());
        holder.video_title_tv.setText(videoEntity.getTitle());
        // isHigher is a Boolean, and null counts as false. With isHigher true and higherMoney
        // "0.5" the text is "限时高价 0.5元/阅读"; otherwise money "0.2" and forwardMoney "100" give
        // "0.2元/阅读  已发100元". A null amount prints as "null".
        if (videoEntity.getIsHigher() != null && videoEntity.getIsHigher()) {
            holder.video_money_tv.setText("限时高价 " + videoEntity.getHigherMoney() + "元/阅读");
        } else {
            holder.video_money_tv.setText(videoEntity.getMoney() + "元/阅读  已发" + videoEntity.getForwardMoney() + "元");
        }
        updateCollectIcon(holder, videoEntity);
    }

    private void updateCollectIcon(VideoViewHolder holder, VideoEntity videoEntity) {
        // A null collection flag is treated as not collected and shows collect_icon.
        boolean isCollected = videoEntity.getCollection() != null && videoEntity.getCollection();
        holder.video_collect_iv.setImageResource(isCollected ? R.mipmap.video_love_icon : R.mipmap.collect_icon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 位置不在列表里时为 null
     */
    public VideoEntity getDataByPosition(int position) {
        // Also covers the -1 that getChildAdapterPosition returns for a view without a position.
        if (position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    /**
     * 追加到列表末尾，调用方再刷新
     */
    public void addData(List<VideoEntity> list) {
        // Entities are kept by reference, so later changes to them, such as a new collection flag,
        // show on their next bind; passing a null list throws.
        this.list.addAll(list);
    }

    public void setOnWxShareClickListener(OnWxShareClickListener onWxShareClickListener) {
        this.onWxShareClickListener = onWxShareClickListener;
    }

    public void setOnPyqShareClickListener(OnPyqShareClickListener onPyqShareClickListener) {
        this.onPyqShareClickListener = onPyqShareClickListener;
    }

    public void setOnGetLinkClickListener(OnGetLinkClickListener onGetLinkClickListener) {
        this.onGetLinkClickListener = onGetLinkClickListener;
    }

    public void setOnCollectionClickListener(OnCollectionClickListener onCollectionClickListener) {
        this.onCollectionClickListener = onCollectionClickListener;
    }

    /**
     * Caches the item_video views, looked up once when a holder is created.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ListVideoView videoView;
        SimpleDraweeView sdvCover;
        ImageView video_back_iv;
        TextView video_title_tv;
        TextView video_money_tv;
        TextView video_wx_tv;
        TextView video_pyq_tv;
        TextView video_link_tv;
        ImageView video_collect_iv;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            sdvCover = itemView.findViewById(R.id.sdv_cover);
            video_back_iv = itemView.findViewById(R.id.video_back_iv);
            video_title_tv = itemView.findViewById(R.id.video_title_tv);
            video_money_tv = itemView.findViewById(R.id.video_money_tv);
            video_wx_tv = itemView.findViewById(R.id.video_wx_tv);
            video_pyq_tv = itemView.findViewById(R.id.video_pyq_tv);
            video_link_tv = itemView.findViewById(R.id.video_link_tv);
            video_collect_iv = itemView.findViewById(R.id.video_collect_iv);
        }
    }

    public interface OnWxShareClickListener {
        void onClick(VideoEntity videoEntity);
    }

    public interface OnPyqShareClickListener {
        void onClick(VideoEntity videoEntity);
    }

    public interface OnGetLinkClickListener {
        void onClick(VideoEntity videoEntity);
    }

    public interface OnCollectionClickListener {
        void onClick(VideoEntity videoEntity);
    }
}
