/*
 * Loads a mediated banner ad and shows it in a ViewGroup that the caller supplies, reporting
 * lifecycle events through the inherited callback. loadAds destroys any earlier banner and builds
 * a new one with its slot options. It then starts the load at once, or defers it until the SDK
 * configuration arrives, and the load callback reports onLoad or onLoadFailed. showAds should
 * follow a successful load: a ready banner's view replaces the container's children, and otherwise
 * the request goes to replayShowAds. The container is held only through a SoftReference, so it may
 * be gone by the time a show or close happens.
 */
package cn.seltazo.video.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.lang.ref.SoftReference;

public class AdsBannerM extends AdsManager {
    /**
     * Held softly so this manager does not keep the container alive, which means get() can return
     * null whenever it is read.
     */
    private SoftReference<ViewGroup> controller;
    private GMBannerAd ads = null;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Call this before showAds, because without a container onAdsRenderSuccess reports
     * onShowFailed(null).
     */
    public void setController(ViewGroup controller) {
        this.controller = new SoftReference<>(controller);
    }

    /**
     * If the mediation config has not loaded yet, the load waits until the SDK calls configLoad,
     * so loadAds can be called early without losing the request.
     */
    private void loadBannerAdWithCallback(final GMBannerAd bannerAd, final GMAdSlotBanner slotBanner) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            bannerAd.loadAd(slotBanner, loadCallback);
        } else {
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    bannerAd.loadAd(slotBanner, loadCallback);
                }
            });
        }
    }

    /**
     * One instance is shared by every banner load, and it passes each result unchanged to the
     * inherited callback.
     */
    private GMBannerAdLoadCallback loadCallback = new GMBannerAdLoadCallback() {

        @Override
        public void onAdLoaded() {
            getCallback().onLoad();
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            getCallback().onLoadFailed(adError);
        }
    };

    @Override
    public void loadAds() {
        // The previous banner is destroyed before its replacement is created, so only one banner
        // is held at a time.
        if (ads != null) {
            ads.destroy();
        }
        ads = new GMBannerAd(getActivity(), getAdUnitId());

        // Reserves a 40 x 13 dp area in the top right corner for the native ad logo, converted to
        // pixels for the current screen density.
        FrameLayout.LayoutParams gdtLogoParam = new FrameLayout.LayoutParams(UIUtils.dip2px(getActivity().getApplicationContext(), 40),
                UIUtils.dip2px(getActivity().getApplicationContext(), 13), Gravity.TOP | Gravity.RIGHT);

        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(gdtLogoParam);
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(-2)
                .setAllowShowCloseBtn(true)
                .setGMAdSlotGDTOption(builder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();
        loadBannerAdWithCallback(ads, adSlot);
        ads.setAdBannerListener(showCallback);
    }

    private GMBannerAdListener showCallback = new GMBannerAdListener() {
        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
            // On close, the banner view is removed if the container still exists, and the banner
            // is then released.
            final ViewGroup controller = AdsBannerM.this.controller.get();
            if (controller != null) {
                controller.removeAllViews();
            }
            if (ads != null) {
                ads.destroy();
            }
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShow() {
            getCallback().onShowStart();
        }

        @Override
        public void onAdShowFail(AdError adError) {
            getCallback().onShowFailed(adError);
        }
    };

    public void onAdsRenderSuccess(GMBannerAd bannerAd) {
        // Both an unset reference and a reclaimed container end in onShowFailed(null) rather than
        // a crash.
        ViewGroup controller = AdsBannerM.this.controller == null ? null : AdsBannerM.this.controller.get();
        if (controller == null) {
            getCallback().onShowFailed(null);
            return;
        }
        // Clearing first keeps the banner view as the container's only child.
        controller.removeAllViews();
        controller.addView(bannerAd.getBannerView());
    }

    @Override
    public void showAds() {
        // isReady decides whether to show; a missing or not-ready banner goes to replayShowAds
        // with no error object.
        if (ads != null && ads.isReady()) {
            onAdsRenderSuccess(ads);
        } else {
            replayShowAds(null);
        }
    }

}
