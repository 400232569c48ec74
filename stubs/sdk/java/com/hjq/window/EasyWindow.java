/*
 * Stand-in for the EasyWindow floating-window library (com.hjq.window.EasyWindow): the content
 * view is added as a window over the activity through the activity's WindowManager.
 */
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Setters return the window so calls chain. With a duration set, the window cancels itself that
 * many milliseconds after show().
 */
public class EasyWindow {

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelRunnable = this::cancel;
    private View contentView;
    /**
     * Holds the content view in the window, so the content always has a View parent, as the
     * app's animations of it expect.
     */
    private FrameLayout decorView;
    private int duration;
    private boolean showing;

    public EasyWindow(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public EasyWindow setContentView(int layoutId) {
        decorView = new FrameLayout(activity);
        contentView = LayoutInflater.from(activity).inflate(layoutId, decorView, false);
        decorView.addView(contentView);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public EasyWindow setText(int viewId, CharSequence text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return this;
    }

    public EasyWindow setDuration(int millis) {
        duration = millis;
        if (showing) {
            scheduleCancel();
        }
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        windowParams.gravity = gravity;
        return this;
    }

    public EasyWindow setVerticalMargin(float margin) {
        windowParams.verticalMargin = margin;
        return this;
    }

    public EasyWindow setWidth(int width) {
        windowParams.width = width;
        return this;
    }

    public EasyWindow setHeight(int height) {
        windowParams.height = height;
        return this;
    }

    /**
     * When true, touches outside the window reach the windows behind it.
     */
    public EasyWindow setOutsideTouchable(boolean touchable) {
        if (touchable) {
            windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return this;
    }

    public EasyWindow setAnimStyle(int style) {
        windowParams.windowAnimations = style;
        return this;
    }

    /**
     * The live parameters; changes made before show() take effect when it adds the window.
     */
    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public void show() {
        if (showing) {
            windowManager.updateViewLayout(decorView, windowParams);
        } else {
            windowManager.addView(decorView, windowParams);
            showing = true;
        }
        scheduleCancel();
    }

    public void cancel() {
        handler.removeCallbacks(cancelRunnable);
        if (!showing) {
            return;
        }
        showing = false;
        try {
            windowManager.removeViewImmediate(decorView);
        } catch (IllegalArgumentException e) {
            // Already gone with its activity's window.
        }
    }

    public boolean isShowing() {
        return showing;
    }

    private void scheduleCancel() {
        handler.removeCallbacks(cancelRunnable);
        if (duration > 0) {
            handler.postDelayed(cancelRunnable, duration);
        }
    }
}
