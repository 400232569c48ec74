/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {

    void onInterstitialFullShow();

    void onInterstitialFullShowFail(AdError adError);

    void onAdLeftApplication();

    void onAdOpened();

    void onInterstitialFullClosed();

    void onInterstitialFullClick();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();
}
