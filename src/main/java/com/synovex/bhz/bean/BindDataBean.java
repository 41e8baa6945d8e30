/*
 * Carries the single myid string read from the install parameters.
 */
package com.synovex.bhz.bean;

/**
 * OpenInstall 安装参数
 */
public class BindDataBean {

    private String myid;

    public String getMyid() {
        return myid;
    }
}
