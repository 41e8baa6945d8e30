/*
 * Shows one category's articles as a two-column staggered grid, loaded 10 at a time with load-more
 * paging. Load-more raises page before each request and a failed request lowers it again. A page 1
 * response replaces card_list, while later pages are appended. A scroll listener recomputes the
 * column assignments when scrolling stops near the top, so items there do not swap columns.
 */
package com.synovex.bhz.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.HomeWaterfallAdapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.component.view.StaggeredDividerItemDecoration;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleVideoFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Category id for each request; stays null with the no-argument constructor and then falls
     * back to "1" in invokeArticleList.
     */
    private String id;
    private int page = 1;
    private int size = 10;
    private HomeWaterfallAdapter homeWaterfallAdapter;
    private List<ArticleListBean.ListBean> card_list = new ArrayList<>();

    public ArticleVideoFragment(){
    }

    public ArticleVideoFragment(String id){
        this.id = id;
    }

    @Override
    protected int getLayoutId() {
        // Same layout as the list version; only the layout manager and the adapter differ.
        return R.layout.article_fragment_media;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        invokeArticleList();
    }

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; onFault steps it back if the request fails.
                page++;
                invokeArticleList();
                // The loading indicator closes at once, before the response arrives.
                refreshLayout.finishLoadMore();
            }
        });
        refresh_layout.setEnableRefresh(false);
    }

    private void initRecyclerView(){
        // Two columns, with items stacked vertically in each.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置间隔样式，避免因加载数据和children的大小不同导致左右不对称
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //初始化recyclerView
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 3, 2));
        //防止item 交换，
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // One slot per column, matching the span count of 2.
                int[] firstPositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                // Once scrolling has stopped with item 1 as the first fully visible item of either
                // column, the span assignments are recomputed and the top items are laid out
                // again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (firstPositions[0] == 1 || firstPositions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        homeWaterfallAdapter = new HomeWaterfallAdapter(getContext());
        recycler_view.setAdapter(homeWaterfallAdapter);
        // card_list is handed to the adapter once; later responses change it and then notify the
        // adapter.
        homeWaterfallAdapter.addData(card_list);
    }

    private void invokeArticleList(){
        if(TextUtils.isEmpty(id)){
            id = "1";
        }
        HashMap<String,String>mHashMap = new HashMap<>();
        mHashMap.put("categoryId", id);
        mHashMap.put("page", String.valueOf(page));
        mHashMap.put("size", String.valueOf(size));
        BaseSubscribe.articleList(mHashMap,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleListBean articleListBean = GsonUtil.fromJson(result,ArticleListBean.class);
                // A page 1 response replaces the grid's items, while later pages are appended
                // after the existing ones.
                if (page == 1){
                    card_list.clear();
                }
                if (articleListBean != null){
                    if (articleListBean.getList() != null && articleListBean.getList().size() > 0){
                        card_list.addAll(articleListBean.getList());
                    }
                }
                homeWaterfallAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFault(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                baseToast.showToast(errorMsg);
            }
        },getContext(),false));
    }
}
