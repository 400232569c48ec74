/*
 * Formats numbers with DecimalFormat patterns and routes gold arithmetic through DoubleUtil; each
 * gold helper passes its arguments straight to DoubleUtil's add, sub, mul or div.
 */
package cn.seltazo.video.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * 金额显示
     */
    public static String formatDouble(float gold) {
        // Always two decimals, e.g. 3.5f gives "3.50"; a new formatter is built on each call, so
        // none is shared between threads.
        return new DecimalFormat("0.00") .format(gold);
    }

    public static double countGoldTotal(double gold, int num) {
        // Unit price times count, e.g. gold 2.5 and num 4 become DoubleUtil.mul(2.5, 4.0).
        return DoubleUtil.mul(gold, num);
    }

    public static double userSubGold(double userGold, double exGold) {
        return DoubleUtil.sub(userGold, exGold);
    }

    public static double userAddGold(double userGold, double gold) {
        return DoubleUtil.add(userGold, gold);
    }

    public static double divGold(double userGold, double gold) {
        return DoubleUtil.div(userGold, gold);
    }

    public static double mulGold(double userGold, double gold) {
        return DoubleUtil.mul(userGold, gold);
    }

    public static String format(float i, String pattern) {
        return new DecimalFormat(pattern) .format(i);
    }

    public static String format(int i, String pattern) {
        return new DecimalFormat(pattern) .format(i);
    }

    public static String format(double i, String pattern) {
        return new DecimalFormat(pattern) .format(i);
    }

    public static double gold2Money(int gold) {
        // Gold is divided by 10000 to get money, so 25000 gold becomes divGold(25000.0, 10000.0).
        return divGold(gold, 10000);
    }
}
