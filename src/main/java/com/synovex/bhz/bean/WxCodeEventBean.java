/*
 * Its only state is a public, mutable code field, with no getter.
 */
package com.synovex.bhz.bean;

/**
 * 微信授权回调（EventBus）
 */
public class WxCodeEventBean {

    public String code;
}
