/*
 * Wraps a list of article rows, each with id, title, cover, plain, forward and higher amounts, hot
 * and higher flags, and an audit flag.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String money;
        private String forwardMoney;
        private String higherMoney;
        private String coverUrl;
        /**
         * Null when absent, like isHigher; compare with Boolean.TRUE before branching.
         */
        private Boolean isHot;
        private Boolean isHigher;
        /**
         * Unlike isHot and isHigher this is a primitive, so a row without the value reads as false
         * instead of null.
         */
        private boolean isAudit;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getForwardMoney() {
            return forwardMoney;
        }

        public String getHigherMoney() {
            return higherMoney;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public Boolean isIsHot() {
            return isHot;
        }

        public Boolean isIsHigher() {
            return isHigher;
        }

        public boolean isIsAudit() {
            return isAudit;
        }
    }
}
