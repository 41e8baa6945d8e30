/*
 * Shows one article, whose id comes from the launching Intent, in a WebView together with its
 * reward amount, title and date, and below it a paged list of hot articles; it also lets the user
 * change text size, collect the article and share its link. initView sets up the views and list,
 * and initData fetches the detail and the first hot page after a short delay, then wires
 * pull-to-refresh and load-more, which share the page counter. articleDetailBean, filled by the
 * detail request, is the shared state: collecting and every share button need it, and sharing
 * reads its title and picture. A share first asks the server for a URL, then loads the cover with
 * Glide and hands URL, titles and bitmap to WeChatUtil.
 */
package com.synovex.bhz.ui.activity;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.synovex.bhz.R;
import com.synovex.bhz.adapter.TransmitMakeMoneyAdapter;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.ArticleDetailBean;
import com.synovex.bhz.bean.ArticleListBean;
import com.synovex.bhz.bean.UrlBean;
import com.synovex.bhz.component.dialog.ActionSheetDialog;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.util.WeChatUtil;
import com.synovex.bhz.util.WechatShareTitleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransmitMakeMoneyActivity extends BaseActivity {

    /**
     * The three text-size buttons; exactly one of them carries the highlighted style at a time,
     * set through setButtonStyleSelected.
     */
    @BindView(R.id.transmit_text_min_tv)
    TextView transmit_text_min_tv;

    @BindView(R.id.transmit_text_centre_tv)
    TextView transmit_text_centre_tv;

    @BindView(R.id.transmit_text_max_tv)
    TextView transmit_text_max_tv;

    @BindView(R.id.transmit_title_tv)
    TextView transmit_title_tv;

    @BindView(R.id.transmit_date_tv)
    TextView transmit_date_tv;

    @BindView(R.id.transmit_number_tv)
    TextView transmit_number_tv;

    @BindView(R.id.money_tv)
    TextView money_tv;

    @BindView(R.id.hand_iv)
    ImageView hand_iv;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.webview_wv)
    WebView mWebView;

    @BindView(R.id.transmit_collect_iv)
    ImageView transmit_collect_iv;

    /**
     * Hot articles shown below the article; results are appended here and the adapter is told to
     * redraw after each change.
     */
    private List<ArticleListBean.ListBean> cart_list;
    private TransmitMakeMoneyAdapter transmitMakeMoneyAdapter;
    private WebSettings mWebViewSettings;
    /**
     * Null until the detail request parses successfully, and set back to null if a later refresh
     * returns something unparsable; collecting and sharing check it first.
     */
    private ArticleDetailBean articleDetailBean;
    /**
     * Taken from the "id" extra, so it is null when the Intent carries no such extra.
     */
    private String id;
    /**
     * One-based page number sent with each hot-list request: refresh sets it to 1, load-more
     * raises it, and a failed request lowers it but never below 1.
     */
    private int page = 1;
    private int size = 10;

    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;

    /**
     * Sent as the "type" parameter; the collect callbacks also compare against it to choose the
     * toast, the icon and the rollback value.
     */
    private static String TYPE_COLLECTION = "1"; //收藏

    private static String TYPE_UN_COLLECTION = "2"; //取消收藏

     /*
      左上角返回按钮
     */
    @BindView(R.id.back_ll)
    LinearLayout back_ll;

    /*
        制作赚钱按钮
     */
    @BindView(R.id.make_money_iv)
    ImageView make_money_iv;

    /*
        转发按钮
     */
    @BindView(R.id.transmit_iv)
    ImageView transmit_iv;

    /*
        收藏布局
     */
    @BindView(R.id.collect_ll)
    LinearLayout collect_ll;

    @BindView(R.id.wx_ll)
    LinearLayout wx_ll;

    @BindView(R.id.pyq_ll)
    LinearLayout pyq_ll;

    @BindView(R.id.get_link_ll)
    LinearLayout get_link_ll;

    @Override
    protected void initView() {
        // initUI runs before initWebView, so initWebView's setSupportZoom(false) overrides the
        // setSupportZoom(true) made in initUI.
        super.initView();

        initUI();
        initRecyclerView();
        hideBaseTopBar();
        initWebView();
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        // Both requests start about 300 ms after initData on the current thread's Looper; they are
        // independent, so the hot list may arrive before or after the detail.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                invokeArticleDetail(id);
                invokeArticleHotList();
            }
        },300);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the page and reloads the detail and the hot list from
                // its first page.
                page = 1;
                invokeArticleDetail(id);
                // Emptying the list before the request keeps the new page-1 results from being
                // appended after the stale items.
                cart_list.clear();
                transmitMakeMoneyAdapter.notifyDataSetChanged();
                invokeArticleHotList();
                // The spinner is closed at once, not when the requests complete, so it stops
                // before the new data arrives.
                refreshLayout.finishRefresh();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and a failed load rolls it back.
                page = page + 1;
                invokeArticleHotList();
                // Like the refresh case, the footer closes immediately rather than waiting for the
                // hot-list reply.
                refreshLayout.finishLoadMore();
            }
        });
    }

    /*
        界面设置
     */
    private void initUI() {

        // Kept in a field so the text-size buttons can change the WebView's text size later.
        mWebViewSettings = mWebView.getSettings();

        // 支持缩放(适配)
        mWebViewSettings.setSupportZoom(true);

        // 手势图标上下浮动动画
        ObjectAnimator oa = ObjectAnimator.ofFloat(hand_iv, "translationY", -7, 7, -7).setDuration(700);
        // The animation runs from -7 to 7 and back to -7 pixels in 700 ms, moving the hand 14 px
        // down and back; since it ends where it starts, the endless repeat has no jump.
        oa.setRepeatCount(ObjectAnimator.INFINITE);
        oa.start();

        // The centre button maps to TextSize.NORMAL, the WebView's default, so it is the one
        // highlighted at start.
        setButtonStyleSelected(transmit_text_centre_tv);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        //修改WebView配置
        WebSettings settings = mWebView.getSettings();
        //JavaScript是否允许运行
        settings.setJavaScriptEnabled(true);
        //是否允许通过 JavaScript 打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许通过 Flash 打开插件，可通过 setPluginState变量设置
        settings.setPluginState(WebSettings.PluginState.ON);
        //是否允许访问文件
        settings.setAllowFileAccess(true);

        // Overridden by setBuiltInZoomControls(false) a few lines below; the last call wins, so
        // built-in zoom stays off.
        settings.setBuiltInZoomControls(true);
        //设置支持javascript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Lets images referenced by the article HTML load from the network.
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        // With a client set and shouldOverrideUrlLoading returning the default false, links tapped
        // in the article open inside this WebView instead of leaving the app.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


        });
    }

    /*
        初始化列表
     */
    private void initRecyclerView() {

        // Created before the adapter so it can be handed over at setup and appended to later by
        // the hot-list callback.
        cart_list = new ArrayList<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);//创建布局管理
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recycler_view.setLayoutManager(mLayoutManager);
        transmitMakeMoneyAdapter = new TransmitMakeMoneyAdapter(this);
        recycler_view.setAdapter(transmitMakeMoneyAdapter);

        transmitMakeMoneyAdapter.addData(cart_list);
    }

    /**
     * Shows video_love_icon when collected and collect_icon otherwise; called after the detail
     * loads and after a collect request succeeds.
     */
    private void updateFavorIcon(boolean isFavored) {
        if (isFavored) {
            transmit_collect_iv.setImageResource(R.mipmap.video_love_icon);
        } else {
            transmit_collect_iv.setImageResource(R.mipmap.collect_icon);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmit_make_money;
    }


    @OnClick({
            R.id.transmit_text_min_tv,
            R.id.transmit_text_centre_tv,
            R.id.transmit_text_max_tv,
            R.id.back_ll,
            R.id.make_money_iv,
            R.id.solution_tv,
            R.id.transmit_iv,
            R.id.collect_ll,
            R.id.transmit_collect_iv,
            R.id.wx_ll,
            R.id.pyq_ll,
            R.id.get_link_ll
    })
    void buttonClick(View view) {
        // Text-size taps change the stored WebView settings and move the highlight; the share
        // buttons all go through invokeShareDomain with different target and card type.
        switch (view.getId()) {
            case R.id.transmit_text_min_tv:
                mWebViewSettings.setTextSize(WebSettings.TextSize.SMALLER);
                setButtonStyleSelected(transmit_text_min_tv);
                break;
            case R.id.transmit_text_centre_tv:
                mWebViewSettings.setTextSize(WebSettings.TextSize.NORMAL);
                setButtonStyleSelected(transmit_text_centre_tv);
                break;
            case R.id.transmit_text_max_tv:
                mWebViewSettings.setTextSize(WebSettings.TextSize.LARGER);
                setButtonStyleSelected(transmit_text_max_tv);
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.solution_tv:
                // Opens a fixed help page in WebActivity, passing the address in the "url" extra.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url","https://static.example/common/h5/pyq.html");
                startActivity(intent);
                break;
            case R.id.transmit_iv:
                // Opens the poster screen without passing the article id.
                startActivity(new Intent(this, InvitePosterActivity.class));
                break;
            case R.id.transmit_collect_iv:
            case R.id.collect_ll:
                // Until the detail has loaded and an id is present, a tap does nothing and shows
                // no toast.
                if(articleDetailBean==null || TextUtils.isEmpty(id)) {
                    return;
                }
                // A null collection flag counts as not collected, so the first tap collects. The
                // local flag flips right away, before the server replies, and flips back if the
                // request fails.
                if(articleDetailBean.isIsCollection() == null || !articleDetailBean.isIsCollection()){
                    // The icon is not changed here; it changes only in onSuccess once the server
                    // confirms.
                    invokeCollectArticle( id, TYPE_COLLECTION);
                    articleDetailBean.setIsCollection(true);
                } else {
                    invokeCollectArticle(id,TYPE_UN_COLLECTION);
                    articleDetailBean.setIsCollection(false);
                }
                break;
            case R.id.make_money_iv:
                // The guide address is read from shared preferences under "guide_makemoney_url";
                // when it is missing or empty the tap does nothing.
                String guide_makemoney_url = SharedPreferencesUtil.getSharedPreferencesData(this,"guide_makemoney_url");
                if(!TextUtils.isEmpty(guide_makemoney_url)){
                    Intent guideIntent = new Intent(this, WebActivity.class);
                    guideIntent.putExtra("url",guide_makemoney_url);
                    startActivity(guideIntent);
                }
                break;
            case R.id.get_link_ll:
                if(articleDetailBean==null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                // An empty shareTarget with isOnlyCopy true only copies the link to the clipboard;
                // shareType 0 is ignored on this path.
                invokeShareDomain(String.valueOf(articleDetailBean.getId()),"",true,0);
                break;
            case R.id.wx_ll:
                if(articleDetailBean==null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                // The sheet lets the user pick the card type: item one sends shareType 1 (link
                // card), item two shareType 3 (video card).
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("链接分享(普通格式卡片)", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Toast.makeText(TransmitMakeMoneyActivity.this, "链接分享", Toast.LENGTH_SHORT).show();
                                        // Both sheet items send shareTarget "2"; they differ only in
                                        // shareType.
                                        invokeShareDomain(String.valueOf(articleDetailBean.getId()),"2",false,1);
                                    }
                                })
                        .addSheetItem("视频分享(视频格式卡片)", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        invokeShareDomain(String.valueOf(articleDetailBean.getId()),"2",false,3);
                                    }
                                }).show();
                break;
            case R.id.pyq_ll:
                if(articleDetailBean==null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                // This button skips the sheet and always shares to target "1" with shareType 3.
                invokeShareDomain(String.valueOf(articleDetailBean.getId()),"1",false,3);
                break;
        }
    }

    /**
     * 设置控件样式种类
     * @param textView 选中的控件
     */
    private void setButtonStyleSelected(TextView textView) {
        // Every button is first reset to white text on an opaque light grey (#FFF0F0F0 is ARGB),
        // then the chosen one gets colorAccent; tapping the large button, for example, leaves
        // small and centre grey and the large one accented.
        TextView[] styleTvs = {transmit_text_min_tv, transmit_text_centre_tv, transmit_text_max_tv};
        for (TextView tv : styleTvs) {
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setBackgroundColor(Color.parseColor("#FFF0F0F0"));
        }
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * 收藏
     * @param articleId 文章id
     * @param type 1 收藏 2 取消收藏
     */
    private void invokeCollectArticle(String articleId,String type) {
        // type is "1" to collect or "2" to remove; the article id is passed to
        // BaseSubscribe.collectArticle separately from this map.
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        BaseSubscribe.collectArticle(articleId,map,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if(TYPE_COLLECTION.equals(type)){
                    baseToast.showToast("收藏成功");
                    updateFavorIcon(true);
                } else {
                    baseToast.showToast("取消收藏成功");
                    updateFavorIcon(false);
                }

            }

            @Override
            public void onFault(String errorMsg) {
                // Rolls the flag back to its value before the tap: a failed collect ("1") sets it
                // to false, a failed removal ("2") sets it to true.
                if (articleDetailBean != null) articleDetailBean.setIsCollection(!TYPE_COLLECTION.equals(type));
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     * 获取文章详情
     * @param articleId 文章id
     */
    private void invokeArticleDetail(String articleId) {
        BaseSubscribe.articleDetail(articleId,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // A null parse result leaves articleDetailBean null, which also turns off
                // collecting and sharing until a refresh succeeds.
                articleDetailBean = GsonUtil.fromJson(result,ArticleDetailBean.class);
                if(null == articleDetailBean) {
                    baseToast.showToast("文章获取失败");
                    return;
                }
                // With a null base URL the HTML is loaded under about:blank, so only absolute
                // addresses inside the content resolve.
                mWebView.loadDataWithBaseURL(null, articleDetailBean.getContent(), "text/html", "UTF-8", null);


                // isIsHigher is a Boolean that may be null; only an explicit true shows the higher
                // amount.
                if(articleDetailBean.isIsHigher()!=null && articleDetailBean.isIsHigher()){
                    money_tv.setText(articleDetailBean.getHigherMoney());
                } else {
                    money_tv.setText(articleDetailBean.getMoney());
                }
                transmit_title_tv.setText(articleDetailBean.getTitle());
                transmit_date_tv.setText(articleDetailBean.getCreateTime());
                transmit_number_tv.setText("3275阅读");
                // A null collection flag is shown as not collected, the same reading buttonClick
                // uses.
                updateFavorIcon(articleDetailBean.isIsCollection() != null && articleDetailBean.isIsCollection());
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        },this,true));
    }

    /**
     * 获取热门文章
     */
    private void invokeArticleHotList() {
        // isToday is always "0"; page and size are read when the request is built, so after two
        // load-mores it sends page "3" with size "10".
        Map<String,String> map = new HashMap<>();
        map.put("isToday","0");
        map.put("page", String.valueOf(page));
        map.put("size",String.valueOf(size));
        BaseSubscribe.articleHot(map,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleListBean articleListBean = GsonUtil.fromJson(result,ArticleListBean.class);
                if(null == articleListBean) {
                    // An unparsable reply leaves the list unchanged and shows no message.
                    return;
                }
                if(articleListBean.getList()!=null && articleListBean.getList().size()>0){
                    // Items are appended, and a refresh empties the list first; an empty or
                    // missing list leaves the adapter untouched.
                    cart_list.addAll(articleListBean.getList());
                    transmitMakeMoneyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1) page--;
                baseToast.showToast(errorMsg);
            }
        }));
    }

    /**
     *
     * 获取分享域名
     *
     * @param articleId 文章id
     * @param isOnlyCopy 是否只复制
     * @param shareType 0 只复制 1链接分享 2音频分享 3视频分享
     */
    private void invokeShareDomain(String articleId,String shareTarget,boolean isOnlyCopy,int shareType) {
        // Only articleId goes to the server; shareTarget, isOnlyCopy and shareType are used
        // locally once the URL comes back.
        Map<String,String> map = new HashMap<>();
        map.put("articleId", articleId);
        BaseSubscribe.shareDomain(map,new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UrlBean urlBean = GsonUtil.fromJson(result,UrlBean.class);
                // An unparsable reply skips the copy and ends at the urlBean check below with a
                // toast.
                if(isOnlyCopy && urlBean != null){
                    ClipboardManager clip = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText(null, urlBean.getUrl()));
                    baseToast.showToast("复制成功");
                    return;
                }
                // Checked again because a refresh between the tap and this reply can set the
                // detail back to null.
                if(articleDetailBean==null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                if(urlBean==null || TextUtils.isEmpty(urlBean.getUrl())) {
                    baseToast.showToast("获取分享链接失败，请刷新后重试");
                    return;
                }
                String articleTitle = articleDetailBean.getTitle();
                // Title and cover picture must both be non-empty; otherwise the share stops with a
                // toast.
                if(TextUtils.isEmpty(articleTitle)) {
                    baseToast.showToast("文章标题为空");
                    return;
                }
                String articlePicUrl = articleDetailBean.getSharePicture();
                if(TextUtils.isEmpty(articlePicUrl)) {
                    baseToast.showToast("文章封面为空");
                    return;
                }
                // A title from WechatShareTitleUtil is chosen for this share and passed next to
                // the article title in every WeChatUtil call.
                String title = WechatShareTitleUtil.getRandomTitle();
                // The cover is loaded as a Bitmap resized to 100×100 before it is passed to the
                // share call.
                Glide.with(TransmitMakeMoneyActivity.this)
                        .asBitmap()
                        .load(articleDetailBean.getSharePicture())
                        .override(100, 100)
                        .listener(new RequestListener<Bitmap>() {
                            // Returning true marks the failure as handled so the target below gets
                            // no failure callback; the share still goes ahead with the app logo.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // 封面加载失败时改用应用图标分享
                                Bitmap erro_bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

                                // getInstallList is called with the application context and
                                // package name before each share call, on both the failure and the
                                // success path.
                                WeChatUtil.getInstallList(BaseApplication.getApp(),"YOUR_WECHAT_APP_ID",getPackageName());

                                // Only types 1, 2 and 3 lead to a share; any other value, such as
                                // 0, sends nothing. This class passes only 1 and 3.
                                switch (shareType){
                                    case 1:
                                        WeChatUtil.shareAppURL(urlBean.getUrl(),shareTarget,articleDetailBean.getTitle(),title,erro_bitmap);
                                        break;
                                    case 2:
                                        WeChatUtil.shareAppURLWithAudioCard(urlBean.getUrl(),shareTarget,articleDetailBean.getTitle(),title,erro_bitmap);
                                        break;
                                    case 3:
                                        WeChatUtil.shareAppURLWithVideoCard(urlBean.getUrl(),shareTarget,articleDetailBean.getTitle(),title,erro_bitmap);
                                        break;
                                }
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide pass the loaded bitmap on to the
                                // SimpleTarget below.
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Same dispatch as the failure path, but using the loaded cover
                                // bitmap instead of the logo.
                                WeChatUtil.getInstallList(BaseApplication.getApp(),"YOUR_WECHAT_APP_ID",getPackageName());
                                switch (shareType){
                                    case 1:
                                        WeChatUtil.shareAppURL(urlBean.getUrl(),shareTarget,articleDetailBean.getTitle(),title,resource);
                                        break;
                                    case 2:
                                        WeChatUtil.shareAppURLWithAudioCard(urlBean.getUrl(),shareTarget,articleDetailBean.getTitle(),title,resource);
                                        break;
                                    case 3:
                                        WeChatUtil.shareAppURLWithVideoCard(urlBean.getUrl(),shareTarget,articleDetailBean.getTitle(),title,resource);
                                        break;
                                }
                            }
                        });

            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        },this,true));
    }
}
