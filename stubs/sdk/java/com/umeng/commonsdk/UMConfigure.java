/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): no analytics service is
 * reached; init, the policy grant and the log switch are only recorded.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initialized;
    private static volatile Boolean policyGranted;
    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        appKey = appkey;
        channel = channelName;
        initialized = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * True once init has run; the push stand-in registers only then.
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * The last policy answer submitted, or null if none was.
     */
    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}
