/*
 * Holds the forwarding-reward summary: today's forward income and reward, the rule text, and a
 * list of entries, each with an id, a head value and a reward amount.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 转发有礼
 */
public class ForwardGivenBean {

    private String todayForwardIncome;
    private String todayForwardReward;
    private String rule;
    /**
     * Null if the response has no list, so check before iterating.
     */
    private List<ListBean> list;

    public String getTodayForwardIncome() {
        return todayForwardIncome;
    }

    public String getTodayForwardReward() {
        return todayForwardReward;
    }

    public String getRule() {
        return rule;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String head;
        private String reward;

        public String getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getReward() {
            return reward;
        }
    }
}
