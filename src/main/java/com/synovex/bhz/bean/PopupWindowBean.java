/*
 * Wraps the home-page popups from the server; a client can link the parsed ListBeans through next
 * so that showing one leads on to another.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 首页弹窗
 */
public class PopupWindowBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int type;
        private String title;
        private String content;
        /**
         * Read as an int, so a popup without it reads as 0.
         */
        private int hasButton;
        /**
         * 下一个弹窗，客户端串联，不参与解析
         */
        private transient ListBean next;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getHasButton() {
            return hasButton;
        }

        /**
         * Null for the last popup of a chain and for any popup never linked.
         */
        public ListBean getNext() {
            return next;
        }

        public void setNext(ListBean next) {
            this.next = next;
        }
    }
}
