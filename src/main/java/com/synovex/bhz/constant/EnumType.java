/*
 * Groups the int codes that screens write into and read from Intent extras, naming where the
 * bind-phone and face-to-face invite screens were opened from and where bind-phone goes back to.
 */
package com.synovex.bhz.constant;

/**
 * Intent 参数取值（0 表示未传）
 */
public class EnumType {

    /**
     * 绑定手机号页面的打开来源，extra "type"
     */
    public static class BindPhoneType {
        public static final int OPEN_FROM_LOGIN = 1;
        public static final int OPEN_FROM_MY = 2;
        public static final int OPEN_FROM_MY_PROFILE = 3;
    }

    /**
     * 绑定手机号页面返回时的去向，extra "return_type"
     */
    public static class BindPhoneReturnType {
        public static final int FINISH_TO_LOGIN_WECHAT = 1;
    }

    /**
     * 面对面邀请页面的打开来源，extra "type"
     */
    public static class FaceToFaceType {
        public static final int OPEN_FROM_MY = 1;
    }
}
