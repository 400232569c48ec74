package cn.seltazo.video.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewUtils {

    /**
     * Inflates the layout with no parent, so the caller decides where it goes.
     */
    public static View toView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
