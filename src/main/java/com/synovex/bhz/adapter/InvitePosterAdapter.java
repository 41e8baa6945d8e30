/*
 * Shows a row of poster images, given as drawable resource ids, and highlights one of them as
 * selected. The selected index lives in pos and starts at 0. Tapping a poster moves pos to that
 * position, redraws every row so only the new choice shows its highlight image, and then reports
 * the position to the optional listener.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友
 */
public class InvitePosterAdapter extends RecyclerView.Adapter {

    /**
     * Each element is a drawable resource id passed straight to setImageResource.
     */
    private List<Integer> list = new ArrayList<>();
    private Context mContext;
    private OnInvitePosterClick onInvitePosterClick;
    /**
     * Index of the highlighted poster. It starts at 0, so the first poster shows as selected
     * before any tap.
     */
    private int pos = 0;

    public InvitePosterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_invite_poster, parent, false);
        return new InvitePosterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind sets the highlight one way or the other, so a recycled holder never keeps a
        // stale highlight. For example, with pos at 2 only position 2 shows poster_bg_iv.
        if (pos == position) {
            ((InvitePosterHolder) holder).poster_bg_iv.setVisibility(View.VISIBLE);
        } else {
            ((InvitePosterHolder) holder).poster_bg_iv.setVisibility(View.GONE);
        }
        InvitePosterHolder ho = (InvitePosterHolder) holder;
        ho.invite_poster_iv.setImageResource(list.get(position));
        ho.invite_poster_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                // A full refresh is needed because the previously selected row must lose its
                // highlight as well as this row gaining it. The listener is called after pos is
                // updated.
                notifyDataSetChanged();
                if (onInvitePosterClick != null) {
                    onInvitePosterClick.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list by reference and does not notify the view.
     */
    public void addData(List<Integer> list) {
        this.list = list;
    }

    public void setOnInvitePosterClick(OnInvitePosterClick onInvitePosterClick) {
        this.onInvitePosterClick = onInvitePosterClick;
    }

    public interface OnInvitePosterClick {
        void onItemClick(int pos);
    }

    public class InvitePosterHolder extends RecyclerView.ViewHolder {

        ImageView invite_poster_iv;

        ImageView poster_bg_iv;

        public InvitePosterHolder(@NonNull View itemView) {
            super(itemView);
            invite_poster_iv = itemView.findViewById(R.id.invite_poster_iv);
            poster_bg_iv = itemView.findViewById(R.id.poster_bg_iv);
        }
    }
}
