/*
 * Stand-in for OpenInstall's AppInstallAdapter (com.fm.openinstall is not served): receives the
 * install data of OpenInstall.getInstall.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
