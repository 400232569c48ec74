package cn.seltazo.video.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

/**
 * The small card a splash can leave behind once it closes. The ad SDK here offers no card, so
 * init shows none and the callback is never called.
 */
public class SplashCardManager {

    private static final SplashCardManager instance = new SplashCardManager();

    public static SplashCardManager getInstance() {
        return instance;
    }

    public void init(Activity activity, GMSplashAd splashAd, ViewGroup container, Callback callback) {
    }

    public interface Callback {

        void onSplashCardStart();

        void onSplashCardClose();

        void onSplashCardClick();

        void onSplashClickEyeClick();
    }
}
