/*
 * Lists articles the user has uploaded. Each row shows the title, per-read money, review status,
 * cover image and a hot badge. Tapping a row shows a long toast about the review schedule if the
 * article is not yet approved. Otherwise it opens TransmitMakeMoneyActivity with the article id as
 * a string extra. The list comes in through addData and is read by position on each bind, and
 * navigation uses the stored context directly.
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
import com.synovex.bhz.util.EasyToast;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MyUpLoadingAdapter extends RecyclerView.Adapter{
    /**
     * Starts empty so getItemCount returns 0 before addData supplies the caller's list.
     */
    private List<ArticleListBean.ListBean> list = new ArrayList<>();
    private Context mContext;
    private OnUpItemClickListener onUpItemClickListener;

    public MyUpLoadingAdapter(Context mContext){
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_list,parent,false);
        return new UpHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleListBean.ListBean listBean = list.get(position);
        UpHolder ho = (UpHolder) holder;
        ho.home_list_context_tv.setText(listBean.getTitle());
        // %s prints whatever type getMoney returns. For example, 0.05 shows as 0.05/阅读.
        ho.home_list_money_tv.setText(String.format("%s/阅读",listBean.getMoney()));
        // The same isIsAudit flag also decides whether a tap opens the article or only shows the
        // review toast.
        ho.home_list_go_money_tv.setText(listBean.isIsAudit() ? "审核通过" : "审核中");
        Glide.with(mContext)
                .load(listBean.getCoverUrl())
                .apply(GlideUtil.newsOptions())
                .into(ho.home_list_image_iv);

        // isIsHot is a nullable Boolean. The null check runs first so that a missing value counts
        // as not hot instead of throwing when it is unboxed.
        if(listBean.isIsHot() != null && listBean.isIsHot()){
            ho.hot_flag_ll.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the badge's space, so row content does not shift between hot and
            // regular articles.
            ho.hot_flag_ll.setVisibility(View.INVISIBLE);
        }
        // The lambda captures this row's bean, so the audit check uses the bean bound to the row
        // at this bind.
        ho.item_rl.setOnClickListener(v -> {
            // Returning after the toast keeps an article still under review from opening the
            // activity.
            if(!listBean.isIsAudit()){
                EasyToast easy = new EasyToast(mContext);
                easy.showToast("正在审核中\n审核时间：周一到周六每天9点到18点，约1小时内审核完毕；\n可以提前准备上传文章，请自觉遵守国家法律法规", true);
                return;
            }
            // The id travels as a String under the key id, so the receiving activity has to read
            // it as a string extra.
            Intent intent = new Intent(mContext, TransmitMakeMoneyActivity.class);
            intent.putExtra("id",String.valueOf(listBean.getId()));
            // mContext should be an Activity, because Android refuses to start an activity from
            // another kind of Context unless FLAG_ACTIVITY_NEW_TASK is set, and it is not set
            // here.
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(List<ArticleListBean.ListBean> list){
        this.list = list;
    }

    public void setOnUpItemListener(OnUpItemClickListener onUpItemClickListener){
        this.onUpItemClickListener = onUpItemClickListener;
    }

    public interface OnUpItemClickListener{
        void onOkClick(boolean isChecked,int pos);
        void onItemClick(int pos);
    }

    /**
     * Holds the row's views, found once by id so that each bind only sets their contents.
     */
    public class UpHolder extends RecyclerView.ViewHolder{
        RelativeLayout item_rl;

        ImageView home_list_image_iv;

        TextView home_list_context_tv;

        TextView home_list_money_tv;

        TextView home_list_go_money_tv;

        View home_line_view;

        View hot_flag_ll;

        public UpHolder(@NonNull View itemView) {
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
