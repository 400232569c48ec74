/*
 * Starts activities: a given class, the web page with its "url" extra, or the main screen. Each
 * adds FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context, such as the one Global.getApp()
 * returns, start them.
 */
package cn.seltazo.video.utils;

import android.content.Context;
import android.content.Intent;

import cn.seltazo.video.mvp.main.activity.MainActivity;
import cn.seltazo.video.mvp.web.WebActivity;
import cn.seltazo.video.ui.Global;

public class IntentUtils {

    public static void navigation(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void web(String url) {
        Intent intent = new Intent(Global.getApp(), WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        Global.getApp().startActivity(intent);
    }

    public static void startMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // SINGLE_TOP reuses a MainActivity already on top of its task and delivers the intent to
        // onNewIntent instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
