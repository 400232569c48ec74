/*
 * Returns a random int from start to end, both inclusive, e.g. 3..5 yields 3, 4 or 5.
 */
package cn.seltazo.video.utils;

import java.util.Random;

public class RandomUtils {
    public static int nextInt(int start, int end) {
        return new Random().nextInt(end - start + 1) + start;
    }
}
