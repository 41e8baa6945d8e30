/*
 * Shows one type of pupil work list in a single-column RecyclerView, a page of size rows at a
 * time, filtered by a search value that arrives over EventBus. initData wires load-more, the
 * adapter and the row click handler, then fetches page 1 after 300 ms. Load-more bumps page and
 * fetches again, and an InquireWorkEvent resets page to 1 and fetches with the new search. Every
 * fetch goes through invokePupilWorkList, whose reply replaces card_list on page 1 and appends to
 * it otherwise. The fragment is registered with EventBus from onCreate to onDestroy.
 */
package com.synovex.bhz.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.InquireFragmentWorkAdapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.PupilWorkListBean;
import com.synovex.bhz.event.InquireWorkEvent;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquireWorkFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private List<PupilWorkListBean.ListBean> card_list;
    private InquireFragmentWorkAdapter myAdapter;

    /**
     * Sent as the type parameter on every request; it stays empty when the no-argument constructor
     * is used.
     */
    private String type = "";
    private String search = "";
    public InquireWorkFragment(){ }

    public InquireWorkFragment(String type){
        this.type=type;
    }

    /**
     * 1-based page number sent with each request; size is the page length, 10 rows.
     */
    private int page = 1;
    private int size = 10;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a repeated onCreate on the same instance from registering it twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquire_work;
    }

    @Override
    protected void initView() {
        super.initView();
        refresh_layout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request; a failed request rolls it back.
                page++;
                invokePupilWorkList();
                // Called right after the request is sent, so the footer closes without waiting for
                // the reply.
                refreshLayout.finishLoadMore();
            }
        });
        card_list = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        myAdapter = new InquireFragmentWorkAdapter(getActivity());
        recycler_view.setAdapter(myAdapter);
        myAdapter.addData(card_list);

        myAdapter.setOnInquireItemListener(new InquireFragmentWorkAdapter.OnInquireItemClickListener() {
            @Override
            public void onOkClick(int pos) {
                // Only one row is open at a time: tapping row 2 of 5 closes all five rows, then
                // opens row 2.
                for (int i = 0; i < card_list.size(); i++) {
                    card_list.get(i).setOpen(false);
                }
                card_list.get(pos).setOpen(true);
                myAdapter.notifyDataSetChanged();
            }
        });

        // The first page is fetched 300 ms after setup rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                invokePupilWorkList();
            }
        },300);
    }


    /**
     * @desc eventbus MAIN
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InquireWorkEvent event) {
        // Back to page 1 so the reply replaces the list instead of appending to it.
        page=1;
        search=event.getSearch();
        invokePupilWorkList();
    }


    /**
     * @desc 获得学员作品榜列表。
     */
    private void invokePupilWorkList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        // An 11-character search is sent as phone and any other non-empty one as pupilId, for
        // example "12345"; an empty search sends neither key.
        if(!TextUtils.isEmpty(search))
            if(search.length()==11) map.put("phone", search);
            else map.put("pupilId", search);
        // A reply for a search that a newer one replaced is dropped.
        final String requestSearch = search;
        BaseSubscribe.pupilWorkList(map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.equals(requestSearch, search)) return;
                PupilWorkListBean bean = GsonUtil.fromJson(result, PupilWorkListBean.class);
                //先清除数据
                if(page==1)card_list.clear();
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    card_list.addAll(bean.getList());
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                baseToast.showToast(errorMsg);
            }
        }, getActivity(), true));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the check skips the call when the fragment is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
