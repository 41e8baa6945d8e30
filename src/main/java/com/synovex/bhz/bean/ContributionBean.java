/*
 * Holds the total, today's and yesterday's contribution amounts, all kept as strings from the
 * response.
 */
package com.synovex.bhz.bean;

/**
 * 团队贡献
 */
public class ContributionBean {

    private String total;
    private String today;
    private String yesterday;

    public String getTotal() {
        return total;
    }

    public String getToday() {
        return today;
    }

    public String getYesterday() {
        return yesterday;
    }
}
