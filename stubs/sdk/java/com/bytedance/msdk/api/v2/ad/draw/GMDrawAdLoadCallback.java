/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 */
package com.bytedance.msdk.api.v2.ad.draw;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface GMDrawAdLoadCallback {

    void onAdLoadFail(AdError adError);

    void onAdLoadSuccess(List<GMDrawAd> ads);
}
