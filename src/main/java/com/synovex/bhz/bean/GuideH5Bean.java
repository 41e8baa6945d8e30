/*
 * Holds the beginner-guide, make-money and problem page URLs; any of them is null if the server
 * omits it.
 */
package com.synovex.bhz.bean;

/**
 * 引导页链接
 */
public class GuideH5Bean {

    private String beginnerGuideUrl;
    private String makeMoneyUrl;
    private String problemUrl;

    public String getBeginnerGuideUrl() {
        return beginnerGuideUrl;
    }

    public String getMakeMoneyUrl() {
        return makeMoneyUrl;
    }

    public String getProblemUrl() {
        return problemUrl;
    }
}
