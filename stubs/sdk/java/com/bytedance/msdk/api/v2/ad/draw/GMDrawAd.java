/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * One loaded draw ad.
 */
package com.bytedance.msdk.api.v2.ad.draw;

import android.view.View;

public interface GMDrawAd {

    void setDrawAdListener(GMDrawExpressAdListener listener);

    /**
     * Renders on the main thread and reports onRenderSuccess with the rendered size.
     */
    void render();

    View getExpressView();

    boolean isReady();
}
