/*
 * Holds one article's detail as the server sends it: body, title, creation time, plain and higher
 * amounts, share picture, the user's collection flag and a list of PreviewsBean entries with their
 * own links, amounts and flags. Amounts and times stay strings, so any arithmetic or date handling
 * parses them first. Only isCollection has a setter, so it is the one value a screen can change
 * locally, for example after the user collects or uncollects the article.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetailBean {

    private String id;
    private String content;
    /**
     * Boolean rather than boolean: the getter returns null when the value is absent, and unboxing
     * it in if (bean.isIsHigher()) throws NullPointerException, so compare with Boolean.TRUE.
     */
    private Boolean isHigher;
    private String higherMoney;
    private String money;
    private String title;
    private String createTime;
    private Boolean isCollection;
    private String sharePicture;
    /**
     * Null when the response has no previews, so check before iterating.
     */
    private List<PreviewsBean> previews;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public Boolean isIsHigher() {
        return isHigher;
    }

    public String getHigherMoney() {
        return higherMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Boolean isIsCollection() {
        return isCollection;
    }

    public void setIsCollection(Boolean isCollection) {
        this.isCollection = isCollection;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public List<PreviewsBean> getPreviews() {
        return previews;
    }

    public static class PreviewsBean {

        private String coverUrl;
        private String detailUrl;
        private String id;
        private String title;
        private String forwardMoney;
        private String money;
        private Boolean isHigher;
        private String higherMoney;
        private String shareUrl;
        private String sharePicture;
        private Boolean isCollection;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getForwardMoney() {
            return forwardMoney;
        }

        public String getMoney() {
            return money;
        }

        public Boolean isIsHigher() {
            return isHigher;
        }

        public String getHigherMoney() {
            return higherMoney;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSharePicture() {
            return sharePicture;
        }

        public Boolean isIsCollection() {
            return isCollection;
        }
    }
}
