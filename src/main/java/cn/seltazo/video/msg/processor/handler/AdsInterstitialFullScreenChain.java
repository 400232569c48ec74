/*
 * Shows an interstitial or full-screen ad for its take. preload reads the take's adUnitId and
 * starts loading the ad. doWork installs callbacks that show the ad once it loads, send CONFIRM
 * when it ends, and send FAILED on error.
 */
package cn.seltazo.video.msg.processor.handler;

import android.app.Activity;

import cn.seltazo.video.ads.AdsInterstitialFullScreenM;
import cn.seltazo.video.ads.impl.AdsCommonCallback;
import cn.seltazo.video.msg.processor.model.Action;

import com.bytedance.msdk.api.AdError;

public class AdsInterstitialFullScreenChain extends ChainHandler {

    private AdsInterstitialFullScreenM adsInterstitialM = new AdsInterstitialFullScreenM();

    private String mAdUnitId;

    @Override
    public void preload(Action action) {
        super.preload(action);
        mAdUnitId = getString("adUnitId", null);

        adsInterstitialM.init(getActivity(),mAdUnitId);

        adsInterstitialM.loadAds();

    }

    @Override
    public void doWork() {

        Activity activity = getActivity();
        // doWork only installs this callback; the ad itself is shown from onLoad.
        adsInterstitialM.setCallback(activity, new AdsCommonCallback() {
            @Override
            public void onFailed(int i, AdError error) {

                super.onFailed(i, error);

                next(Action.FAILED(getTake()));
            }

            @Override
            public void onShowStart() {

                super.onShowStart();
            }

            @Override
            public void onShowEnd() {
                super.onShowEnd();
             AdsInterstitialFullScreenChain.this.next(Action.CONFIRM(getTake()));
            }

            @Override
            public void onLoad() {
                super.onLoad();
                adsInterstitialM.showAds();
            }
        });
    }

}
