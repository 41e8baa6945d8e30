/*
 * Holds the reward detail for taking pupils: a total and rows with creation time, the
 * contributor's id and head, and the amount. Unlike Income0Bean it has no today total.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 收徒奖励明细
 */
public class Income1Bean {

    private String total;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String contributorHead;
        private String contributorId;
        /**
         * A string, as in every income bean here; compared as text "10.00" sorts before "9.00", so
         * parse before ordering.
         */
        private String money;

        public String getCreateTime() {
            return createTime;
        }

        public String getContributorHead() {
            return contributorHead;
        }

        public String getContributorId() {
            return contributorId;
        }

        public String getMoney() {
            return money;
        }
    }
}
