/*
 * Holds the user profile: id, phone, nickname and head, the bound parent's id, head and nickname,
 * and the Alipay account and name. Three Boolean flags say whether a parent, Alipay and WeChat are
 * bound.
 */
package com.synovex.bhz.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    private String id;
    private String phone;
    /**
     * Each Boolean flag here can be null when absent; test with Boolean.TRUE.equals(...) so null
     * reads as not bound instead of throwing on unboxing.
     */
    private Boolean isBindParent;
    private String parentId;
    private String parentHead;
    private String parentNickname;
    private String nickname;
    private String head;
    private Boolean isBindAlipay;
    private String alipayAccount;
    private String alipayName;
    private Boolean bindWechat;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean isIsBindParent() {
        return isBindParent;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentHead() {
        return parentHead;
    }

    public String getParentNickname() {
        return parentNickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public Boolean isIsBindAlipay() {
        return isBindAlipay;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public Boolean getBindWechat() {
        return bindWechat;
    }
}
