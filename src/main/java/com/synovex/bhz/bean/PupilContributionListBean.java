/*
 * Holds the pupils' contribution: today's and total amounts plus one row per pupil with its id,
 * head, fc value, bindAt string and pupilReward.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 徒弟贡献列表
 */
public class PupilContributionListBean {

    private String today;
    private String total;
    /**
     * Null when there are no rows, so check before iterating or sizing an adapter.
     */
    private List<ListBean> list;

    public String getToday() {
        return today;
    }

    public String getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String pupilHead;
        private String fc;
        private String pupilId;
        private String bindAt;
        private String pupilReward;

        public String getPupilHead() {
            return pupilHead;
        }

        public String getFc() {
            return fc;
        }

        public String getPupilId() {
            return pupilId;
        }

        public String getBindAt() {
            return bindAt;
        }

        public String getPupilReward() {
            return pupilReward;
        }
    }
}
