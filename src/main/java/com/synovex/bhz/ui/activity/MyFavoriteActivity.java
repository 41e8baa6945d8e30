/*
 * Lists the user's collected articles with pull-to-refresh and load-more paging. Refresh sets page
 * to 1 and load-more increments it before calling invokeArticleCollectionList, which sends page
 * and size and, on success, replaces the list when page is 1 or appends to it otherwise.
 */
package com.synovex.bhz.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.CollectionListAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏：收藏的文章，点击进入文章详情
 */
public class MyFavoriteActivity extends BaseActivity {

    private SmartRefreshLayout refresh_layout;
    private CollectionListAdapter collectionListAdapter;
    /**
     * Handed to collectionListAdapter once in initView and afterwards only cleared or extended, so
     * it stays final.
     */
    private final List<ArticleListBean.ListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Also the page size sent to the server: 10 rows per page.
     */
    private final int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("我的收藏");
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        collectionListAdapter = new CollectionListAdapter(this);
        collectionListAdapter.addData(list);
        recycler_view.setAdapter(collectionListAdapter);
        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            invokeArticleCollectionList();
            // finishRefresh stops the spinner as soon as the request is queued, not when the
            // response lands.
            refreshLayout.finishRefresh();
        });
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            invokeArticleCollectionList();
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is fetched once on open; later loads come only from the refresh layout's
        // listeners.
        invokeArticleCollectionList();
    }

    /**
     * 收藏列表
     */
    private void invokeArticleCollectionList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        BaseSubscribe.articleCollectionList(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleListBean bean = GsonUtil.fromJson(result, ArticleListBean.class);
                // Example: a refresh sets page to 1, so the old rows stay on screen until this
                // response clears them and adds up to 10 new ones.
                if (page == 1) {
                    list.clear();
                }
                // A null parse or a missing list still clears on page 1, leaving an empty list,
                // and adds nothing on later pages.
                if (bean != null && bean.getList() != null) {
                    list.addAll(bean.getList());
                }
                collectionListAdapter.notifyDataSetChanged();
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
