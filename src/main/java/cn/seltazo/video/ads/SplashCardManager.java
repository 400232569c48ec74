package cn.seltazo.video.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import java.lang.ref.WeakReference;

/**
 * Holds the splash ad that is about to show, with its activity, container and card callback, for
 * the small card a splash can leave behind once it closes. The ad SDK reports the card through
 * the callback; the manager keeps only the latest splash.
 */
public class SplashCardManager {

    private static final SplashCardManager instance = new SplashCardManager();

    private WeakReference<Activity> activity;
    private GMSplashAd splashAd;
    private ViewGroup container;
    private Callback callback;

    public static SplashCardManager getInstance() {
        return instance;
    }

    public void init(Activity activity, GMSplashAd splashAd, ViewGroup container, Callback callback) {
        this.activity = new WeakReference<>(activity);
        this.splashAd = splashAd;
        this.container = container;
        this.callback = callback;
    }

    public interface Callback {

        void onSplashCardStart();

        void onSplashCardClose();

        void onSplashCardClick();

        void onSplashClickEyeClick();
    }
}
