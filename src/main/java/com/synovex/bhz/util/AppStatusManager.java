/*
 * Eagerly created singleton holding one int app status; appStatus is 0 until setAppStatus is
 * called.
 */
package com.synovex.bhz.util;

/**
 * 应用状态（启动页走完后为 1）
 */
public class AppStatusManager {

    private static final AppStatusManager instance = new AppStatusManager();

    private int appStatus;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
