/*
 * Loads and shows a splash ad into a container view supplied through the three-argument init,
 * which also builds the SDK listeners. loadAds posts twice to the container before loadSplashAd
 * creates a new GMSplashAd. A successful load reports onLoad and calls showAds at once, and
 * showAds hands the ad to SplashCardManager and draws it into the container. Skip, dismiss and
 * card close report onShowEnd, while show and load failures go to the base retry methods. The host
 * Activity must forward onPause, onResume and onDestroy so a clicked splash from platform 6 can
 * finish after the user returns.
 */
package cn.seltazo.video.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class SplashAdsM extends AdsManager {


    /**
     * Set only by the three-argument init. Through the base init alone it stays null, and loadAds
     * then fails inside its try.
     */
    private ViewGroup mSplashContainer = null;


    @Override
    public void loadAds() {
        try {
            // The inner post queues again, so loadSplashAd runs on the UI thread only after tasks
            // queued before and during the first pass.
            mSplashContainer.post(new Runnable() {
                @Override
                public void run() {
                    mSplashContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            loadSplashAd();
                        }
                    });
                }
            });

        } catch (Exception e) {
            Logger.d(TAG, "loadAds failed");
        }
    }

    /**
     * Both are null until initListener runs, and loadSplashAd passes them to the SDK unchecked, so
     * init must come first.
     */
    private GMSplashAdLoadCallback mSplashAdLoadCallback;
    private GMSplashAdListener mSplashAdListener;

    private void initListener() {
        mSplashAdLoadCallback = new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // adError is dereferenced without a null check.
                Log.d(TAG, adError.message);
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                if (splashAd != null) {
                    Log.d(TAG, "ad load infos: " + splashAd.getAdLoadInfoList().toString());
                }
                // A retry goes through loadAds, so each attempt repeats the double post and builds
                // a new GMSplashAd.
                replayLoadAds(adError);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // Splash ads show as soon as they load, so callers do not call showAds themselves.
                getCallback().onLoad();
                showAds();
                Log.e(TAG, "load splash ad success ");
            }

            @Override
            public void onAdLoadTimeout() {

            }
        };
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                // Read together with onPaused and isBaiduSplashAd in onAdDismiss and onResume. No
                // code in this class clears it.
                baiduSplashAdClicked = true;
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                getCallback().onShowStart();
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                replayShowAds(adError);
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                goToMainActivity(true);
            }

            @Override
            public void onAdDismiss() {
                //百度开屏被点击且页面已暂停时，不执行goToMainActivity，交给onResume处理
                if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
                    return;
                }
                goToMainActivity(true);
            }
        };
    }

    /**
     * Every call in this class passes true, so it reports onShowEnd. onSplashCardClose can report
     * onShowEnd a second time, and the base subscriber has already disposed by then.
     */
    private void goToMainActivity(boolean ok) {

        Log.d(TAG, "goToMainActivity status:" + ok);
        if (ok) {
            getCallback().onShowEnd();
        } else {
            getCallback().onShowFailed(null);
        }
    }

    private GMSplashAd splashAd;
    private boolean isBaiduSplashAd;
    private boolean baiduSplashAdClicked;
    private boolean onPaused;

    /**
     * 加载开屏广告
     */
    public void loadSplashAd() {
        // Returns without any callback, so a finishing or collected Activity leaves the flow
        // silent.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Destroys the previous ad before a retry replaces it.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        splashAd = new GMSplashAd(getActivity(), getAdUnitId());
        splashAd.setAdSplashListener(mSplashAdListener);

        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(0f)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();

        splashAd.loadAd(adSlot, mSplashAdLoadCallback);
    }


    /**
     * 展示广告
     */
    @Override
    public void showAds() {
        // Also returns silently, reporting nothing to the callback.
        if (splashAd == null || getActivity() == null) {
            return;
        }


        // On card close the container is cleared and onShowEnd is reported, in that order.
        SplashCardManager.getInstance().init(getActivity(), splashAd, mSplashContainer, new SplashCardManager.Callback() {
            @Override
            public void onSplashCardStart() {
                Log.e(TAG, "onSplashCardStart");
            }

            @Override
            public void onSplashCardClose() {
                Log.e(TAG, "onSplashCardClose");
                if (mSplashContainer != null) {
                    mSplashContainer.removeAllViews();
                }
                getCallback().onShowEnd();
            }

            @Override
            public void onSplashCardClick() {
                Log.e(TAG, "onSplashCardClick");
            }

            @Override
            public void onSplashClickEyeClick() {
                Log.e(TAG, "onSplashClickEyeClick");
            }
        });


        splashAd.showAd(mSplashContainer);

        //平台id 6 为百度
        isBaiduSplashAd = splashAd.getAdNetworkPlatformId() == 6;

        Logger.e(TAG, "adNetworkPlatformId: " + splashAd.getAdNetworkPlatformId() +
                "   adNetworkRitId：" + splashAd.getAdNetworkRitId() +
                "   preEcpm: " + splashAd.getPreEcpm());
        Log.d(TAG, "ad load infos: " + splashAd.getAdLoadInfoList());

    }


    /**
     * Completes a dismiss that was deferred while the page was paused. The flags are never reset,
     * so every later resume reports onShowEnd again.
     */
    public void onResume() {
        if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
            goToMainActivity(true);
        }
    }


    /**
     * Only ever set to true, so once paused the manager stays marked as paused.
     */
    public void onPause() {
        onPaused = true;
    }

    public void onStop() {

    }

    private boolean destroyed;

    public boolean isDestroyed() {
        return destroyed;
    }


    /**
     * Clears the container before nulling it, and destroys the ad. After this, loadAds can only
     * log its failure because the container is null.
     */
    @Override
    public void onDestroy() {
        try {
            destroyed = true;
            if (mSplashContainer != null) {
                mSplashContainer.removeAllViews();
            }
            if (splashAd != null) {
                splashAd.destroy();
            }
            mSplashContainer = null;
            splashAd = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The order matters: super.init stores the Activity and unit id, then the container is set,
     * and the listeners are built last so they exist before any load.
     */
    public void init(Activity context, String adUnitId, ViewGroup mSplashContainer) {
        super.init(context, adUnitId);
        this.mSplashContainer = mSplashContainer;
        initListener();
    }
}
