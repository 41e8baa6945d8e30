/*
 * Carries the withdrawal rule text as one string.
 */
package com.synovex.bhz.bean;

/**
 * 提现说明
 */
public class WithdrawDescriptionBean {

    private String rule;

    public String getRule() {
        return rule;
    }
}
