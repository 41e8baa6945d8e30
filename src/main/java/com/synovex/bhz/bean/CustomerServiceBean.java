/*
 * Wraps the customer-service contacts; each entry carries only a QQ number, as a string.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 客服
 */
public class CustomerServiceBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String qq;

        public String getQq() {
            return qq;
        }
    }
}
