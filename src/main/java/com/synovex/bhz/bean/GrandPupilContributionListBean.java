/*
 * Wraps grand-pupil contribution rows, each with the grand-pupil's id and head, an fc amount
 * string and a bindAt string.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 徒孙贡献列表
 */
public class GrandPupilContributionListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String grandPupilHead;
        private String fc;
        /**
         * Kept as a string, so ids compare with equals, not ==.
         */
        private String grandPupilId;
        private String bindAt;

        public String getGrandPupilHead() {
            return grandPupilHead;
        }

        public String getFc() {
            return fc;
        }

        public String getGrandPupilId() {
            return grandPupilId;
        }

        public String getBindAt() {
            return bindAt;
        }
    }
}
