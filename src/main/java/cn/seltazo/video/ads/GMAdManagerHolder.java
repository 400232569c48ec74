/*
 * Initialises the mediation SDK once per process and preloads splash, reward video, full-screen
 * video and native ad slots. init forwards to doInit, which builds the config from buildV2Config
 * and getPrivacyConfig only while the static flag is unset. preloadAds builds each slot, pairs it
 * with a list of ad unit ids and sends all four requests in a single SDK call. preloadAds needs an
 * Activity, and the code does not check whether init has already run.
 */
package cn.seltazo.video.ads;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GMAdManagerHolder {

    /**
     * Set only after initialize returns. If initialize throws, the flag stays false and the next
     * init call tries again.
     */
    private static boolean sInit;

    public static void init(Context context, String appId, String appName, boolean debug) {
        doInit(context, appId, appName, debug);
    }


    private static void doInit(Context context, String appId, String appName, boolean debug) {
        // Later calls do nothing, even if they pass a different appId, appName or debug flag.
        if (!sInit) {
            //初始化v2版本配置
            GMMediationAdSdk.initialize(context, buildV2Config(context, appId, appName, debug));
            sInit = true;
        }
    }
    /**
     * The debug and ad-network test switches follow debug. HTTPS is always on.
     */
    public static GMAdConfig buildV2Config(Context context, String appId, String appName, boolean debug){
        // User segment info from getConfigUserInfo is not part of this config.
        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setOpenAdnTest(debug)
                .setDebug(debug)
                .setHttps(true)
                .setPrivacyConfig(getPrivacyConfig())
                .build();
    }

    /**
     * 传入v2 GMConfigUserInfoForSegment 对象的例子，具体字段参数见对应的类
     */
    private static GMConfigUserInfoForSegment getConfigUserInfo() {
        // Every value is a fixed literal, so each call returns an equal object whatever the real
        // user is.
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        userInfo.setUserId("msdk-demo");
        userInfo.setGender("male");
        userInfo.setChannel("msdk-channel");
        userInfo.setSubChannel("msdk-sub-channel");
        userInfo.setAge(999);
        userInfo.setUserValueGroup("msdk-demo-user-value-group");
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfo.setCustomInfos(customInfos);
        return userInfo;
    }

    private static GMPrivacyConfig getPrivacyConfig() {
        // Only three privacy methods are overridden: phone state is allowed, the MAC address comes
        // back as a constant string, and the age group is reported as adult.
        return new GMPrivacyConfig() {

            @Override
            public boolean isCanUsePhoneState() {
                return true;

            }


            @Override
            public String getMacAddress() {
                return "";
            }

            @Override
            public GMAdConstant.ADULT_STATE getAgeGroup() {
                return GMAdConstant.ADULT_STATE.AGE_ADULT;

            }


        };
    }

    public static void preloadAds(Activity context) {
        // Splash slot with sound on at full volume, preload enabled and a timeout of 3000 passed
        // to the SDK as is.
        GMAdSlotSplash splashAdSlot = new GMAdSlotSplash.Builder().setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(1f)
                .setTimeOut(3000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setSplashShakeButton(true)
                .build();

        List<String> splashIds = new ArrayList<>();
        splashIds.add("102348414");
        GMPreloadRequestInfo splashPreloadInfo = new GMPreloadRequestInfo(splashAdSlot, splashIds);

        // Muted at zero volume, with a fixed reward name and an amount of 3. The user id here is a
        // literal, not the signed-in user.
        GMAdSlotRewardVideo rewardAdSlot = new GMAdSlotRewardVideo.Builder().setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setUseSurfaceView(false)
                .setOrientation(1)
                .setBidNotify(true)
                .build();
        // Both ids share the one reward slot, so a single request covers them.
        List<String> rewardIds = new ArrayList<>();
        rewardIds.add("952432301");
        rewardIds.add("952432299");
        GMPreloadRequestInfo rewardPreloadInfo = new GMPreloadRequestInfo(rewardAdSlot, rewardIds);

        GMAdSlotFullVideo fullVideoAdSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID("user123")
                .setOrientation(1)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setBidNotify(true)
                .build();
        List<String> fullVideoIds = new ArrayList<>();
        fullVideoIds.add("945493676");
        GMPreloadRequestInfo fullVideoPreloadInfo = new GMPreloadRequestInfo(fullVideoAdSlot, fullVideoIds);

        // Requests 3 native ads per load.
        GMAdSlotNative nativeAdSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdCount(3)
                .setBidNotify(true)
                .build();

        List<String> nativeIds = new ArrayList<>();
        nativeIds.add("945493687");

        GMPreloadRequestInfo nativePreloadInfo = new GMPreloadRequestInfo(nativeAdSlot, nativeIds);

        // All four requests go into one list so the single preload call below covers every format.
        List<GMPreloadRequestInfo> preloadRequestInfoList = new ArrayList<>();

        preloadRequestInfoList.add(splashPreloadInfo);
        preloadRequestInfoList.add(rewardPreloadInfo);
        preloadRequestInfoList.add(fullVideoPreloadInfo);
        preloadRequestInfoList.add(nativePreloadInfo);
        GMMediationAdSdk.preload(context, preloadRequestInfoList, 2, 2);
    }
}
