/*
 * Holds total income, balance and today's income as strings, to be parsed before any arithmetic.
 */
package com.synovex.bhz.bean;

/**
 * 资金信息
 */
public class CapitalInfoBean {

    private String incomeSum;
    private String balance;
    private String today;

    public String getIncomeSum() {
        return incomeSum;
    }

    public String getBalance() {
        return balance;
    }

    public String getToday() {
        return today;
    }
}
