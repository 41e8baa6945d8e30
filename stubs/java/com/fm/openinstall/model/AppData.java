/*
 * Stand-in for OpenInstall's AppData (com.fm.openinstall is not served): the parameters an install
 * carried, as a JSON string ("" when there are none).
 */
package com.fm.openinstall.model;

public class AppData {

    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
