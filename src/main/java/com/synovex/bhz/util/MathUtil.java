/*
 * Gives uniform random integers in an inclusive range from one shared Random.
 */
package com.synovex.bhz.util;

import java.util.Random;

/**
 * 随机数
 */
public class MathUtil {

    private static final Random random = new Random();

    /**
     * min 到 max 之间的随机整数（含两端）
     */
    public static int random(int min, int max) {
        // random(1, 6) is 1 + nextInt(6), which gives 1 to 6; a max below min makes nextInt throw.
        return min + random.nextInt(max - min + 1);
    }
}
