/*
 * Carries a single url string, null when the response omits it.
 */
package com.synovex.bhz.bean;

/**
 * 链接（协议、分享域名、banner）
 */
public class UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
