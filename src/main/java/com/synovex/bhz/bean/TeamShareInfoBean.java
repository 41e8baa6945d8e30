/*
 * Holds what a team share needs: url, title, content text, a logo value and the invite code, each
 * a string that is null if omitted.
 */
package com.synovex.bhz.bean;

/**
 * 团队分享信息
 */
public class TeamShareInfoBean {

    private String url;
    private String title;
    private String content;
    private String logo;
    private String inviteCode;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
