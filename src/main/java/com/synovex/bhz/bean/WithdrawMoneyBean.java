/*
 * One selectable withdrawal amount; selected reads false unless the response sets it.
 */
package com.synovex.bhz.bean;

/**
 * 提现金额选项
 */
public class WithdrawMoneyBean {

    private String money;
    private boolean selected;

    public String getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }
}
