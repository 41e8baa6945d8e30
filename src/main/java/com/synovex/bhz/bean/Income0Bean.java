/*
 * Holds forward-income detail: the overall and today's totals plus one row per income with
 * creation time, title and amount. All are strings, so summing rows means parsing each money
 * value.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 转发收入明细
 */
public class Income0Bean {

    private String total;
    private String today;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public String getToday() {
        return today;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String title;
        private String money;

        public String getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}
