/*
 * Checks that a banner ad, given only the activity and the id "banner" and no view to hold it,
 * reports a show failure through its callback once it has loaded and is shown.
 */
package cn.seltazo.video.ads;

import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import cn.seltazo.video.AppTestBase;
import cn.seltazo.video.ads.impl.AdsCommonCallback;

import com.bytedance.msdk.api.AdError;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsTest extends AppTestBase {

    @Test
    public void bannerWithoutContainerReportsShowFailed() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        GMAdManagerHolder.init(activity, "app", "app", false);
        AdsBannerM banner = new AdsBannerM();
        banner.init(activity, "banner");
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // poll, since captured locals must be effectively final.
        boolean[] failed = {false};
        banner.setCallback(activity, new AdsCommonCallback() {
            @Override
            public void onShowFailed(AdError adError) {
                failed[0] = true;
            }
        });
        banner.loadAds();
        // showAds is called only after up to 3 s of waiting for isLoaded, so the failure seen
        // comes from showing and not from loading.
        assertTrue(waitFor(3000, banner::isLoaded));
        banner.showAds();
        assertTrue(waitFor(1000, () -> failed[0]));
    }
}
