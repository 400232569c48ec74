/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * initialize keeps the configuration and marks it loaded on the main thread, then tells the
 * callbacks registered for it; preload requests are only kept.
 */
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();
    private static final List<GMPreloadRequestInfo> preloadRequests = new ArrayList<>();
    private static GMAdConfig config;
    private static boolean configLoaded;

    public static synchronized void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        handler.post(GMMediationAdSdk::onConfigLoaded);
    }

    private static void onConfigLoaded() {
        List<GMSettingConfigCallback> callbacks;
        synchronized (GMMediationAdSdk.class) {
            configLoaded = true;
            callbacks = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
        }
        for (GMSettingConfigCallback callback : callbacks) {
            callback.configLoad();
        }
    }

    public static synchronized boolean configLoadSuccess() {
        return configLoaded;
    }

    /**
     * The callback is told once, when the configuration loads, or at once (on the main thread)
     * if it already has.
     */
    public static synchronized void registerConfigCallback(final GMSettingConfigCallback callback) {
        if (configLoaded) {
            handler.post(callback::configLoad);
        } else {
            configCallbacks.add(callback);
        }
    }

    public static synchronized void preload(Activity activity, List<GMPreloadRequestInfo> infos, int parallelNum, int requestIntervalS) {
        preloadRequests.addAll(infos);
    }
}
