/*
 * Stand-in for the Umeng push SDK (com.umeng.message.PushAgent): no push service is reached.
 * register answers on the main thread with a device token kept per app once UMConfigure.init has
 * run; the settings are kept as given.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler;
    private boolean debugMode;
    private int muteDurationSeconds;
    private int[] noDisturbMode;
    private int appStartCount;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void register(final UPushRegisterCallback callback) {
        if (!UMConfigure.isInitialized()) {
            handler.post(() -> callback.onFailure("-1", "UMConfigure.init has not been called"));
            return;
        }
        final String token = getDeviceToken();
        handler.post(() -> callback.onSuccess(token));
    }

    /**
     * The token is made once per app and kept in its preferences.
     */
    private synchronized String getDeviceToken() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public synchronized void onAppStart() {
        appStartCount++;
    }

    /**
     * How many times onAppStart was called on this app's agent.
     */
    public synchronized int getAppStartCount() {
        return appStartCount;
    }

    public synchronized void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public synchronized void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    public synchronized void setMuteDurationSeconds(int seconds) {
        this.muteDurationSeconds = seconds;
    }

    public synchronized void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        this.noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }
}
