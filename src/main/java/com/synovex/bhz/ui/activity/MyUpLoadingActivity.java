/*
 * Lists the user's uploaded articles in pages of ten. initView sets up the adapter over list;
 * initData reads the "type" extra, attaches the refresh and load-more listeners and loads page 1;
 * invokeUploadArticleList replaces list on page 1 or appends later pages before notifying the
 * adapter. The top bar's right button either closes this screen or opens UploadingActivity,
 * depending on type.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.MyUpLoadingAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的上传：上传过的文章和审核状态，下拉刷新，上拉加载下一页。
 * 从上传页打开时 type 为 "1"，右上角“上传”直接返回上传页。
 */
public class MyUpLoadingActivity extends BaseActivity {

    private RecyclerView recycler_view;
    private SmartRefreshLayout refresh_layout;
    private MyUpLoadingAdapter myUpLoadingAdapter;
    private List<ArticleListBean.ListBean> list = new ArrayList<>();
    private int page = 1;
    private int size = 10;
    /**
     * Read in initData; null when the extra is absent, which the right-button check treats like
     * any value other than "1".
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_up_loading;
    }

    @Override
    protected void topBarOnRightClick() {
        super.topBarOnRightClick();
        // Calling equals on the literal keeps a missing extra from throwing.
        if ("1".equals(type)) {
            finish();
        } else {
            Intent intent = new Intent(this, UploadingActivity.class);
            intent.putExtra("myType", "1");
            startActivity(intent);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("我的上传");
        baseTopBar.setRightText("上传");
        recycler_view = findViewById(R.id.recycler_view);
        refresh_layout = findViewById(R.id.refresh_layout);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        myUpLoadingAdapter = new MyUpLoadingAdapter(this);
        // The adapter receives list while it is still empty; rows appear only after a response
        // fills list and notifies.
        myUpLoadingAdapter.addData(list);
        recycler_view.setAdapter(myUpLoadingAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        // Listeners are attached here, not in initView, but they use the refresh_layout found in
        // initView, so initView must run first.
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            invokeUploadArticleList();
            refreshLayout.finishRefresh();
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Example: from page 2, load-more asks for page 3; if that request fails, onFault
            // returns page to 2.
            page++;
            invokeUploadArticleList();
            // finishLoadMore is called immediately, before the response.
            refreshLayout.finishLoadMore();
        });
        invokeUploadArticleList();
    }

    private void invokeUploadArticleList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        BaseSubscribe.uploadArticleList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleListBean bean = GsonUtil.fromJson(result, ArticleListBean.class);
                if (page == 1) {
                    list.clear();
                }
                // A null parse still clears the list on page 1 but appends nothing on later pages.
                if (bean != null && bean.getList() != null) {
                    list.addAll(bean.getList());
                }
                myUpLoadingAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                baseToast.showToast(errorMsg);
            }
        }, this, false));
    }
}
