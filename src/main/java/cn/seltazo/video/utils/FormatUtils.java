/*
 * Formats a double with exactly two decimals, so 3.14159 becomes "3.14" and 2 becomes "2.00".
 */
package cn.seltazo.video.utils;

import java.text.DecimalFormat;

/**
 * 数据格式化
 */
public class FormatUtils {

    // 格式化为两位小数点 0.00
    public static String dp(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }

}
