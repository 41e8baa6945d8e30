package com.synovex.bhz.bean;

import java.util.List;

/**
 * 徒孙分成明细
 */
public class Income3Bean {

    private String total;
    private String today;
    private String rate;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public String getToday() {
        return today;
    }

    public String getRate() {
        return rate;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String contributorId;
        private String title;
        private String money;

        public String getContributorId() {
            return contributorId;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}
