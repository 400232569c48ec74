package cn.seltazo.video.ads.impl;

import com.bytedance.msdk.api.AdError;

/**
 * AdsCallback that does nothing by default. Both failures also go to onFailed, with
 * FAILED_LOAD or FAILED_SHOW, so a subclass can handle them in one place.
 */
public class AdsCommonCallback implements AdsCallback {

    public static final int FAILED_LOAD = 1;
    public static final int FAILED_SHOW = 2;

    @Override
    public void onLoad() {
    }

    @Override
    public void onLoadFailed(AdError adError) {
        onFailed(FAILED_LOAD, adError);
    }

    @Override
    public void onShowStart() {
    }

    @Override
    public void onShowEnd() {
    }

    @Override
    public void onShowFailed(AdError adError) {
        onFailed(FAILED_SHOW, adError);
    }

    @Override
    public void onDestroy() {
    }

    public void onFailed(int state, AdError error) {
    }
}
