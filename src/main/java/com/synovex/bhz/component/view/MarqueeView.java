/*
 * A RecyclerView that scrolls itself sideways by 2 px every 16 ms, about 125 px per second, while
 * attached to a window; it starts on attach and stops on detach. Its InnerAdapter makes a short
 * notice list look endless by reporting Integer.MAX_VALUE items and mapping each position back
 * into the list. scrollBy moves only along x, so a horizontal layout manager is needed.
 */
package com.synovex.bhz.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;

import java.util.List;

/**
 * 跑马灯：横向不停滚动的公告列表
 */
public class MarqueeView extends RecyclerView {

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollBy(2, 0);
            postDelayed(this, 16);
        }
    };

    public MarqueeView(@NonNull Context context) {
        super(context);
    }

    public MarqueeView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancelled in onDetachedFromWindow, so the loop stops posting once the view leaves the
        // window.
        postDelayed(scrollTask, 16);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * 公告循环显示
     */
    public static class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.MarqueeHolder> {
        private final List<String> list;
        private final Context mContext;

        public InnerAdapter(List<String> list, Context context) {
            this.list = list;
            this.mContext = context;
        }

        @NonNull
        @Override
        public MarqueeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MarqueeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_marquee, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MarqueeHolder holder, int position) {
            // Wraps around with a modulo, so with three notices position 7 shows notice 1.
            holder.marquee_tv.setText(list.get(position % list.size()));
        }

        @Override
        public int getItemCount() {
            // An empty list reports 0 items, so onBindViewHolder never takes a modulo of zero.
            return list.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        static class MarqueeHolder extends RecyclerView.ViewHolder {
            TextView marquee_tv;

            MarqueeHolder(View itemView) {
                super(itemView);
                marquee_tv = itemView.findViewById(R.id.marquee_tv);
            }
        }
    }
}
