package cn.seltazo.video.ads.impl;

import com.bytedance.msdk.api.AdError;

/**
 * The events of one ad unit, as AdsManager reports them.
 */
public interface AdsCallback {

    void onLoad();

    void onLoadFailed(AdError adError);

    void onShowStart();

    void onShowEnd();

    void onShowFailed(AdError adError);

    void onDestroy();
}
