/*
 * Shows an article's preview videos as a vertical pager with one full-screen video per page,
 * playing the page that snaps into view and stopping the page that leaves. onCreate reads the
 * article id from the intent and wires the pager layout manager, which calls back through the
 * OnViewPagerListener methods here. It also sets the adapter's share and collection handlers, then
 * requests the article detail, whose reply fills the adapter. Pause, resume and destroy act on
 * whichever page the layout manager reports as snapped. Each share action first fetches a share
 * link for the article, then either copies it to the clipboard or loads the share picture with
 * Glide and passes link, title and bitmap to WeChatUtil.
 */
package com.synovex.bhz.component.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.bean.ArticleDetailBean;
import com.synovex.bhz.bean.UrlBean;
import com.synovex.bhz.component.dialog.ActionSheetDialog;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.EasyToast;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.StatusBarUtil;
import com.synovex.bhz.util.WeChatUtil;
import com.synovex.bhz.util.WechatShareTitleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频详情页
 */
public class VideoActivity extends AppCompatActivity implements OnViewPagerListener {

    // 收藏
    private static String TYPE_COLLECTION = "1";
    // 取消收藏
    private static String TYPE_UN_COLLECTION = "2";
    RecyclerView recyclerView;
    VideoAdapter videoAdapter;
    /**
     * Gives the snapped page position used by the touch listener and by pause, resume and destroy;
     * stays null when onCreate returns early.
     */
    ViewPagerLayoutManager pagerLayoutManager;
    EasyToast baseToast;
    /**
     * Set from the intent extra and passed once to invokeArticleDetail; the detail request is the
     * only source of the list's data.
     */
    private String mArticleId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseToast = new EasyToast(this);

        // getStringExtra gives null when the extra is missing, and TextUtils.isEmpty treats null
        // and "" alike, so both close the screen.
        mArticleId = getIntent().getStringExtra("article_id");
        if (TextUtils.isEmpty(mArticleId)) {
            baseToast.showToast("文章 ID 为空");
            // Returning after finish skips the rest of setup, so no views, adapter or layout
            // manager exist on this path.
            finish();
            return;
        }
        // Keeps the display awake while videos play; onDestroy clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //1、初始化播放器内核，App 全局只需一次即可
        Fresco.initialize(this);
        // Loads the player's native libraries before any list item creates or prepares a player.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        setContentView(R.layout.activity_video);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        StatusBarUtil.setGradientColor(this, recyclerView);

        // Runs only on finger lift during a drag. It stops the scroll when page 0 is snapped, its
        // first child's top is exactly 0, and the list can still scroll down. The listener returns
        // false, so RecyclerView still receives every event and its own scrolling and snapping go
        // on as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        //如果当前状态代表滑动处于拖拽中
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                            ////如果已经滑动到第一个了，并且正处于拖拽滑动，停止滑动，防止第一个上滑的bug
                            if (pagerLayoutManager.findSnapPosition() == 0 && recyclerView.getChildAt(0).getY() == 0d) {
                                //如果头部显示出来了，说明已经到最顶部了
                                if (recyclerView.canScrollVertically(1)) {
                                    recyclerView.stopScroll();
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Vertical orientation makes each page fill the height, so users swipe up and down between
        // videos.
        pagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        // From here the layout manager drives playback: onInitComplete starts page 0,
        // onPageSelected plays a page and onPageRelease stops one.
        pagerLayoutManager.setOnViewPagerListener(this);
        videoAdapter = new VideoAdapter(this, recyclerView);

        // Null entity means the adapter had no data for the tapped page, so only a toast is shown.
        videoAdapter.setOnWxShareClickListener(new VideoAdapter.OnWxShareClickListener() {
            @Override
            public void onClick(VideoEntity videoEntity) {
                if (videoEntity == null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                // Both sheet items share to the same target "2" and differ only in shareType. Item
                // 1 uses type 1, the plain link card, and item 2 uses type 3, the video card. The
                // dialog is built per tap, so each one captures the tapped entity.
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(VideoActivity.this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("链接分享(普通格式卡片)", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Toast.makeText(VideoActivity.this, "链接分享", Toast.LENGTH_SHORT).show();
                                invokeShareDomain(videoEntity, "2", false, 1);
                            }
                        }).addSheetItem("视频分享(视频格式卡片)", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                invokeShareDomain(videoEntity, "2", false, 3);
                            }
                        });

                actionSheetDialog.show();
            }
        });


        // Shares straight away with no sheet, to target "1" with shareType 3, the video card.
        videoAdapter.setOnPyqShareClickListener(new VideoAdapter.OnPyqShareClickListener() {
            @Override
            public void onClick(VideoEntity videoEntity) {
                if (videoEntity == null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                invokeShareDomain(videoEntity, "1", false, 3);

            }
        });


        videoAdapter.setOnGetLinkClickListener(new VideoAdapter.OnGetLinkClickListener() {
            @Override
            public void onClick(VideoEntity videoEntity) {
                if (videoEntity == null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                // isOnlyCopy is true, so when the reply parses, the link goes to the clipboard and
                // the empty target and type 0 are never read. Type 0 matches no case in the share
                // switch anyway.
                invokeShareDomain(videoEntity, "", true, 0);

            }
        });


        videoAdapter.setOnCollectionClickListener(new VideoAdapter.OnCollectionClickListener() {
            @Override
            public void onClick(VideoEntity videoEntity) {
                if (videoEntity == null) {
                    baseToast.showToast("获取文章信息失败，请刷新后重试");
                    return;
                }
                // A null Boolean counts as not collected, so the tap sends the collect type. The
                // flag flips as soon as the request is sent and is not changed back in onFault, so
                // the next tap always sends the opposite type.
                if (videoEntity.getCollection() != null && videoEntity.getCollection()) {
                    // 已收藏
                    invokeCollectArticle(videoEntity.getArticleId(), TYPE_UN_COLLECTION);
                    videoEntity.setCollection(false);
                } else {
                    invokeCollectArticle(videoEntity.getArticleId(), TYPE_COLLECTION);
                    videoEntity.setCollection(true);
                }
            }
        });

        // The adapter is attached while still empty. Pages appear only when the asynchronous
        // detail reply calls addData.
        recyclerView.setLayoutManager(pagerLayoutManager);
        recyclerView.setAdapter(videoAdapter);
        invokeArticleDetail(mArticleId);

    }

    /**
     * Called by the layout manager once its first layout is done, which is when page 0's view
     * holder can be found.
     */
    @Override
    public void onInitComplete() {
        //自动播放第一条
        playVideo(0);
    }

    /**
     * isBottom is ignored; every selected page is played the same way.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        playVideo(position);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        releaseVideo(position);
    }

    /**
     * findViewHolderForLayoutPosition returns null for a page that is not laid out, and then
     * nothing plays. A player that is already playing is also left alone, so selecting the same
     * page again does not reload its video. The data lookup runs before these checks.
     */
    private void playVideo(int position) {
        VideoAdapter.VideoViewHolder viewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);

        VideoEntity videoEntity = videoAdapter.getDataByPosition(position);
        if (viewHolder != null && !viewHolder.videoView.isPlaying()) {
            //3、给播放器配置视频链接地址
            viewHolder.videoView.setVideoPath(videoEntity.getVideoUrl());
            // The cover stays visible until the first video frame renders, then is hidden.
            // releaseVideo shows it again, so a page never shows a blank player between stop and
            // the next first frame.
            viewHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
                    switch (what) {
                        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            viewHolder.sdvCover.setVisibility(View.INVISIBLE);
                            break;

                    }
                    // Returning false reports the info event as not handled, so other handling of
                    // it is not blocked.
                    return false;
                }
            });
            viewHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                @Override
                public void onProgress(float progress, long currentTime) {
                    Log.d("vidlog", "progresss---->" + progress + "\tcurrentTime---->" + currentTime);
                }
            });
            // Looping makes the video replay on its own, so no completion handling is needed for a
            // page.
            viewHolder.videoView.setLooping(true);

            // Prepares asynchronously so network loading does not block the UI thread.
            viewHolder.videoView.prepareAsync();
            // 返回
            viewHolder.video_back_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }

    /**
     * Stops the page that left the screen and restores its cover. The null check covers pages
     * already recycled out of the layout.
     */
    private void releaseVideo(int position) {
        VideoAdapter.VideoViewHolder viewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder != null) {

            viewHolder.videoView.stopPlayback();

            viewHolder.sdvCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than stops, so restartVideo can continue from the same point when the
        // screen returns.
        pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume before any data has loaded; the position and null-holder
        // checks inside restartVideo then make it do nothing.
        restartVideo();
    }

    @Override
    protected void onDestroy() {
        // Only the snapped page is stopped here; releaseVideo has already stopped pages the user
        // scrolled away from.
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A negative position means no page is snapped, e.g. an empty list, or the screen closed
        // before its setup (empty article id), so nothing is stopped.
        int position = pagerLayoutManager == null ? -1 : pagerLayoutManager.findSnapPosition();
        if (position >= 0) {
            VideoAdapter.VideoViewHolder viewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (viewHolder != null) {

                viewHolder.videoView.stopPlayback();
            }
        }
    }

    private void pauseVideo() {
        // A negative position means no page is snapped, for example while the list is empty.
        int position = pagerLayoutManager.findSnapPosition();
        if (position >= 0) {
            VideoAdapter.VideoViewHolder viewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (viewHolder != null) {
                viewHolder.videoView.pause();
            }
        }


    }

    /**
     * start resumes the player that pauseVideo paused on the same snapped page.
     */
    private void restartVideo() {
        int position = pagerLayoutManager.findSnapPosition();
        if (position >= 0) {

            VideoAdapter.VideoViewHolder viewHolder = (VideoAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            if (viewHolder != null) {
                viewHolder.videoView.start();
            }
        }
    }


    /**
     * Parses the reply into ArticleDetailBean. A bean that failed to parse, or one with no preview
     * list, closes the screen after a toast. An empty but present list gives the adapter no pages,
     * so no video plays.
     */
    private void invokeArticleDetail(String articleId) {
        BaseSubscribe.articleDetail(articleId, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleDetailBean articleDetailBean = GsonUtil.fromJson(result, ArticleDetailBean.class);
                if (articleDetailBean == null || articleDetailBean.getPreviews() == null) {
                    baseToast.showToast("暂无资源");
                    finish();
                    return;
                }
                List<VideoEntity> videoEntities = new ArrayList<>();
                for (ArticleDetailBean.PreviewsBean previewsBean : articleDetailBean.getPreviews()) {
                    // Each preview becomes one page, in reply order. Its article id, share fields
                    // and collection flag are what the share and collection handlers read later.
                    VideoEntity videoEntity = new VideoEntity(previewsBean.getCoverUrl(), previewsBean.getDetailUrl(), 300, 500);
                    videoEntity.setArticleId(String.valueOf(previewsBean.getId()));
                    videoEntity.setTitle(previewsBean.getTitle());
                    videoEntity.setForwardMoney(previewsBean.getForwardMoney());
                    videoEntity.setMoney(previewsBean.getMoney());
                    videoEntity.setIsHigher(previewsBean.isIsHigher());
                    videoEntity.setHigherMoney(previewsBean.getHigherMoney());
                    videoEntity.setShareUrl(previewsBean.getShareUrl());
                    videoEntity.setSharePicture(previewsBean.getSharePicture());
                    videoEntity.setCollection(previewsBean.isIsCollection());
                    videoEntities.add(videoEntity);
                }
                // New entities are added to the adapter's data, then notifyDataSetChanged redraws
                // the whole list so the pager can lay out its first page.
                videoAdapter.addData(videoEntities);
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                // On a failed request the message is shown and the screen stays open with an empty
                // list.
                baseToast.showToast(errorMsg);
            }
        }, this, true));
    }

    /**
     * @param isOnlyCopy  是否只复制链接
     * @param shareTarget 分享目标
     */
    private void invokeShareDomain(VideoEntity videoEntity, String shareTarget, boolean isOnlyCopy, int shareType) {

        // The share link is requested per article, and each tap sends a new request.
        Map<String, String> urlMap = new HashMap<>();
        urlMap.put("articleId", videoEntity.getArticleId());
        BaseSubscribe.shareDomain(urlMap, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

                UrlBean domainBean = GsonUtil.fromJson(result, UrlBean.class);

                // An unparsable reply skips the copy and ends at the share branch's check with a
                // toast.
                if (isOnlyCopy && domainBean != null) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, domainBean.getUrl()));
                    baseToast.showToast("复制成功");
                } else {
                    // The share branch needs a parsed reply with a non-empty URL; then it checks
                    // the entity's title and share picture. The first missing value stops the
                    // share with its own toast.
                    if (domainBean == null || TextUtils.isEmpty(domainBean.getUrl())) {
                        baseToast.showToast("获取分享链接失败，请刷新后重试");
                    } else {
                        if (TextUtils.isEmpty(domainBean.getUrl())) {
                            baseToast.showToast("分享链接为空");
                            return;
                        }

                        if (TextUtils.isEmpty(videoEntity.getTitle())) {
                            baseToast.showToast("分享标题为空");
                            return;
                        }
                        if (TextUtils.isEmpty(videoEntity.getSharePicture())) {
                            baseToast.showToast("分享Logo为空");
                            return;
                        }

                        // 分享出去的文案 随机挑选
                        String title = WechatShareTitleUtil.getRandomTitle();

                        // 获取分享的Logo
                        Glide.with(VideoActivity.this).asBitmap()
                                .load(videoEntity.getSharePicture()).listener(new RequestListener<Bitmap>() {
                            // If the picture fails to load, the share still goes out using the
                            // bundled logo bitmap. Returning true marks the failure as handled, so
                            // the target below is not told about it.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

                                // 调用注册
                                WeChatUtil.getInstallList(BaseApplication.getApp(), "YOUR_WECHAT_APP_ID", getPackageName());
                                // shareType picks the card kind: 1 sends a link card, 2 an audio
                                // card and 3 a video card. Any other value shares nothing.
                                switch (shareType) {
                                    case 1:
                                        WeChatUtil.shareAppURL(domainBean.getUrl(), shareTarget, videoEntity.getTitle()
                                                , title, bmp);

                                        break;
                                    case 2:
                                        WeChatUtil.shareAppURLWithAudioCard(domainBean.getUrl(), shareTarget, videoEntity.getTitle()
                                                , title, bmp);
                                        break;
                                    case 3:
                                        WeChatUtil.shareAppURLWithVideoCard(domainBean.getUrl(), shareTarget, videoEntity.getTitle()
                                                , title, bmp);
                                        break;

                                }


                                return true;
                            }

                            // Returning false lets Glide deliver the loaded bitmap to the
                            // SimpleTarget, which does the actual share.
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(new SimpleTarget<Bitmap>() {
                            // This is the success path, run with the loaded picture. It uses the
                            // same registration call and shareType switch as the failure path, so
                            // both paths produce the same card kinds.
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // 调用注册
                                WeChatUtil.getInstallList(BaseApplication.getApp(), "YOUR_WECHAT_APP_ID", getPackageName());
                                switch (shareType) {
                                    case 1:
                                        WeChatUtil.shareAppURL(domainBean.getUrl(), shareTarget, videoEntity.getTitle(), title, resource);

                                        break;
                                    case 2:
                                        WeChatUtil.shareAppURLWithAudioCard(domainBean.getUrl(), shareTarget, videoEntity.getTitle(), title, resource);
                                        break;
                                    case 3:
                                        WeChatUtil.shareAppURLWithVideoCard(domainBean.getUrl(), shareTarget, videoEntity.getTitle(), title, resource);
                                        break;

                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed link request shows its message and shares or copies nothing.
                baseToast.showToast(errorMsg);
            }
        }, this, true));

    }


    /**
     * Sends TYPE_COLLECTION "1" to collect or TYPE_UN_COLLECTION "2" to remove, as the "type"
     * field. A success is only printed to the console, and only a failure reaches the user.
     */
    private void invokeCollectArticle(String articleId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        BaseSubscribe.collectArticle(articleId, map, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                System.out.println(result);
            }

            @Override
            public void onFault(String errorMsg) {
                baseToast.showToast(errorMsg);
            }
        }));
    }

}
