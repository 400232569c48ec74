/*
 * Loads and shows a full-screen interstitial ad, reporting through the inherited callback. loadAds
 * destroys any earlier ad, builds a new one with fixed slot settings, attaches the show listener
 * and starts the load. After the load notice, onLoad fires once: either when the material is
 * cached or 3000 ms later, whichever comes first. onLoadRunnable on the main-thread handler serves
 * as the shared flag between those two paths. showAds displays the ad on the activity and expects
 * loadAds to have run first, while show failures go to replayShowAds and closing reports
 * onShowEnd.
 */
package cn.seltazo.video.ads;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class AdsInterstitialFullScreenM extends AdsManager {
    private GMInterstitialFullAd mInterstitialAd = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only while a delayed onLoad is pending; both load callbacks read it and clear it.
     */
    private Runnable onLoadRunnable = null;

    @Override
    public void loadAds() {
        String adUnitId = getAdUnitId();
        //同个对象的ad不能用来加载多次
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
        mInterstitialAd = new GMInterstitialFullAd(getActivity(), adUnitId);
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)//插屏图片广告尺寸
                .setVolume(0.5f)//音量，[0,1]
                .setUserID("user123")
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setBidNotify(true)
                .setOrientation(1)
                .build();
        // The show listener is attached before loadAd so that show events reach
        // interstitialListener.
        mInterstitialAd.setAdInterstitialFullListener(interstitialListener);
        mInterstitialAd.loadAd(adSlot, interstitialAdLoadCallback);//请求广告
    }

    /*插屏广告的加载回调接口 */
    private GMInterstitialFullAdLoadCallback interstitialAdLoadCallback = new GMInterstitialFullAdLoadCallback() {

        @Override
        public void onInterstitialFullAdLoad() {
            //物料未缓存完成时，3秒后仍通知加载完成
            onLoadRunnable = new Runnable() {
                @Override
                public void run() {
                    getCallback().onLoad();
                    // Clearing the field tells onInterstitialFullCached that no delayed call is
                    // pending and the load is already reported.
                    onLoadRunnable = null;
                }
            };
            // Runs on the main looper. For example, if caching takes 5 s, onLoad fires at 3 s and
            // the later cache notice does nothing.
            handler.postDelayed(onLoadRunnable, 3000);
        }

        @Override
        public void onInterstitialFullCached() {
            //广告物料已缓存成功，可进行展示
            if (onLoadRunnable != null) {
                // When caching finishes within 3000 ms, the pending delayed notice is removed and
                // onLoad fires from here instead. Once that notice has run, nothing fires here.
                handler.removeCallbacks(onLoadRunnable);
                onLoadRunnable = null;
                getCallback().onLoad();
            }
        }

        @Override
        public void onInterstitialFullLoadFail(AdError adError) {
            // Load failures go with their error to replayLoadAds, not straight to the callback.
            replayLoadAds(adError);
        }

    };
    /*广告的播放与事件回调 */
    GMInterstitialFullAdListener interstitialListener = new GMInterstitialFullAdListener() {
        @Override
        public void onInterstitialFullShow() {
            //插屏广告开始展示
            getCallback().onShowStart();
        }

        @Override
        public void onInterstitialFullShowFail(AdError adError) {
            //插屏广告展示失败
            replayShowAds(adError);
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onInterstitialFullClosed() {
            getCallback().onShowEnd();
        }

        @Override
        public void onInterstitialFullClick() {
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
        }

        @Override
        public void onSkippedVideo() {
        }
    };


    @Override
    public void showAds() {
        // Uses the ad created by the most recent loadAds and shows it over the current activity.
        mInterstitialAd.showAd(getActivity());
    }


}
