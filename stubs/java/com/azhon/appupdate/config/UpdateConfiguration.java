/*
 * Stand-in for azhon's AppUpdate (not served): the download settings. Only setUsePlatform is
 * called, with false (the library's own downloader, the only one this stand-in has), so nothing
 * is kept.
 */
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    public UpdateConfiguration setUsePlatform(boolean usePlatform) {
        return this;
    }
}
