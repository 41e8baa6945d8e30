/*
 * Lists pupils in a RecyclerView. Each row shows a portrait, nickname, id and status, with
 * formatted counts, money amounts and times in a details section that can be shown or hidden per
 * row. Whether a row is expanded comes only from its bean's isOpen flag, and the adapter never
 * changes that flag itself. A click on a row's view-more area only reports the position to the
 * registered listener. Data arrives through addData, which keeps the caller's list and does not
 * notify the view.
 */
package com.synovex.bhz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.synovex.bhz.R;
import com.synovex.bhz.bean.PupilWorkListBean;
import com.synovex.bhz.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class InquireFragmentWorkAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so binding and counting work before addData is called. It is replaced, not
     * filled, by addData.
     */
    private List<PupilWorkListBean.ListBean> list = new ArrayList<>();
    private Context mContext;
    private OnInquireItemClickListener onInquireItemClickListener;

    public InquireFragmentWorkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_inquire_work_fragment, parent, false);
        return new InquireHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PupilWorkListBean.ListBean dataBean = list.get(position);

        InquireHolder ho = (InquireHolder) holder;
        Glide.with(mContext)
                .load(dataBean.getHead())
                .apply(GlideUtil.portraitOptions())
                .into(ho.user_icon_iv);
        ho.user_wx_name_tv.setText(dataBean.getNickname());
        // String.format with %s accepts any type and prints its string form, and a null value
        // prints as the text null. For example, pupil id 1024 gives "ID 1024".
        ho.user_id_tv.setText(String.format("ID %s", dataBean.getPupilId()));
        ho.user_type_tv.setText(dataBean.getStatusText());
        // Each label wraps its value in fixed text. For example, a withdraw count of 3 shows as
        // 提现： 3 次, and a balance of 12.5 shows as 余额：12.5元.
        ho.itme_tv.setText(String.format("提现： %s 次", dataBean.getWithdrawNum()));
        ho.accruing_amounts_tv.setText(String.format("%s元", dataBean.getAccumulativeContribution()));
        ho.cash_withdrawal_amount_tv.setText(String.format("%s元", dataBean.getWithdrawMoney()));
        ho.number_tv.setText(String.format("%s人", dataBean.getPupilNum()));
        ho.trid_tv.setText(String.format("最近3天贡献(含徒孙)：%s", dataBean.getContributionLast3Day()));
        ho.yesterday_tv.setText(String.format("最近干活：%s", dataBean.getLastWorkAt()));
        ho.balance_tv.setText(String.format("余额：%s元", dataBean.getBalance()));
        ho.date_tv.setText(String.format("注册时间：%s", dataBean.getRegisterTime()));
        ho.finally_tv.setText(String.format("最后一次提现时间：%s", dataBean.getLastWithdrawTime()));
        // Both branches set both views, so a recycled holder never keeps the expanded state of the
        // row it showed before. bg_view is visible only while the details are collapsed.
        if (list.get(position).isOpen()) {
            ho.user_context_ll.setVisibility(View.VISIBLE);
            ho.bg_view.setVisibility(View.GONE);
        } else {
            ho.user_context_ll.setVisibility(View.GONE);
            ho.bg_view.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on each bind, replacing the one from the holder's previous
        // row. It captures the position as it was at this bind.
        ho.view_more_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a click on view_more_ll does nothing.
                if (onInquireItemClickListener != null) {
                    onInquireItemClickListener.onOkClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Stores the caller's list by reference. The caller must notify the adapter afterwards for
     * rows to redraw.
     */
    public void addData(List<PupilWorkListBean.ListBean> list) {
        this.list = list;
    }

    public void setOnInquireItemListener(OnInquireItemClickListener onInquireItemClickListener) {
        this.onInquireItemClickListener = onInquireItemClickListener;
    }

    public interface OnInquireItemClickListener {
        void onOkClick(int pos);
    }

    /**
     * Holds the row's views, found once by id in the constructor so that binding does not search
     * the view tree again.
     */
    public class InquireHolder extends RecyclerView.ViewHolder {
        ImageView user_icon_iv;

        TextView user_wx_name_tv;

        TextView user_id_tv;

        TextView user_type_tv;

        LinearLayout user_context_ll;

        LinearLayout view_more_ll;

        View bg_view;

        TextView itme_tv;

        TextView accruing_amounts_tv;

        TextView cash_withdrawal_amount_tv;

        TextView number_tv;

        TextView trid_tv;

        TextView yesterday_tv;

        TextView balance_tv;

        TextView date_tv;

        TextView finally_tv;

        public InquireHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null for an id absent from the inflated layout, and that would
            // only surface as a NullPointerException when onBindViewHolder uses the field.
            user_icon_iv = itemView.findViewById(R.id.user_icon_iv);
            user_wx_name_tv = itemView.findViewById(R.id.user_wx_name_tv);
            user_id_tv = itemView.findViewById(R.id.user_id_tv);
            user_type_tv = itemView.findViewById(R.id.user_type_tv);
            user_context_ll = itemView.findViewById(R.id.user_context_ll);
            view_more_ll = itemView.findViewById(R.id.view_more_ll);
            bg_view = itemView.findViewById(R.id.bg_view);
            itme_tv = itemView.findViewById(R.id.itme_tv);
            accruing_amounts_tv = itemView.findViewById(R.id.accruing_amounts_tv);
            cash_withdrawal_amount_tv = itemView.findViewById(R.id.cash_withdrawal_amount_tv);
            number_tv = itemView.findViewById(R.id.number_tv);
            trid_tv = itemView.findViewById(R.id.trid_tv);
            yesterday_tv = itemView.findViewById(R.id.yesterday_tv);
            balance_tv = itemView.findViewById(R.id.balance_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            finally_tv = itemView.findViewById(R.id.finally_tv);

        }
    }
}
