/*
 * Loads one draw-style express ad and renders it into a ViewGroup that the caller sets. loadAds
 * discards the previous unified ad and its chosen ad, then requests a single 640 x 320 ad. The
 * load callback keeps the first returned ad and reports onLoad only if that ad is ready; otherwise
 * it sends the failure to replayLoadAds. showAds attaches the render listener and starts
 * rendering, and onRenderSuccess sizes the express view and places it in the container before
 * reporting onShowEnd. The container is held as a strong reference and must be set before
 * rendering finishes, or the show is reported as failed.
 */
package cn.seltazo.video.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawExpressAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.util.List;

public class AdsDrawM extends AdsManager {
    private ViewGroup controller;
    /**
     * ads is the loader for the current request, and gmDrawAd is the single ad taken from its
     * latest result; showAds needs both to be non-null.
     */
    private GMUnifiedDrawAd ads = null;
    private GMAdSlotDraw adSlotDraw;
    private GMDrawAd gmDrawAd = null;
    private Handler handler = new Handler(Looper.getMainLooper());

    public void setController(ViewGroup controller) {
        this.controller = controller;
    }

    @Override
    public void loadAds() {
        if (ads != null) {
            ads.destroy();
            // Cleared so that showAds cannot render an ad from a destroyed loader before the new
            // load returns.
            gmDrawAd = null;
        }
        ads = new GMUnifiedDrawAd(getActivity(), getAdUnitId());
        // Only one ad is requested, and the load callback uses only index 0 of the result.
        adSlotDraw = new GMAdSlotDraw.Builder()
                .setImageAdSize(640, 320)
                .setBidNotify(true)
                .setAdCount(1)
                .build();
        ads.loadAd(adSlotDraw, loadCallback);
    }

    private GMDrawAdLoadCallback loadCallback = new GMDrawAdLoadCallback() {

        @Override
        public void onAdLoadFail(AdError adError) {
            replayLoadAds(adError);
        }

        @Override
        public void onAdLoadSuccess(List<GMDrawAd> ads) {
            // A null or empty result counts as a failed load: a toast is shown and replayLoadAds
            // gets no error object.
            if (ads == null || ads.isEmpty()) {
                TToast.show(getActivity(), "onAdLoadError！");
                replayLoadAds(null);
                return;
            }
            AdsDrawM.this.gmDrawAd = ads.get(0);
            // An ad that is returned but not ready is not reported as loaded, and the failure goes
            // to replayLoadAds without an error.
            if (!gmDrawAd.isReady()) {
                replayLoadAds(null);
                return;
            } else {
                AdsDrawM.this.getCallback().onLoad();
            }
        }
    };

    /**
     * Detaches the express view from any earlier parent, then makes it the container's only child,
     * sized as described below.
     */
    public void onAdsRenderSuccess(GMDrawAd gmExpressDrawFeedAd, float width, float height) {
        final View view = gmExpressDrawFeedAd.getExpressView();

        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;

        // MATCH_PARENT by WRAP_CONTENT is passed through unchanged. For other sizes the height is
        // scaled to the screen width: a 640 x 320 render on a 1080 px screen gives
        // 1080 * 320 / 640 = 540.
        if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            w = ViewGroup.LayoutParams.MATCH_PARENT;
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // fill the screen width and keep the rendered aspect ratio
            w = UIUtils.getScreenWidth(this.getActivity());
            h = (int) (w * height / width);
        }
        UIUtils.removeFromParent(view);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(w, h);
        controller.removeAllViews();
        controller.addView(view, param);
    }

    @Override
    public void showAds() {
        if (ads == null || gmDrawAd == null) {
            replayShowAds(null);
        } else {
            // The listener is set before render so that render success or failure reaches
            // showCallback.
            gmDrawAd.setDrawAdListener(showCallback);
            gmDrawAd.render();
        }
    }

    private GMDrawExpressAdListener showCallback = new GMDrawExpressAdListener() {
        @Override
        public void onAdShow() {
            getCallback().onShowStart();
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // The render failure code and message are wrapped in a new AdError for the callback.
            AdError adError = new AdError();
            adError.code = code;
            adError.message = msg;
            getCallback().onShowFailed(adError);
        }

        @Override
        public void onRenderSuccess(float width, float height) {
            // The null check protects onAdsRenderSuccess, which uses the container directly;
            // onShowEnd is reported as soon as the view is placed.
            if (controller != null) {
                onAdsRenderSuccess(gmDrawAd, width, height);
                getCallback().onShowEnd();
            } else {
                getCallback().onShowFailed(null);
            }
        }
    };

}
