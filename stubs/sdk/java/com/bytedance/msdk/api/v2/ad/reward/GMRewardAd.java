/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * A rewarded video: shown over the activity, it reports onRewardedAdShow; after a few seconds the
 * "video" completes, the reward is verified, the view goes and onRewardedAdClosed follows.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {

    /** How long the "video" plays, long enough for the app's prompt shown 2 s into it. */
    private static final long VIDEO_MILLIS = 5000;

    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity) {
        if (!showOver(activity)) {
            post(() -> listener.onRewardedAdShowFail(notReadyError()));
            return;
        }
        post(() -> listener.onRewardedAdShow());
        postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem() {
            });
            removeAdView();
            listener.onRewardedAdClosed();
        }, VIDEO_MILLIS);
    }
}
