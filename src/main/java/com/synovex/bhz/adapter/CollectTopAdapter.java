/*
 * Shows category names from CategoryListBean as tappable rows and reports the tapped position
 * through OnCollectTopItemClickListener. The list field has no initial value, so addData must be
 * called before RecyclerView asks for the item count.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.bean.CategoryListBean;

import java.util.List;

public class CollectTopAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnCollectTopItemClickListener onCollectTopItemClickListener;
    /**
     * Null until addData supplies a list; from then on it is the caller's list by reference.
     */
    private List<CategoryListBean> list;

    public CollectTopAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_collect_top, parent, false);
        return new CollectTopHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CollectTopHolder new_holder = (CollectTopHolder) holder;

        // Only the name is shown; no other field of the bean is read here.
        new_holder.collect_top_tv.setText(list.get(position).getName());

        // The position captured at bind time is passed on; with no listener set, taps are ignored.
        new_holder.collect_top_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectTopItemClickListener != null) {
                    onCollectTopItemClickListener.onOkClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(List<CategoryListBean> list) {
        this.list = list;
    }

    /**
     * Caches the row container and its label after inflation.
     */
    public class CollectTopHolder extends RecyclerView.ViewHolder {
        LinearLayout collect_top_ll;
        TextView collect_top_tv;

        public CollectTopHolder(View itemView) {
            super(itemView);
            collect_top_ll = itemView.findViewById(R.id.collect_top_ll);
            collect_top_tv = itemView.findViewById(R.id.collect_top_tv);
        }
    }

    public void setOnCollectTopItemListener(OnCollectTopItemClickListener listener) {
        onCollectTopItemClickListener = listener;
    }

    /**
     * A single callback carrying the tapped row's position.
     */
    public interface OnCollectTopItemClickListener {
        void onOkClick(int position);
    }
}
