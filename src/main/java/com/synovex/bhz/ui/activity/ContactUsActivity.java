/*
 * Shows the customer-service contact list and copies an entry to the clipboard when its copy
 * button is tapped. initView binds a CommonAdapter to the list field, initData requests the
 * contacts through BaseSubscribe, and the success callback refills that same list in place and
 * notifies the adapter, so the list field must stay the object passed to the adapter.
 */
package com.synovex.bhz.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.CustomerServiceBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系我们：客服号列表，点击复制
 */
public class ContactUsActivity extends BaseActivity {

    /**
     * Filled in place by the success callback and handed to the adapter at construction; keep the
     * same object.
     */
    private final List<CustomerServiceBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<CustomerServiceBean.ListBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("联系我们");
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<CustomerServiceBean.ListBean>(this, R.layout.item_contact_us, list) {
            @Override
            protected void convert(ViewHolder holder, CustomerServiceBean.ListBean bean, int position) {
                TextView qq_tv = holder.getView(R.id.qq_tv);
                qq_tv.setText(String.format("客服微信号：%s", bean.getQq()));
                // Each bound row sets its own click listener capturing that row's bean, so the
                // copied text is the value shown on that row.
                holder.getView(R.id.copy_tv).setOnClickListener(v -> {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The clip label is null; only the plain-text getQq value is copied.
                    cm.setPrimaryClip(ClipData.newPlainText(null, bean.getQq()));
                    baseToast.showToast("复制成功");
                });
            }
        };
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        invokeCustomerServices();
    }

    /**
     * 获取客服
     */
    private void invokeCustomerServices() {
        BaseSubscribe.customerServices(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                CustomerServiceBean bean = GsonUtil.fromJson(result, CustomerServiceBean.class);
                // A null parse result or a missing list keeps whatever rows are already shown.
                if (bean == null || bean.getList() == null) {
                    return;
                }
                // Clearing first means a reload replaces rows rather than appending duplicates.
                list.clear();
                list.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }, this, false));
    }
}
