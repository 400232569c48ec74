/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * The draw ad loader: a load with a unit id gives the slot's ad count of draw ads. Each renders
 * at the slot's image size (match-parent x wrap-content when none was set) and reports onAdShow
 * when its view is attached to a window. destroy takes the views away.
 */
package com.bytedance.msdk.api.v2.ad.draw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedDrawAd extends GMBaseAd {

    private final List<View> views = new ArrayList<>();

    public GMUnifiedDrawAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(final GMAdSlotDraw slot, final GMDrawAdLoadCallback callback) {
        load(() -> {
            List<GMDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new DrawAd(slot));
            }
            callback.onAdLoadSuccess(ads);
        }, callback::onAdLoadFail);
    }

    @Override
    public void destroy() {
        super.destroy();
        for (View view : views) {
            UIUtils.removeFromParent(view);
        }
        views.clear();
    }

    private class DrawAd implements GMDrawAd {
        private final GMAdSlotDraw slot;
        private GMDrawExpressAdListener listener;
        private View view;

        DrawAd(GMAdSlotDraw slot) {
            this.slot = slot;
        }

        @Override
        public void setDrawAdListener(GMDrawExpressAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void render() {
            post(() -> {
                boolean sized = slot.getImageAdWidth() > 0 && slot.getImageAdHeight() > 0;
                listener.onRenderSuccess(sized ? slot.getImageAdWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                        sized ? slot.getImageAdHeight() : ViewGroup.LayoutParams.WRAP_CONTENT);
            });
        }

        @Override
        public View getExpressView() {
            if (view == null) {
                view = placeholder(activity);
                views.add(view);
                whenAttached(view, () -> {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                });
            }
            return view;
        }

        @Override
        public boolean isReady() {
            return GMUnifiedDrawAd.this.isReady();
        }
    }
}
