/*
 * Loads and shows rewarded video ads through the mediation SDK's GMRewardAd. loadAds replaces any
 * previous ad object, builds a muted portrait slot tied to the current user id, then attaches the
 * show listener and the load callback. Load failures go to replayLoadAds, a cached video reports
 * onLoad, and show start and close report onShowStart and onShowEnd. Show failures, video errors
 * and a showAds call on an ad that is not ready go to replayShowAds, which reloads instead of
 * showing again.
 */
package cn.seltazo.video.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.seltazo.video.msg.serv.UserServ;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class AdsRewardM extends AdsManager {


    private GMRewardAd mttRewardAd = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onLoadRunnable = null;


    /**
     * Only onRewardedAdShow, onRewardedAdShowFail, onRewardedAdClosed and onVideoError affect the
     * ad flow. The other events just log and toast.
     */
    private GMRewardedAdListener onAdsShowListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            TToast.show(getActivity(), "激励onRewardedAdShow！");
            Log.d(TAG, "onRewardedAdShow---play again");
            getCallback().onShowStart();
        }

        @Override
        public void onRewardedAdShowFail(AdError error) {
            // A null error returns before any retry or report, so no failure reaches the callback
            // for that case.
            if (error == null) {
                return;
            }
            TToast.show(getActivity(), "激励onRewardedAdShowFail！ " + "errCode: " + error.code + ", errMsg: " + error.message);
            Log.d(TAG, "onRewardedAdShowFail---play again, " + "errCode: " + error.code + ", errMsg: " + error.message);
            replayShowAds(error);
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "onRewardClick---play again");
            TToast.show(getActivity(), "激励onRewardClick！");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed---play again");
            getCallback().onShowEnd();
            TToast.show(getActivity(), "激励onRewardedAdClosed！");
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete---play again");
            TToast.show(getActivity(), "激励onVideoComplete！");
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError---play again");
            TToast.show(getActivity(), "激励onVideoError！");
            // Passes null, so once show retries are exhausted the callback receives
            // onShowFailed(null).
            replayShowAds(null);
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Log.d(TAG, "onRewardVerify");
            TToast.show(getActivity(), "激励onRewardVerify！");
        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "onSkippedVideo");
            TToast.show(getActivity(), "激励onSkippedVideo！");
        }
    };
    /**
     * Only the failure and cached events reach the base class. onRewardVideoAdLoad just logs and
     * toasts.
     */
    private GMRewardedAdLoadCallback adLoadCallback = new GMRewardedAdLoadCallback() {


        @Override
        public void onRewardVideoLoadFail(AdError adError) {
            TToast.show(getActivity(), "onRewardVideoLoadFail！");
            Log.d(TAG, "onRewardVideoLoadFail");
            replayLoadAds(adError);
        }

        @Override
        public void onRewardVideoAdLoad() {
            Log.d(TAG, "onRewardVideoAdLoad");
            TToast.show(getActivity(), "onRewardVideoAdLoad！");
        }

        @Override
        public void onRewardVideoCached() {
            Log.d(TAG, "onRewardVideoCached");
            TToast.show(getActivity(), "onRewardVideoCached！");
            // Ready is reported on caching, not on the earlier onRewardVideoAdLoad. Nothing here
            // shows automatically, so the caller must call showAds after onLoad.
            getCallback().onLoad();
        }
    };

    @Override
    public void loadAds() {

        // Each load, retries included, destroys the previous ad before creating a fresh one, so
        // only one GMRewardAd is held at a time.
        if (mttRewardAd != null) {
            mttRewardAd.destroy();
        }
        mttRewardAd = new GMRewardAd(getActivity(), getAdUnitId());
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(UserServ.getInstance().getUid())
                .setOrientation(1)
                .build();

        mttRewardAd.setRewardAdListener(onAdsShowListener);
        mttRewardAd.loadAd(adSlot, adLoadCallback);
    }

    @Override
    public void showAds() {
        // If the ad is missing or not ready, replayShowAds counts a show retry and starts a
        // reload. A later showAds call is still needed to display it.
        if (mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(getActivity());
        } else {
            replayShowAds(null);
        }
    }
}
