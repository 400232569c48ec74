/*
 * Collects string keys for take actions, dialogs, toasts, ad slots and cell names, plus display
 * flag bits, and maps a system broadcast action to its short event name in CELLS.
 */
package cn.seltazo.video.msg.values;

import android.content.Intent;

public class TakeConstant{

    //动作定义
    public static final String SHARE = "share";
    public static final String REDIRECT = "redirect";
    public static final String COMPLETE = "complete";

    //对话框定义
    public static final String DIALOG_NEW_USER = "dialog_new_user";
    public static final String DIALOG_NEW_USER_EX = "dialog_new_user_ex";
    public static final String DIALOG_LOGIN_WX = "dialog_login_wx";
    public static final String DIALOG_COIN = "dialog_coin";
    public static final String DIALOG_REWARDS = "dialog_rewards";
    public static final String DIALOG_REWARDS_RED_BAG = "dialog_rewards_red_bag";
    public static final String TOAST_ADS_PROMPT = "toast_ads_prompt";
    public static final String TOAST_COMMON = "toast_common";
    public static final String DIALOG_CLEAR = "dialog_clear";

    //广告SLOT定义
    public static final String ADS_FULL_SCREEN = "ads_full_screen";
    public static final String ADS_INTERSTITIAL = "ads_interstitial";
    public static final String ADS_REWARDS_FULL_SCREEN = "ads_rewards_full_screen";

    /**
     * Returns CELLS.EVENT_SCREEN_ON for Intent.ACTION_SCREEN_ON and any other event unchanged,
     * e.g. "withdrawal_show" stays "withdrawal_show"; a null event throws NullPointerException, as
     * switching on a null String does.
     */
    public static String event2name(String event) {
        switch (event) {
            case Intent.ACTION_SCREEN_ON:
                return CELLS.EVENT_SCREEN_ON;
            default:
                return event;
        }
    }

    /**
     * Each flag is its own bit, so they combine with OR and test with AND: MONEY_TOP | PLAY_ICON
     * is 0x6, and 0x6 & PLAY_ICON is nonzero.
     */
    public class FLAG {
        public static final int MONEY_TOP = 0x2;
        public static final int PLAY_ICON = 0x4;
    }

    /**
     * Its fields are compile-time constants, so TakeConstant.CELLS.X works without an instance
     * even though the class is not static.
     */
    public class CELLS {
        public static final String REWARDS_ONLINE = "rewards_online";
        public static final String REWARDS_GOLD_COIN = "rewards_gold_coin";
        public static final String REWARDS_COIN_REWARDS = "rewards_coin_rewards";
        public static final String REWARDS_LOTTERY = "rewards_lottery";
        public static final String REWARDS_ONLINE_END = "rewards_online_end";
        public static final String WITHDRAWAL_AMOUNT = "withdrawal_amount";//用户余额数显示
        public static final String WITHDRAWAL_GOLD_AMOUNT = "withdrawal_gold_amount";//金币余额数显示
        public static final String EVENT_SCREEN_ON = "screen_on";
        public static final String EVENT_WITHDRAWAL_CREATE = "withdrawal_create";
        public static final String EVENT_WITHDRAWAL_SHOW = "withdrawal_show";
        public static final String EVENT_WITHDRAWAL_GOLD_SHOW = "withdrawal_gold_show";
        public static final String EVENT_TASK_CREATE = "task_create";

    }

}
