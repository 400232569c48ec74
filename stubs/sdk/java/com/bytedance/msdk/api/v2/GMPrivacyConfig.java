/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * The app's privacy answers, given in GMAdConfig.
 */
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {

    public abstract boolean isCanUsePhoneState();

    public abstract String getMacAddress();

    public abstract GMAdConstant.ADULT_STATE getAgeGroup();
}
