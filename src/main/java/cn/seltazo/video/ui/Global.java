/*
 * Holds app-wide static state: constant ids and flags, weak references to the current activity and
 * to the most recently started one, a soft reference to the Application, and a map of lifecycle
 * counters. setApp must run before registerActivityLife or getApp, because getApp dereferences the
 * reference without a null check. The lifecycle callbacks raise only counters that were armed with
 * putState, and each activity start also records that activity and emits true on the shared
 * subject. getState reads a counter once and then forgets it.
 */
package cn.seltazo.video.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.seltazo.video.utils.YLogger;

import io.reactivex.subjects.PublishSubject;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class Global {
    public static final String AD_APP_ID = "YOUR_AD_APP_ID";
    public static final String STAT_APP_ID = "YOUR_STAT_APP_ID";
    public static final String CHANNEL_ID = "test";
    public static final String UM_PUSH_ID = "YOUR_UM_PUSH_ID";
    public static final boolean DEBUG = true;

    public static final boolean ANT_STATE = true;
    /**
     * Weak references keep these fields from holding an activity alive; the getters return null
     * once the activity is collected or if nothing was set.
     */
    private static WeakReference<Activity> currentActivity;
    private static WeakReference<Activity> lifecycleActivity;
    /**
     * A PublishSubject only delivers to current subscribers, so a late subscriber misses earlier
     * activity starts.
     */
    private static PublishSubject<Boolean> subject = PublishSubject.create();
    /**
     * Keys are lifecycle event names such as "resume"; values count how often that event happened
     * since putState armed the key.
     */
    private static Map<String,Integer> states=new LinkedHashMap<>();
    private static SoftReference<Application> app = null;
    private static YLogger logger = YLogger.getLogger(Global.class);
    public static Activity getCurrentActivity() {
        return currentActivity!=null?currentActivity.get():null;
    }
    public static Activity getLifecycleActivity() {
        return lifecycleActivity!=null?lifecycleActivity.get():null;
    }

    public static PublishSubject<Boolean> getActivitySubject(){
        return subject;
    }

    public static void registerActivityLife(){
        // These callbacks run for every activity in the app; onActivitySaveInstanceState records
        // nothing.
        getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addState("create");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Global.setLifecycleActivity(activity);
                addState("start");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                addState("resume");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                addState("pause");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                addState("stop");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                addState("destroy");
            }
        });
    }
    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
    public static void setLifecycleActivity(Activity activity) {
        lifecycleActivity = new WeakReference<>(activity);
        subject.onNext(true);
    }

    public static void setApp(Application app) {
        Global.app = new SoftReference<>(app);
    }

    /**
     * Throws NullPointerException if setApp was never called, since app starts as null; returns
     * null if the soft reference was reclaimed.
     */
    public static Application getApp() {
        return app.get();
    }
    public static void putState(String key){
        // Removing first resets the count to 0 and moves the key to the end of the insertion
        // order.
        states.remove(key);
        states.put(key, 0);
    }
    /**
     * Example: putState("resume"), two resumes, then getState("resume") returns 2 and removes the
     * key, so a second call returns -1.
     */
    public static int getState(String key){
        int state = -1;
        if (states.containsKey(key)) {
            state = states.get(key);
        }
        states.remove(key);
        return state;
    }
    public static void addState(String key){
        logger.debug("addState", "activity", key);
        // Keys not armed by putState are ignored, so events are counted only after someone asks
        // for them.
        if (states.containsKey(key)) {
            states.put(key, states.get(key)+1);
        }
    }
}
