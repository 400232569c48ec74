/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * A splash ad: shown into the given container, it reports onAdShow, then dismisses itself after a
 * short while. The view stays until the app clears the container or destroys the ad.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

public class GMSplashAd extends GMBaseAd {

    private GMSplashAdListener listener;
    private final List<String> loadInfos = new ArrayList<>();

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, final GMSplashAdLoadCallback callback) {
        load(() -> {
            loadInfos.add(adUnitId + ": loaded");
            callback.onSplashAdLoadSuccess();
        }, error -> {
            loadInfos.add(adUnitId + ": " + error.message);
            callback.onSplashAdLoadFail(error);
        });
    }

    public void showAd(ViewGroup container) {
        if (!showIn(container)) {
            post(() -> listener.onAdShowFail(notReadyError()));
            return;
        }
        post(() -> listener.onAdShow());
        postDelayed(() -> listener.onAdDismiss(), SHOW_MILLIS);
    }

    /**
     * 0: no ad network served this ad.
     */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /**
     * No bidding took place, so there is no price.
     */
    public String getPreEcpm() {
        return "";
    }

    /**
     * One line per load attempt of this ad.
     */
    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }
}
