package cn.seltazo.video.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Ticks and delayed calls on the main thread, so callbacks may touch views.
 */
public class TimeCall {

    /**
     * Calls onNext with 0, 1, 2, ... once every period, the first one period from now, until the
     * callback cancels.
     */
    public static void interval(long period, TimeUnit unit, Callback callback) {
        start(null, period, unit, callback);
    }

    /**
     * As interval, and it also ends, completing the callback, once the activity finishes.
     */
    public static void intervalActivity(Activity activity, long period, TimeUnit unit, Callback callback) {
        start(activity, period, unit, callback);
    }

    /**
     * As interval, and it also ends, completing the callback, once the dialog no longer shows.
     */
    public static void interval(Dialog dialog, long period, TimeUnit unit, Callback callback) {
        start(dialog, period, unit, callback);
    }

    public static void timer(long delay, TimeUnit unit, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, unit.toMillis(delay));
    }

    private static void start(final Object owner, long period, TimeUnit unit, final Callback callback) {
        final long millis = unit.toMillis(period);
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.handler = handler;
        callback.tick = new Runnable() {
            long count = 0;

            @Override
            public void run() {
                if (callback.done) {
                    return;
                }
                if (ended(owner)) {
                    callback.cancel();
                    return;
                }
                callback.onNext(count++);
                // onNext may have cancelled.
                if (!callback.done) {
                    handler.postDelayed(this, millis);
                }
            }
        };
        handler.postDelayed(callback.tick, millis);
    }

    private static boolean ended(Object owner) {
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            return activity.isFinishing() || activity.isDestroyed();
        }
        if (owner instanceof Dialog) {
            return !((Dialog) owner).isShowing();
        }
        return false;
    }

    /**
     * Receives the ticks of one interval. cancel() stops them and then calls onComplete(), once.
     */
    public abstract static class Callback {

        private Handler handler;
        private Runnable tick;
        private boolean done;

        public void onNext(Long aLong) {
        }

        public void onComplete() {
        }

        public void cancel() {
            if (done) {
                return;
            }
            done = true;
            if (handler != null) {
                handler.removeCallbacks(tick);
            }
            onComplete();
        }
    }
}
