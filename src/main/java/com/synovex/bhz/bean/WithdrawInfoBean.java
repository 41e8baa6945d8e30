/*
 * Holds the accumulativeMoney and balance amounts, both strings to parse before arithmetic.
 */
package com.synovex.bhz.bean;

/**
 * 提现信息
 */
public class WithdrawInfoBean {

    private String accumulativeMoney;
    private String balance;

    public String getAccumulativeMoney() {
        return accumulativeMoney;
    }

    public String getBalance() {
        return balance;
    }
}
