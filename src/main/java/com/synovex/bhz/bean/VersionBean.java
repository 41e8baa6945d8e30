/*
 * Describes a release: display name, int versionCode, download URL and an isForce flag that may be
 * null.
 */
package com.synovex.bhz.bean;

/**
 * 版本信息
 */
public class VersionBean {

    private Boolean isForce;
    private String versionName;
    /**
     * 0 when absent.
     */
    private int versionCode;
    private String downloadUrl;

    public Boolean isIsForce() {
        return isForce;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
