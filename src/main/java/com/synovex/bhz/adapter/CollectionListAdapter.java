/*
 * Shows an article list in which each row carries a title, a per-read reward, the amount already
 * paid out, a cover image and an optional hot marker. Tapping a row opens
 * TransmitMakeMoneyActivity for that article. ButterKnife finds the row views through the
 * HomeListHolder_ViewBinding class when a holder is created, so onBindViewHolder only fills
 * content. The caller supplies articles with addData, and the adapter's Context both loads covers
 * through Glide and starts the detail activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.ui.activity.TransmitMakeMoneyActivity;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private OnHomeListItemClickListener onHomeListItemClickListener;
    /**
     * Starts empty so the count is zero before addData; afterwards it is the caller's list, not a
     * copy.
     */
    private List<ArticleListBean.ListBean> list = new ArrayList<>();

    public CollectionListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_list, parent, false);
        return new HomeListHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ArticleListBean.ListBean bean = list.get(position);

        HomeListHolder new_holder = (HomeListHolder) holder;

        new_holder.home_list_context_tv.setText(bean.getTitle());
        // String concatenation joins the money value with a fixed per-read suffix and the paid-out
        // value with a fixed prefix.
        new_holder.home_list_money_tv.setText(bean.getMoney() + "/阅读");
        new_holder.home_list_go_money_tv.setText("已发" + bean.getForwardMoney());

        Glide.with(mContext).
                load(bean.getCoverUrl()).
                apply(GlideUtil.newsOptions()).
                into(new_holder.home_list_image_iv);

        // isIsHot is a boxed Boolean, so the null check comes first and a missing flag counts as
        // not hot instead of throwing on unboxing. INVISIBLE keeps the marker's space so the rows
        // line up.
        if (bean.isIsHot() != null && bean.isIsHot()) {
            new_holder.hot_flag_ll.setVisibility(View.VISIBLE);
        } else {
            new_holder.hot_flag_ll.setVisibility(View.INVISIBLE);
        }


        //点击进入到详情
        new_holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击详情
                Intent intent = new Intent(mContext, TransmitMakeMoneyActivity.class);
                // The id is passed as a String under the key "id", so the receiving activity has
                // to read it as a string extra.
                intent.putExtra("id", String.valueOf(bean.getId()));
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(List<ArticleListBean.ListBean> list) {
        this.list = list;
    }

    public class HomeListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_list_image_iv)
        ImageView home_list_image_iv;
        @BindView(R.id.home_list_context_tv)
        TextView home_list_context_tv;
        @BindView(R.id.home_list_money_tv)
        TextView home_list_money_tv;
        @BindView(R.id.home_list_go_money_tv)
        TextView home_list_go_money_tv;
        @BindView(R.id.home_line_view)
        View home_line_view;
        @BindView(R.id.item_rl)
        RelativeLayout item_rl;
        @BindView(R.id.hot_flag_ll)
        View hot_flag_ll;

        public HomeListHolder(View itemView) {

            super(itemView);

            // Fills the @BindView fields, and throws if a required view is absent from
            // item_home_list.
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnHomeListItemListener(OnHomeListItemClickListener listener) {
        onHomeListItemClickListener = listener;
    }

    public interface OnHomeListItemClickListener {
        void onOkClick(boolean temp, int position);

        void onItemClick(int position);
    }
}
