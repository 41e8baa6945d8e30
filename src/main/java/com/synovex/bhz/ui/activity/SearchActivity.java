/*
 * Searches the user's collected articles by title and keeps a saved list of past keywords.
 * initData reads the history from shared preferences as a JSON string array. Every change to it,
 * whether a new search or a deletion, goes through saveHistory, which writes the whole list back
 * and refreshes the history view. A search, typed or tapped from history, first moves its keyword
 * to the front of the history. It then requests matching collections, replaces the result list and
 * shows the empty view when nothing comes back.
 */
package com.synovex.bhz.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.CollectSeekAdapter;
import com.synovex.bhz.adapter.CollectionListAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索：按标题搜索收藏的文章；搜索词记入历史（点历史再搜一次，点叉删除）
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;                                        //无结果
    @BindView(R.id.collect_seek_recyclerview)
    RecyclerView collect_seek_recyclerview;                       //搜索历史
    @BindView(R.id.grow_seek_et)
    EditText grow_seek_et;
    @BindView(R.id.seek_ok_ll)
    LinearLayout seek_ok_ll;                                      //搜索按钮
    @BindView(R.id.seek_wod_ll)
    LinearLayout seek_wod_ll;
    @BindView(R.id.collect_back_iv)
    ImageView collect_back_iv;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.my_collect_collect_recyclerview)
    RecyclerView my_collect_collect_recyclerview;                 //搜索结果

    private CollectSeekAdapter collectSeekAdapter;
    private CollectionListAdapter collectionListAdapter;
    /**
     * Searched keywords, most recent first and without duplicates; backs the history adapter and
     * is saved under "search_history".
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Current search results; cleared and refilled on each successful search.
     */
    private List<ArticleListBean.ListBean> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        super.initView();
        hideBaseTopBar();
        collect_seek_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        collectSeekAdapter = new CollectSeekAdapter(this);
        // Both lists are still empty here: history is filled in initData and results after each
        // search.
        collectSeekAdapter.addData(historyList);
        collect_seek_recyclerview.setAdapter(collectSeekAdapter);
        my_collect_collect_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        collectionListAdapter = new CollectionListAdapter(this);
        collectionListAdapter.addData(resultList);
        my_collect_collect_recyclerview.setAdapter(collectionListAdapter);

        collect_back_iv.setOnClickListener(v -> finish());
        // Typed input is trimmed, so a query of only spaces counts as empty and search rejects it.
        seek_ok_ll.setOnClickListener(v -> search(grow_seek_et.getText().toString().trim()));
        collectSeekAdapter.setOnCollectSeekItemListener(new CollectSeekAdapter.OnCollectSeekItemClickListener() {
            @Override
            public void onOkClick(int position) {
                // position indexes historyList directly; search then moves this keyword to index
                // 0.
                String keyword = historyList.get(position);
                grow_seek_et.setText(keyword);
                search(keyword);
            }

            @Override
            public void onDelClick(int position) {
                // Removes by index and saves at once, so the deletion survives a restart.
                historyList.remove(position);
                saveHistory();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing key yields "", which GsonUtil.fromJson turns into null, so a first launch
        // starts with empty history; stored text that does not parse also gives null.
        String[] history = GsonUtil.fromJson(SharedPreferencesUtil.getSharedPreferencesData(this, "search_history"), String[].class);
        if (history != null) {
            historyList.addAll(Arrays.asList(history));
        }
        collectSeekAdapter.notifyDataSetChanged();
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            baseToast.showToast("请输入搜索内容");
            return;
        }
        // 最近的搜索词排在最前，不重复
        historyList.remove(keyword);
        // Removing before inserting keeps a single copy: history [a, b, c] searched for b becomes
        // [b, a, c], and a new keyword d gives [d, a, b, c]. The list has no size limit.
        historyList.add(0, keyword);
        saveHistory();
        invokeSearch(keyword);
    }

    private void saveHistory() {
        // Serializes the whole list on each change; shared preferences apply the write in the
        // background.
        SharedPreferencesUtil.setSharedPreferencesData(this, "search_history", new Gson().toJson(historyList));
        collectSeekAdapter.notifyDataSetChanged();
    }

    private void invokeSearch(String keyword) {
        HashMap<String, String> map = new HashMap<>();
        // The server filters collections by the "title" parameter.
        map.put("title", keyword);
        BaseSubscribe.articleCollectionList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleListBean bean = GsonUtil.fromJson(result, ArticleListBean.class);
                // Clearing first means a search never shows items from the previous query; a null
                // body or list shows as no results.
                resultList.clear();
                if (bean != null && bean.getList() != null) {
                    resultList.addAll(bean.getList());
                }
                collectionListAdapter.notifyDataSetChanged();
                empty_ll.setVisibility(resultList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed search keeps the earlier results and the empty view's state.
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }
}
