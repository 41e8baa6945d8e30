/*
 * Wraps pupil work query rows: each ListBean carries a pupil's profile, withdrawal figures,
 * contribution figures, balance and times as server strings, plus one client-side flag for whether
 * its detail section is expanded.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 徒弟干活查询列表
 */
public class PupilWorkListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String head;
        private String nickname;
        private String statusText;
        private String pupilId;
        private String withdrawNum;
        private String accumulativeContribution;
        private String withdrawMoney;
        /**
         * Like the other counts here, a string; as text "10" sorts before "9", so parse before
         * ordering or comparing.
         */
        private String pupilNum;
        private String contributionLast3Day;
        private String lastWorkAt;
        private String balance;
        private String registerTime;
        private String lastWithdrawTime;
        /**
         * 详情是否展开（界面状态）
         */
        private boolean open;

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getPupilId() {
            return pupilId;
        }

        public String getWithdrawNum() {
            return withdrawNum;
        }

        public String getAccumulativeContribution() {
            return accumulativeContribution;
        }

        public String getWithdrawMoney() {
            return withdrawMoney;
        }

        public String getPupilNum() {
            return pupilNum;
        }

        public String getContributionLast3Day() {
            return contributionLast3Day;
        }

        public String getLastWorkAt() {
            return lastWorkAt;
        }

        public String getBalance() {
            return balance;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getLastWithdrawTime() {
            return lastWithdrawTime;
        }

        /**
         * Starts false on each new row, so freshly loaded rows are collapsed until setOpen(true).
         */
        public boolean isOpen() {
            return open;
        }

        /**
         * Changes this row only; other rows keep their own flag, so a list that allows one open
         * row at a time must clear the others itself.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
