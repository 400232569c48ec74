/*
 * Does decimal arithmetic and number formatting on doubles. add, sub, mul, div and round convert
 * each operand with Double.toString before building a BigDecimal, so they work on the short
 * decimal a double prints as, and then return a double. The max, min, compare and convert helpers
 * use new BigDecimal(double) instead, which takes the exact binary value. The string formatters
 * choose a DecimalFormat pattern from a decimals count of 1 to 4, or no decimals when it is null.
 * NaN or infinite inputs make the BigDecimal constructors throw NumberFormatException.
 */
package cn.seltazo.video.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 高精度计算工具类
 */
public class DoubleUtil {

    /**
     * US symbols make the decimal separator always '.', which format relies on when it parses its
     * own output back into a Double.
     */
    private static final DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * 默认的除法的取位数.
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 这个类不能实例化.
     */
    private DoubleUtil() {
    }

    /**
     * @param value   double数据
     * @param pattern 格式
     * @return value format pattern 后的结果数据
     */
    public static double format(double value, String pattern) {
        DecimalFormat format = df;
        if (pattern != null && !pattern.isEmpty()) {
            // A custom pattern keeps the US symbols, but its output must still parse as a Double.
            // "#,##0.00" would give "1,234.50", and new Double then throws NumberFormatException.
            format = new DecimalFormat(pattern, df.getDecimalFormatSymbols());
        }
        // DecimalFormat rounds half-even by default, so format(2.3456, null) produces "2.346" and
        // returns 2.346.
        return new Double(format.format(value));

    }

    /**
     * 提供精确的加法运算.
     *
     * @param v1 被加数.
     * @param v2 加数.
     * @return 两个参数的和.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Because of Double.toString, add(0.1, 0.2) sums "0.1" and "0.2" exactly and returns 0.3.
        // Plain double addition gives 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算.
     *
     * @param v1 被减数.
     * @param v2 减数.
     * @return 两个参数的差.
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算.
     *
     * @param v1 被乘数.
     * @param v2 乘数.
     * @return 两个参数的积.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供(相对)精确的除法运算，当发生除不尽的情况时，精确到小数点以后10位，以后的数字四舍五入.
     *
     * @param v1 被除数.
     * @param v2 除数.
     * @return 两个参数的商.
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供(相对)精确的除法运算.
     *
     * @param v1    被除数.
     * @param v2    除数.
     * @param scale 表示需要精确到小数点以后几位.
     * @return 两个参数的商.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half-up at scale digits, so div(1, 3) with the default scale of 10 returns
        // 0.3333333333. A divisor of 0 makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理.
     *
     * @param v     需要四舍五入的数字.
     * @param scale 小数点后保留几位.
     * @return 四舍五入后的结果.
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale is just a half-up rounding: round(2.345, 2) works on
        // "2.345" and returns 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供(相对)精确的转化为float的方法.
     *
     * @param v upper
     * @return <p>
     * float
     */
    public static float convertsToFloat(double v) {
        // Uses the exact binary value of v rather than its printed form.
        BigDecimal b = new BigDecimal(v);
        return b.floatValue();
    }

    /**
     * 提供(相对)精确的转化为int的方法.
     *
     * @param v upper
     * @return <p>
     * int
     */
    public static int convertsToInt(double v) {
        BigDecimal b = new BigDecimal(v);
        // intValue drops the fraction, so 3.99 becomes 3 and -3.99 becomes -3. Values outside the
        // int range keep only their low 32 bits instead of being clamped.
        return b.intValue();
    }

    /**
     * 提供(相对)精确的转化为long的方法.
     *
     * @param v upper
     * @return <p>
     * long
     */
    public static long convertsToLong(double v) {
        BigDecimal b = new BigDecimal(v);
        // Truncates in the same way; magnitudes beyond the long range keep only their low 64 bits.
        return b.longValue();
    }


    /**
     * 返回两个数中大的一个值
     *
     * @param v1 upper
     * @param v2 upper
     * @return double
     */
    public static double returnMax(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.max(b2).doubleValue();
    }

    /**
     * 返回两个数中小的一个值
     *
     * @param v1 upper
     * @param v2 upper
     * @return double
     */
    public static double returnMin(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.min(b2).doubleValue();
    }

    /**
     * 精确比较两个数字
     *
     * @param v1 upper
     * @param v2 upper
     * @return int 返回 0：等于 1：大于 -1：小于
     */
    public static int compareTo(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Compares exact binary values, so compareTo(0.1 + 0.2, 0.3) returns 1, because the double
        // sum is 0.30000000000000004.
        return b1.compareTo(b2);

    }


    /**
     * 格式化double类型数据
     *
     * @param value  double数据
     * @param decimals 小数位数（1~4），为 null 时不保留小数
     * @return String
     */
    public static String doubleFormat(double value, Integer decimals) {
        // decimals outside 1 to 4 keep this two-place default. "####" allows zero integer digits,
        // so a value below 1 loses its leading zero.
        DecimalFormat df = new DecimalFormat("####.00");
        if (decimals != null) {
            if (decimals == 1) {
                df = new DecimalFormat("####.0");
            } else if (decimals == 2) {
                df = new DecimalFormat("####.00");
            } else if (decimals == 3) {
                df = new DecimalFormat("####.000");
            } else if (decimals == 4) {
                df = new DecimalFormat("####.0000");
            }
        } else {
            df = new DecimalFormat("####");
        }
        // For example, 0.5 with decimals 2 first formats as ".50". The text before the dot is
        // empty, so the pattern is rebuilt with a "0" integer digit and the result becomes "0.50".
        if (df.format(value).contains(".")) {
            String integerPart = df.format(value).substring(0, df.format(value).indexOf("."));// 获取字符串当中的小数点之前的值
            if (integerPart.length() <= 0) {
                df = new DecimalFormat("0.00");
                if (decimals != null) {
                    if (decimals == 1) {
                        df = new DecimalFormat("0.0");
                    } else if (decimals == 2) {
                        df = new DecimalFormat("0.00");
                    } else if (decimals == 3) {
                        df = new DecimalFormat("0.000");
                    } else if (decimals == 4) {
                        df = new DecimalFormat("0.0000");
                    }
                } else {
                    df = new DecimalFormat("0");
                }
            }
        }
        return df.format(value);
    }

    /**
     * 百分比
     *
     * @param value  double数据
     * @param decimals 小数位数（1~4），为 null 时不保留小数
     * @return String
     */
    public static String percentageFormat(double value, Integer decimals) {
        // The % suffix multiplies by 100, so 0.1234 with decimals 2 gives "12.34%". 0.005 first
        // gives ".50%", which the check below turns into "0.50%".
        DecimalFormat df = new DecimalFormat("##.00%");
        if (decimals != null) {
            if (decimals == 1) {
                df = new DecimalFormat("####.0%");
            } else if (decimals == 2) {
                df = new DecimalFormat("####.00%");
            } else if (decimals == 3) {
                df = new DecimalFormat("####.000%");
            } else if (decimals == 4) {
                df = new DecimalFormat("####.0000%");
            }
        } else {
            df = new DecimalFormat("####%");
        }
        if (df.format(value).contains(".")) {
            String integerPart = df.format(value).substring(0, df.format(value).indexOf("."));// 获取字符串当中的小数点之前的值
            if (integerPart.length() <= 0) {
                df = new DecimalFormat("0.00%");
                if (decimals != null) {
                    if (decimals == 1) {
                        df = new DecimalFormat("0.0%");
                    } else if (decimals == 2) {
                        df = new DecimalFormat("0.00%");
                    } else if (decimals == 3) {
                        df = new DecimalFormat("0.000%");
                    } else if (decimals == 4) {
                        df = new DecimalFormat("0.0000%");
                    }
                } else {
                    df = new DecimalFormat("0%");
                }
            }
        }
        return df.format(value);
    }


    /**
     * 格式化数据 千分位
     *
     * @param value  传进一个double数据
     * @param decimals 小数位数（1~4），为 null 时不保留小数
     * @return String
     */
    public static String splitNumberFormat(double value, Integer decimals) {
        // Groups the integer part in threes. With a comma-grouping locale, 1234567.891 gives
        // "1,234,567.89" for decimals 2 and "1,234,568" for null. The "0" before the dot keeps a
        // leading zero, as in "0.50".
        DecimalFormat df = new DecimalFormat("###,##0.00");
        if (decimals != null) {
            if (decimals == 1) {
                df = new DecimalFormat("###,##0.0");
            } else if (decimals == 2) {
                df = new DecimalFormat("###,##0.00");
            } else if (decimals == 3) {
                df = new DecimalFormat("###,##0.000");
            } else if (decimals == 4) {
                df = new DecimalFormat("###,##0.0000");
            }
        } else {
            df = new DecimalFormat("###,###");
        }
        return df.format(value);
    }

}
