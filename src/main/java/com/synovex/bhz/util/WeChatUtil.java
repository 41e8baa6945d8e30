/*
 * Wraps a URL in a web page, music or video media object and attaches a title, description and
 * thumbnail. It sends the result through one static IWXAPI handle that getInstallList creates and
 * registers. All three share methods funnel into share, so getInstallList must run before any of
 * them.
 */
package com.synovex.bhz.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：分享前先 getInstallList 用 AppID 注册到微信，再把链接以网页、音频或视频卡片
 * 发给微信好友（"2"）或朋友圈（"1"）。没装微信时 SDK 发不出去，返回 false
 */
public class WeChatUtil {

    /**
     * Stays null until getInstallList runs, and each later call replaces it, so every share uses
     * the handle for the app ID registered last.
     */
    private static IWXAPI api;

    /**
     * 注册到微信
     *
     * @param packageName 调用方的包名（SDK 从 context 取得）
     * @return 是否装了微信
     */
    public static boolean getInstallList(Context context, String appId, String packageName) {
        // Creates the handle with the SDK's signature check off (the false flag) and registers the
        // app ID. The handle stays set even when WeChat turns out not to be installed.
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
        return api.isWXAppInstalled();
    }

    /**
     * 网页卡片
     */
    public static boolean shareAppURL(String url, String target, String title, String description, Bitmap thumb) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        return share(webpageObject, "webpage", target, title, description, thumb);
    }

    /**
     * 音频卡片
     */
    public static boolean shareAppURLWithAudioCard(String url, String target, String title, String description, Bitmap thumb) {
        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = url;
        return share(musicObject, "music", target, title, description, thumb);
    }

    /**
     * 视频卡片
     */
    public static boolean shareAppURLWithVideoCard(String url, String target, String title, String description, Bitmap thumb) {
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = url;
        return share(videoObject, "video", target, title, description, thumb);
    }

    /**
     * @param target "1" 朋友圈，"2" 微信好友
     */
    private static boolean share(WXMediaMessage.IMediaObject mediaObject, String type, String target, String title, String description, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(mediaObject);
        message.title = title;
        message.description = description;
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with its card type followed by the millisecond clock, for example
        // "video" plus the current time, so each request gets its own transaction id.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Only the exact string "1" picks Moments; "2", null or any other value sends to a chat
        // session.
        req.scene = "1".equals(target) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Returns what the SDK reports for handing the request to WeChat, not whether the user
        // finished sharing.
        return api.sendReq(req);
    }
}
