/*
 * A plain bean carrying one boolean, false until set, for the back-to-home event.
 */
package com.synovex.bhz.event;

/**
 * 回到首页（openLogin 为 true 时再打开登录页）
 */
public class BackHomeEvent {

    private boolean openLogin;

    public boolean isOpenLogin() {
        return openLogin;
    }

    public void setOpenLogin(boolean openLogin) {
        this.openLogin = openLogin;
    }
}
