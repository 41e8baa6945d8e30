package com.azhon.appupdate.config;

/**
 * Stand-in for azhon's AppUpdate (not served): the download settings. Only setUsePlatform is
 * called, with false (the library's own downloader, which is the only one this stand-in has).
 */
public class UpdateConfiguration {
    private boolean usePlatform;

    public UpdateConfiguration setUsePlatform(boolean usePlatform) {
        this.usePlatform = usePlatform;
        return this;
    }
}
