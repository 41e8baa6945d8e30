/*
 * Shows one category's articles as a vertical list, loaded 10 at a time. initView builds the list
 * and requests the current page; initData resets page to 1 and wires load-more, which raises page
 * and requests again. A page 1 response replaces card_list, a later page is appended, and the
 * adapter is then notified.
 */
package com.synovex.bhz.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.HomeListAdapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleMediaFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Category id sent with each request; the no-argument constructor leaves it null, and the
     * request then falls back to "1".
     */
    private String id;
    /**
     * Page number of the next request, starting at 1; raised by load-more and lowered again when a
     * load-more fails.
     */
    private int page = 1;
    private int size = 10;
    private HomeListAdapter homeListAdapter;
    private List<ArticleListBean.ListBean> card_list = new ArrayList<>();

    public ArticleMediaFragment(){
    }

    public ArticleMediaFragment(String id){
        this.id = id;
    }

    @Override
    protected int getLayoutId() {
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
                // page is advanced before the request is sent; a failed load-more rolls it back.
                page++;
                invokeArticleList();
                // The loading indicator closes at once; new items appear when the response
                // arrives.
                refreshLayout.finishLoadMore();
            }
        });
        // Only load-more is enabled; pull-to-refresh is switched off.
        refresh_layout.setEnableRefresh(false);
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        homeListAdapter = new HomeListAdapter(getContext());
        recycler_view.setAdapter(homeListAdapter);
        // card_list is handed to the adapter once; later responses change card_list and then
        // notify the adapter.
        homeListAdapter.addData(card_list);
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
                // Page 1 replaces what is shown; for example, a page 2 response with 10 articles
                // grows the list from 10 to 20 items.
                if (page == 1){
                    card_list.clear();
                }
                if (articleListBean != null){
                    // An empty page leaves the list unchanged, but the adapter is still notified.
                    if (articleListBean.getList() != null && articleListBean.getList().size() > 0){
                        card_list.addAll(articleListBean.getList());
                    }
                }
                homeListAdapter.notifyDataSetChanged();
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
