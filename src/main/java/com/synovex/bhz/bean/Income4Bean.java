/*
 * Holds other-income detail: a total and rows with creation time, a remarks text in place of a
 * title, and the amount.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 其他收入明细
 */
public class Income4Bean {

    private String total;
    /**
     * Null when the response carries no rows; check before iterating.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String remarks;
        private String money;

        public String getCreateTime() {
            return createTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getMoney() {
            return money;
        }
    }
}
