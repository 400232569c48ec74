package cn.seltazo.video.utils;

import android.util.Log;

import cn.seltazo.video.ui.Global;

/**
 * Debug logger under one tag. Nothing is written unless Global.DEBUG is on; the arguments of a
 * call are joined with spaces into one line.
 */
public class YLogger {

    private final String tag;

    public YLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The tag is the owner's simple class name; a Class owner names itself.
     */
    public static YLogger getLogger(Object owner) {
        Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        String name = c.getSimpleName();
        return new YLogger(name.isEmpty() ? c.getName() : name);
    }

    public void debug(Object... args) {
        if (Global.DEBUG) {
            Log.d(tag, join(args));
        }
    }

    public void error(Throwable e, Object... args) {
        if (Global.DEBUG) {
            Log.e(tag, join(args), e);
        }
    }

    private static String join(Object... args) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(arg);
        }
        return builder.toString();
    }
}
