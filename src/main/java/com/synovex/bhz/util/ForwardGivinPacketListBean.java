/*
 * Read-only data holder for a list of forwarded red packets; fields have getters only, so they
 * hold whatever deserialization fills in.
 */
package com.synovex.bhz.util;

import java.util.List;

/**
 * 转发红包列表
 */
public class ForwardGivinPacketListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createTime;
        private String reward;
        /**
         * Unset booleans read false and unset strings read null; getList likewise returns null
         * when no list was set.
         */
        private boolean isExpired;
        private boolean isReceived;
        private String id;

        public String getCreateTime() {
            return createTime;
        }

        public String getReward() {
            return reward;
        }

        public boolean isIsExpired() {
            return isExpired;
        }

        public boolean isIsReceived() {
            return isReceived;
        }

        public String getId() {
            return id;
        }
    }
}
