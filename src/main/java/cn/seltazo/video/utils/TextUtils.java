package cn.seltazo.video.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TextUtils {

    /**
     * Writes a length of time in ms with a SimpleDateFormat pattern, read in UTC so no zone offset
     * is added, e.g. 90000 with "mm:ss" gives "01:30".
     */
    public static String timeFormat(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
