/*
 * Shows the article home screen: a wrapping row of category tabs above a ViewPager with one page
 * per category, plus search and upload buttons. invokeCategories fetches the categories into
 * categoryList, which both the tab adapter and the pager read. initViewPager then rebuilds the
 * pages. The selection state (mRvItemName, currentPosition) is shared, so a tab tap moves the
 * pager and a page swipe re-highlights the tab. initView must have run before a category response
 * arrives, since the response notifies mAdapter. Logged-in users also get a chain of popup dialogs
 * shown one after another, and the first open shows a red-envelope dialog once.
 */
package com.synovex.bhz.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.simple.SimplePageChangeAdapter;
import com.synovex.bhz.base.BaseFragment;
import com.synovex.bhz.bean.CategoryBean;
import com.synovex.bhz.bean.PopupWindowBean;
import com.synovex.bhz.component.dialog.NewRedEnvelopesDialog;
import com.synovex.bhz.component.dialog.PriceHikeDialog;
import com.synovex.bhz.component.dialog.TakeRewardDialog;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.activity.LoginWeChatActivity;
import com.synovex.bhz.ui.activity.SearchActivity;
import com.synovex.bhz.ui.activity.UploadingActivity;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章首页
 */
public class ArticleFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;                                   //中间页标题列表

    @BindView(R.id.seek_ok_ll)
    LinearLayout seek_ok_ll;                                      //搜索按钮

    @BindView(R.id.pull_ll)
    LinearLayout pull_ll;

    @BindView(R.id.home_up_loading_ll)
    LinearLayout home_up_loading_ll;                              //上传按钮

    @BindView(R.id.view_page)
    ViewPager viewPager;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;                             //刷新

    /**
     * Lays the tabs out left to right and wraps them onto new lines; configured in
     * initRecyclerView.
     */
    private FlexboxLayoutManager layoutManager;
    /**
     * Tab adapter built over categoryList in initRecyclerView; notified after each category load
     * and after each page change.
     */
    private CommonAdapter<CategoryBean.ListBean> mAdapter;
    /**
     * Categories from the last successful load, read by both the tab adapter and the pager;
     * cleared and refilled in place on each load rather than replaced.
     */
    private List<CategoryBean.ListBean>categoryList = new ArrayList<>();
    /**
     * Set to the first category's name on the first load and kept across refreshes, so a tab with
     * the same name stays highlighted after a reload.
     */
    private String mRvItemName = "";                              //当前选中标签文本
    /**
     * Index of the selected page, updated in onPageSelected and restored by initViewPager after
     * each rebuild; a reload does not reset it.
     */
    private int currentPosition = 0;
    /**
     * Pages in the same order as categoryList, one per category, so a tab index is also a page
     * index.
     */
    private List<Fragment> Lfragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both calls use the bound views, and initRecyclerView creates mAdapter, which the
        // category callback later notifies.
        initUI();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The category request is sent on every load; the popup chain is requested only for
        // logged-in users.
        invokeCategories();
        if (isLogin()){
            invokePopupWindows();
        }
        // The flag reads as false until it has been saved, so this branch runs only until the
        // first time it is stored as true below.
        if (!SharedPreferencesUtil.getBooleanSharedPreferencesData(getActivity(), "is_first_open_app", false)){
            NewRedEnvelopesDialog newRedEnvelopesDialog = new NewRedEnvelopesDialog(getActivity());
            newRedEnvelopesDialog.setOnBaseDialogListener(new NewRedEnvelopesDialog.OnBaseDialogListener() {
                @Override
                public void clickWeChat() {
                    // Opening the WeChat login screen also closes the host activity.
                    startActivity(new Intent(getActivity(), LoginWeChatActivity.class));
                    getActivity().finish();
                }
            });
            newRedEnvelopesDialog.show();
            // With both calls, neither a touch outside the dialog nor the back key dismisses it.
            newRedEnvelopesDialog.setCanceledOnTouchOutside(false);
            newRedEnvelopesDialog.setCancelable(false);
            // Saved right after showing, so the dialog does not come back even if the user leaves
            // without tapping anything; is_first_login is cleared at the same time.
            SharedPreferencesUtil.setSharedPreferencesData(getActivity(), "is_first_open_app", true);
            SharedPreferencesUtil.setSharedPreferencesData(getActivity(), "is_first_login", false);
        }
    }

    /**
     * Fetches the popups to show and links them into a chain, so that dismissing one dialog can
     * open the next.
     */
    private void invokePopupWindows(){
        BaseSubscribe.popUpWindows(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                PopupWindowBean bean = GsonUtil.fromJson(result,PopupWindowBean.class);
                if (bean != null){
                    if (bean.getList() != null && bean.getList().size() > 0){
                        // Links each entry to the one after it; for entries A, B, C the loop runs
                        // twice and sets A.next = B and B.next = C, leaving C's next as parsed. A
                        // one-entry list gets no links.
                        for (int i = 0; i < bean.getList().size() - 1; i++) {
                            bean.getList().get(i).setNext(bean.getList().get(i+1));
                        }
                        // Only the head is shown here; an empty or missing list shows nothing.
                        showNextDialog(bean.getList().get(0));
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * Only types 1 and 2 show a dialog; the chain advances on dismiss, and past an entry of any
     * other type at once.
     */
    private void showNextDialog(PopupWindowBean.ListBean mBean){
        if (mBean.getType() == 1){
            PriceHikeDialog priceHikeDialog = new PriceHikeDialog(getActivity());
            priceHikeDialog.setTitle(mBean.getTitle());
            priceHikeDialog.setContent(mBean.getContent());
            // A hasButton of 1 shows the confirm button; any other value hides it.
            if (mBean.getHasButton() == 1){
                priceHikeDialog.setShowConfirmButton(true);
            }else {
                priceHikeDialog.setShowConfirmButton(false);
            }
            priceHikeDialog.setCanceledOnTouchOutside(false);
            // The next entry opens only from onDismiss, so one dialog of the chain is on screen at
            // a time.
            priceHikeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (mBean.getNext() != null){
                        showNextDialog(mBean.getNext());
                    }
                }
            });
            priceHikeDialog.show();
        }else if (mBean.getType() == 2){
            TakeRewardDialog takeRewardDialog = new TakeRewardDialog(getActivity());
            // The entry's content text is passed as the amount.
            takeRewardDialog.setMoney(mBean.getContent());
            takeRewardDialog.setCanceledOnTouchOutside(false);
            takeRewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (mBean.getNext() != null){
                        showNextDialog(mBean.getNext());
                    }
                }
            });
            takeRewardDialog.show();
        }else if (mBean.getNext() != null){
            showNextDialog(mBean.getNext());
        }
    }

    public void initUI(){
        seek_ok_ll.setOnClickListener(this);
        pull_ll.setOnClickListener(this);
        home_up_loading_ll.setOnClickListener(this);
        // A pull reloads the categories and closes the refresh indicator at once, without waiting;
        // the tabs and pages are rebuilt when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                invokeCategories();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageStart("ArticleFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ArticleFragment");
    }

    /**
     * Rebuilds all pages from categoryList: a type 1 category gets an ArticleMediaFragment, any
     * other type an ArticleVideoFragment, each given its category id as a string.
     */
    private void initViewPager() {
        // Starts from an empty list, so after the loop the page count equals the categoryList
        // size.
        Lfragments.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            BaseFragment mFragment;
            if (categoryList.get(i).getType() == 1) {
                mFragment = new ArticleMediaFragment(String.valueOf(categoryList.get(i).getCategoryId()));
            } else {
                mFragment = new ArticleVideoFragment(String.valueOf(categoryList.get(i).getCategoryId()));
            }
            Lfragments.add(mFragment);
        }
        // Registers the pages with the activity's fragment manager, not this fragment's child
        // manager.
        viewPager.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return Lfragments.get(position);
            }
            @Override
            public int getCount() {
                return Lfragments.size();
            }
            // Pages are found again by category, not by position, so after a reload with other
            // categories or another order each tab gets its own category's page.
            @Override
            public long getItemId(int position) {
                return String.valueOf(categoryList.get(position).getCategoryId()).hashCode();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return null;
            }
        });

        // Keeps up to six pages on each side of the current one, so switching among nearby tabs
        // does not tear down their views.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setOnPageChangeListener(new SimplePageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips a position past the list, for example after a reload that returned no
                // categories cleared categoryList.
                if(position >= categoryList.size()){
                    return;
                }
                // Redrawing every tab lets the newly selected name take the highlight and returns
                // the previous tab to the normal style.
                mRvItemName = categoryList.get(position).getName();
                currentPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        });

        // Restores the previous selection after a rebuild; ViewPager clamps an index past the end
        // to the last page.
        viewPager.setCurrentItem(currentPosition);
    }


    /**
     * Sets up the tab row as a wrapping flexbox list whose items bind to categoryList.
     */
    private void initRecyclerView(){
        layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(layoutManager);

        List<String>mStringList = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            mStringList.add(categoryList.get(i).getName());
        }
        mAdapter = new CommonAdapter<CategoryBean.ListBean>(getActivity(),R.layout.flexbox_item, categoryList) {
            @Override
            protected void convert(ViewHolder holder, CategoryBean.ListBean categoryBean, int position) {
                TextView textView = holder.getView(R.id.tv_item);
                textView.setText(categoryBean.getName());
                // Only the first tab gets the leading icon, with 10px of padding between icon and
                // text; recycled holders lose it at other positions.
                if (position == 0){
                    //设置图片
                    Drawable drawable = getResources().getDrawable(R.mipmap.fire_storm_icon);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable,null,null,null);
                    textView.setCompoundDrawablePadding(10);
                } else {
                    textView.setCompoundDrawables(null,null,null,null);
                }
                // Selection is matched by name, not by index, so two categories that share a name
                // are both highlighted.
                if (mRvItemName.equals(categoryList.get(position).getName())){
                    textView.setTextColor(getActivity().getResources().getColor(R.color.colorButtonBack));
                    // setTextSize with a bare number uses sp: 20 for the selected tab, 18 for the
                    // others.
                    textView.setTextSize(20);
                }else {
                    textView.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                    textView.setTextSize(18);
                }
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        //点击事件
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only moves the pager; the highlight and currentPosition follow through
                // onPageSelected.
                viewPager.setCurrentItem(position);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.seek_ok_ll:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.home_up_loading_ll:
                startActivity(new Intent(getActivity(), UploadingActivity.class));
                break;
            default:break;
        }
    }

    /**
     * Loads the categories. On success it replaces categoryList and rebuilds the pages and tabs;
     * on failure it shows the error text and leaves the current tabs as they are.
     */
    private void invokeCategories(){
        BaseSubscribe.categoryList(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                CategoryBean categoryBean = GsonUtil.fromJson(result,CategoryBean.class);
                // Cleared before the null checks, so an empty or unparsable response leaves zero
                // tabs and pages.
                categoryList.clear();
                if (categoryBean != null){
                    if (categoryBean.getList() != null && categoryBean.getList().size() > 0){
                        categoryList.addAll(categoryBean.getList());
                        // Only the first load picks a default; later loads keep the existing
                        // selection by name.
                        if(TextUtils.isEmpty(mRvItemName)){
                            mRvItemName = categoryList.get(0).getName();
                        }
                    }
                }
                // The pager is rebuilt before the tabs are notified; both read the refilled
                // categoryList.
                initViewPager();
                mAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        },getContext(),true));
    }

    /**
     * Scrolls the given list so item n comes into view. When the item is already on screen it is
     * aligned to the top: with items 3 to 8 visible and n = 5, the child at index 2 is taken and
     * the list scrolls by its top offset. n at or before the first visible item, or after the
     * last, uses scrollToPosition instead. The mRecyclerView parameter hides the field of the same
     * name.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem){
            mRecyclerView.scrollToPosition(n);
        }else if ( n <= lastItem ){
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        }else{
            mRecyclerView.scrollToPosition(n);
        }
    }
}
