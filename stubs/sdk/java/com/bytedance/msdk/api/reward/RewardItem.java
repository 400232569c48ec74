/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * The reward handed to onRewardVerify; the app reads nothing from it.
 */
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
