/*
 * Plain data holder for one video page. The constructor fixes the cover URL, video URL and preview
 * size; the article fields (id, title, earnings, share data and collection state) are filled
 * through setters and may stay null.
 */
package com.synovex.bhz.component.video;

/**
 * 视频页的一页：封面、视频地址（预览宽高）与所属文章的标题、收益、分享和收藏信息
 */
public class VideoEntity {

    private String coverUrl;
    private String videoUrl;
    /**
     * Fixed at construction; the class has no setters for width and height.
     */
    private int width;
    private int height;
    private String articleId;
    private String title;
    /**
     * Amounts are kept as strings, and VideoAdapter puts them into the earnings text as given,
     * without parsing.
     */
    private String forwardMoney;
    private String money;
    /**
     * Boolean rather than boolean, so an absent value stays null; VideoAdapter treats null as
     * false.
     */
    private Boolean isHigher;
    private String higherMoney;
    private String shareUrl;
    private String sharePicture;
    /**
     * Follows the same null rule as isHigher. VideoAdapter draws the collected icon only when this
     * is true, and reads it again after a collect tap.
     */
    private Boolean collection;

    public VideoEntity(String coverUrl, String videoUrl, int width, int height) {
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
        this.width = width;
        this.height = height;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForwardMoney() {
        return forwardMoney;
    }

    public void setForwardMoney(String forwardMoney) {
        this.forwardMoney = forwardMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Boolean getIsHigher() {
        return isHigher;
    }

    public void setIsHigher(Boolean isHigher) {
        this.isHigher = isHigher;
    }

    public String getHigherMoney() {
        return higherMoney;
    }

    public void setHigherMoney(String higherMoney) {
        this.higherMoney = higherMoney;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }

    public Boolean getCollection() {
        return collection;
    }

    public void setCollection(Boolean collection) {
        this.collection = collection;
    }
}
