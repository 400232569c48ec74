package cn.seltazo.video.utils;

import java.text.DecimalFormat;

/**
 * 数据格式化
 */
public class FormatUtils {

    // 格式化为两位小数点 .00
    public static String dp(double value) {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        return decimalFormat.format(value);
    }

}
