/*
 * Login result: a token and an isBind flag that may be null.
 */
package com.synovex.bhz.bean;

/**
 * 登录
 */
public class LoginBean {

    private String token;
    private Boolean isBind;

    public String getToken() {
        return token;
    }

    public Boolean isIsBind() {
        return isBind;
    }
}
