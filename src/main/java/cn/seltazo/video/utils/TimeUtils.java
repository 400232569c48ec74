package cn.seltazo.video.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * The current time in the local zone, written with a SimpleDateFormat pattern, e.g. "HH".
     */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
