package com.synovex.bhz.bean;

/**
 * 用户邀请信息
 */
public class UserShareInfoBean {

    private String url;
    private String inviteCode;

    public String getUrl() {
        return url;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
