/*
 * Picks one of five fixed share captions at random, from a single Random shared by all calls.
 */
package com.synovex.bhz.util;

import java.util.Random;

/**
 * 分享出去的文案，随机挑一句
 */
public class WechatShareTitleUtil {

    private static final String[] TITLES = {
            "这篇文章说得太对了，推荐你看看",
            "刚看到的好文章，分享给你",
            "朋友们都在看，你也来看看",
            "看完很有收获，值得一读",
            "这个一定要转给你看看"
    };

    private static final Random RANDOM = new Random();

    public static String getRandomTitle() {
        // nextInt(5) yields 0 to 4, so each caption is equally likely.
        return TITLES[RANDOM.nextInt(TITLES.length)];
    }
}
