/*
 * Ranking rows for the pupil contest; the outer class declares no fields, so each entry lives in
 * the nested ListBean: user id, valid pupil count, reward, pupil head.
 */
package com.synovex.bhz.bean;

/**
 * 收徒大赛排行
 */
public class PupilContestInfoBean {

    public static class ListBean {

        private String userId;
        private String validPupilNum;
        private String reward;
        private String pupilHead;

        public String getUserId() {
            return userId;
        }

        public String getValidPupilNum() {
            return validPupilNum;
        }

        public String getReward() {
            return reward;
        }

        public String getPupilHead() {
            return pupilHead;
        }
    }
}
