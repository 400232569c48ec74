/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * What the ad types share: an ad with a non-empty unit id loads, one without fails with an
 * AdError; callbacks come on the main thread and stop once the ad is destroyed. Shown, an ad is a
 * plain placeholder block with the word AD.
 */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;

import java.util.function.Consumer;

public abstract class GMBaseAd {

    /** How long a shown ad stays before its end callbacks. */
    protected static final long SHOW_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final String adUnitId;
    private boolean ready;
    private boolean destroyed;
    private View adView;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Answers a load on the main thread: onLoaded when there is a unit id, else onFailed.
     */
    protected void load(final Runnable onLoaded, final Consumer<AdError> onFailed) {
        ready = false;
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.accept(new AdError(AdError.ERROR_CODE_NO_AD_UNIT_ID, "ad unit id is empty"));
            } else {
                ready = true;
                onLoaded.run();
            }
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    protected AdError notReadyError() {
        return new AdError(AdError.ERROR_CODE_NOT_READY, "ad is not loaded");
    }

    protected void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    protected void postDelayed(final Runnable runnable, long delayMillis) {
        handler.postDelayed(() -> {
            if (!destroyed) {
                runnable.run();
            }
        }, delayMillis);
    }

    /**
     * A plain block with the word AD, standing in for an ad's creative.
     */
    protected static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x44, 0x66, 0x99));
        view.setMinimumHeight(UIUtils.dip2px(context, 50));
        return view;
    }

    /**
     * Runs the action once, when the view is next attached to a window (the ad is on screen).
     */
    protected static void whenAttached(View view, final Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * The placeholder of this ad, made on first use.
     */
    protected View getAdView(Context context) {
        if (adView == null) {
            adView = placeholder(context);
        }
        return adView;
    }

    /**
     * Shows the loaded ad once, filling the container; false if it is not ready.
     */
    protected boolean showIn(ViewGroup container) {
        if (!isReady() || container == null) {
            return false;
        }
        ready = false;
        View view = getAdView(container.getContext());
        UIUtils.removeFromParent(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Shows the loaded ad once over the whole activity; false if it is not ready.
     */
    protected boolean showOver(Activity activity) {
        return activity != null && showIn((ViewGroup) activity.findViewById(android.R.id.content));
    }

    protected void removeAdView() {
        UIUtils.removeFromParent(adView);
    }

    /**
     * Stops all callbacks of this ad and takes its view away.
     */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeAdView();
    }
}
