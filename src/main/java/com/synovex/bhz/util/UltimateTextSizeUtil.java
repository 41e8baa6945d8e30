/*
 * Builds a SpannableString in which the first match of a substring gets a foreground color. That
 * match can also get an absolute size and a Typeface style, and the rest of the text keeps its
 * look.
 */
package com.synovex.bhz.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 文字中一段的强调样式
 */
public class UltimateTextSizeUtil {

    /**
     * 把 text 中第一次出现的 emphasized 设为 color 颜色
     *
     * @param textSize 强调部分字号（sp），0 不改
     * @param style    强调部分 Typeface 样式，0（NORMAL）不改
     */
    public static SpannableString getEmphasizedSpannableString(String text, String emphasized, int textSize, int color, int style) {
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence counts: in "共得到12元" with "12", start is 3 and end is 5, so
        // characters 3 and 4 are styled.
        int start = text.indexOf(emphasized);
        if (start < 0) {
            // When there is no match, the text comes back with no spans at all.
            return spannableString;
        }
        int end = start + emphasized.length();
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            // The true flag reads textSize in dip rather than raw pixels, and a size of zero or
            // below leaves the size alone.
            spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style != 0) {
            // A nonzero style such as a Typeface bold constant is applied over the same range.
            spannableString.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
