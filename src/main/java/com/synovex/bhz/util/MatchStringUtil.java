/*
 * Regex checks for strings; null input gives false in both.
 */
package com.synovex.bhz.util;

/**
 * 格式校验
 */
public class MatchStringUtil {

    /**
     * 大陆 11 位手机号
     */
    public static boolean checkPhoneNumber(String phone) {
        // A 1, then a digit from 3 to 9, then nine digits: 11 digits in all, matched against the
        // whole string.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * http/https 链接
     */
    public static boolean isUrl(String url) {
        // Case-insensitive http or https scheme, a dot-separated host of word characters or
        // hyphens, an optional port, then an optional path, query or fragment with no spaces.
        return url != null && url.matches("(?i)https?://[\\w-]+(\\.[\\w-]+)*(:\\d+)?([/?#]\\S*)?");
    }
}
