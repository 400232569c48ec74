package cn.seltazo.video.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.seltazo.video.mvp.base.BaseContract;

/**
 * Reward timer on the main thread. A loop fills the 0..999 bar in loopMillis of stepping time,
 * and a round is getMax() loops. Time while hasStep() is false does not count.
 */
public class Timer {

    /**
     * Loops in one round.
     */
    public static final int MAX = 30;
    private static final int STEPS = 1000;
    private static final int TICKS_PER_LOOP = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long tickMillis;
    private Runnable tick;
    private BaseContract.IView view;
    private LifecycleEventObserver observer;
    private boolean running;
    private int step;
    private int loop;

    private Timer(int loopMillis) {
        tickMillis = Math.max(1, loopMillis / TICKS_PER_LOOP);
    }

    /**
     * @param loopMillis stepping time one loop takes
     */
    public static Timer create(int loopMillis) {
        return new Timer(loopMillis);
    }

    public int getMax() {
        return MAX;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Starts a round from step 0 of loop 0. It stops by itself at the end of the round, on an
     * error, or when the view is destroyed.
     */
    public void start(BaseContract.IView view, final Callback callback) {
        stop();
        running = true;
        step = 0;
        loop = 0;
        if (view != null) {
            this.view = view;
            observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        stop();
                    }
                }
            };
            view.getLifecycle().addObserver(observer);
        }
        tick = new Runnable() {
            @Override
            public void run() {
                // A runnable of an earlier round does nothing.
                if (tick != this || !running) {
                    return;
                }
                try {
                    step(callback);
                } catch (Exception e) {
                    stop();
                    callback.onError();
                    return;
                }
                if (tick == this && running) {
                    handler.postDelayed(this, tickMillis);
                }
            }
        };
        handler.postDelayed(tick, tickMillis);
    }

    private void step(Callback callback) {
        if (!callback.hasStep()) {
            return;
        }
        step += STEPS / TICKS_PER_LOOP;
        if (step < STEPS) {
            callback.onProgress(step);
            return;
        }
        // A loop is full.
        step = 0;
        callback.onLoopUpdate(loop);
        loop++;
        if (loop >= MAX) {
            stop();
            callback.onLoopEnd();
        } else {
            callback.onProgress(step);
        }
    }

    public void stop() {
        running = false;
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
        if (view != null) {
            view.getLifecycle().removeObserver(observer);
            view = null;
            observer = null;
        }
    }

    public abstract static class Callback {

        /**
         * The timer steps only while this returns true.
         */
        public abstract boolean hasStep();

        /**
         * @param step position in the current loop, 0..999
         */
        public void onProgress(int step) {
        }

        /**
         * Called as a loop fills, with its 0-based number.
         */
        public void onLoopUpdate(int loopSecond) {
        }

        /**
         * Called once the last loop of the round has filled; the timer has stopped.
         */
        public void onLoopEnd() {
        }

        /**
         * Called when a step failed; the timer has stopped.
         */
        public void onError() {
        }
    }
}
