/*
 * Wraps pupil work-contribution rows, each with the pupil's head and nickname, a creation time,
 * the forward amount and the pupil reward, all strings.
 */
package com.synovex.bhz.bean;

import java.util.List;

/**
 * 徒弟干活贡献列表
 */
public class PupilWorkContributionListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String head;
        private String nickname;
        private String createTime;
        /**
         * Parse before arithmetic: as text, "10.00" sorts before "9.00".
         */
        private String forwardMoney;
        private String pupilReward;

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getForwardMoney() {
            return forwardMoney;
        }

        public String getPupilReward() {
            return pupilReward;
        }
    }
}
