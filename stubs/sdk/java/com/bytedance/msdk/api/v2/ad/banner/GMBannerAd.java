/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * A banner: once loaded, getBannerView gives the placeholder for the app to place; onAdShow
 * comes when that view is attached to a window.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {

    private GMBannerAdListener listener;
    private boolean watched;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, final GMBannerAdLoadCallback callback) {
        load(callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    /**
     * The banner's view, or null before it has loaded.
     */
    public View getBannerView() {
        if (!isReady()) {
            return null;
        }
        View view = getAdView(activity);
        if (!watched) {
            watched = true;
            whenAttached(view, () -> {
                if (listener != null && isReady()) {
                    listener.onAdShow();
                }
            });
        }
        return view;
    }
}
