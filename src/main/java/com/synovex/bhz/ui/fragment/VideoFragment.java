/*
 * Shows video articles in a two-column staggered grid with pull-up paging. initView attaches the
 * adapter to video_list. initData turns off pull-to-refresh, installs the load-more handler and
 * requests the first page. page is shared by the load-more handler, which advances it before each
 * request, and by onFault, which steps it back. Every successful response is appended to
 * video_list.
 */
package com.synovex.bhz.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.HomeWaterfallAdapter;
import com.synovex.bhz.base.BaseFragment;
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
 * 视频：视频文章两列瀑布流，上拉加载下一页，点开进入视频页（VideoActivity）
 */
public class VideoFragment extends BaseFragment {

    private RecyclerView recycler_view;
    private SmartRefreshLayout refresh_layout;
    private HomeWaterfallAdapter homeWaterfallAdapter;
    private List<ArticleListBean.ListBean> video_list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; the first request in initData uses 1, and each pull-up
     * increments it before asking.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        super.initView();
        recycler_view = getView().findViewById(R.id.recycler_view);
        refresh_layout = getView().findViewById(R.id.refresh_layout);
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        homeWaterfallAdapter = new HomeWaterfallAdapter(getContext());
        homeWaterfallAdapter.addData(video_list);
        recycler_view.setAdapter(homeWaterfallAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Refresh is off, so the list only grows; nothing here clears video_list.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request: from page 1, the first pull asks for page 2 with
            // size 10.
            page++;
            invokeVideoList();
            refreshLayout.finishLoadMore();
        });
        invokeVideoList();
    }

    /**
     * 视频列表
     */
    private void invokeVideoList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        BaseSubscribe.videoList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleListBean articleListBean = GsonUtil.fromJson(result, ArticleListBean.class);
                // A null body or list adds nothing and leaves page advanced.
                if (articleListBean == null || articleListBean.getList() == null) {
                    return;
                }
                video_list.addAll(articleListBean.getList());
                homeWaterfallAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                baseToast.showToast(errorMsg);
            }
        }));
    }
}
