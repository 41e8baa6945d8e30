/*
 * Shows saved search terms as a list of plain strings, each row with a tap area for the term and a
 * separate close control. Both taps are forwarded by position through the single
 * OnCollectSeekItemClickListener. The caller therefore decides what choosing or deleting a term
 * does, and must update the list and refresh the view itself.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;

import java.util.ArrayList;
import java.util.List;

public class CollectSeekAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnCollectSeekItemClickListener onCollectSeekItemClickListener;
    /**
     * Starts empty so getItemCount returns zero before addData is called.
     */
    private List<String> list = new ArrayList<>();

    public CollectSeekAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_collect_seek, parent, false);
        return new CollectSeekHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CollectSeekHolder new_holder = (CollectSeekHolder) holder;
        new_holder.title_tv.setText(list.get(position));

        // The row area reports onOkClick and the close control reports onDelClick. Both read the
        // listener field at tap time, so a listener set after binding still receives taps.
        new_holder.item_ok_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectSeekItemClickListener != null) {
                    onCollectSeekItemClickListener.onOkClick(position);
                }
            }
        });

        new_holder.close_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectSeekItemClickListener != null) {
                    onCollectSeekItemClickListener.onDelClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the caller's list itself, so later edits the caller makes to it show up on the next
     * bind.
     */
    public void addData(List<String> list) {
        this.list = list;
    }

    public class CollectSeekHolder extends RecyclerView.ViewHolder {
        TextView title_tv;
        RelativeLayout item_ok_rl;
        LinearLayout close_ll;

        public CollectSeekHolder(View itemView) {
            super(itemView);
            item_ok_rl = itemView.findViewById(R.id.item_ok_rl);
            title_tv = itemView.findViewById(R.id.title_tv);
            close_ll = itemView.findViewById(R.id.close_ll);
        }
    }

    public void setOnCollectSeekItemListener(OnCollectSeekItemClickListener listener) {
        onCollectSeekItemClickListener = listener;
    }

    /**
     * onOkClick fires for the row area and onDelClick for the close control; both get the position
     * bound to that row.
     */
    public interface OnCollectSeekItemClickListener {
        void onOkClick(int position);

        void onDelClick(int position);
    }
}
