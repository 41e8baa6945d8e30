/*
 * Stand-in for OpenInstall's SDK (com.fm.openinstall is not served): install attribution. It answers
 * the install data it holds, which stays empty (no attributed install) unless a test sets it.
 */
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    private static String installData = "";

    /** The install parameters (JSON such as {"myid":"1"}) the next getInstall answers. */
    public static void setInstallData(String data) {
        installData = data;
    }

    /**
     * Here the adapter is called at once on the caller's thread, while the OpenInstall SDK answers
     * later, after asking its server.
     */
    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData(installData));
    }
}
