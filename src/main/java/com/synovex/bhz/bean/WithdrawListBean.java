/*
 * Wraps withdrawal records, each with creation time, payNum, a status text for display and an int
 * status code.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String payNum;
        private String payStatusText;
        /**
         * Primitive int, so a record without it reads as 0; the text and the code arrive
         * separately.
         */
        private int payStatus;

        public String getCreateTime() {
            return createTime;
        }

        public String getPayNum() {
            return payNum;
        }

        public String getPayStatusText() {
            return payStatusText;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
