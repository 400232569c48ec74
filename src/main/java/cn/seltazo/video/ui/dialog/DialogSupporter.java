/*
 * Static factories that each build one kind of rewards or prompt dialog. Each calls init with the
 * activity, copies the arguments into the dialog's public fields, shows it, and then attaches the
 * caller's click listener. Fields are assigned before show because show methods read them, as
 * LotteryRewardsDialog and NewlyUserRewardsTwoDialog do. Most factories wrap the listener in one
 * that forwards the view; showNewlyUserRewardsDialog and showTimerRewardsDialog pass it through
 * unchanged. The nested OnClick and ICallback classes define an id-based callback and a variant
 * with three action callbacks.
 */
package cn.seltazo.video.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.seltazo.video.R;
import cn.seltazo.video.msg.values.APIValues;
import cn.seltazo.video.ui.base.BaseDialog;

public class DialogSupporter {

    /**
     * The result is an unchecked cast to T. Assigning it to a type RewardsMessageDialog cannot be
     * cast to throws ClassCastException at the call site. once_close goes to close.
     */
    public static <T> T showRewardsMessageDialog(Activity activity, View.OnClickListener listener, String title, String title2, String text, String mainTip, String button, int button_countdown, int flags, int once_close, int getter) {

        // button and button_countdown go to mainBtnText and mainBtnCountdown; the other arguments
        // fill fields of the same name.
        RewardsMessageDialog dialog = new RewardsMessageDialog();
        dialog.init(activity);
        dialog.mainTip = mainTip;
        dialog.mainBtnCountdown = button_countdown;
        dialog.flags = flags;
        dialog.title = title;
        dialog.title2 = title2;
        dialog.close = once_close;
        dialog.mainBtnText = button;
        dialog.getter = getter;
        dialog.show();
        // The listener is only dereferenced inside the wrapper, so a null listener fails on the
        // first click rather than here.
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
            }
        });
        return (T)dialog;
    }

    public static BaseDialog showLoginWXDialog(Activity activity, View.OnClickListener listener) {

        LoginWXDialog dialog = new LoginWXDialog();
        dialog.init(activity);
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
                // The caller's listener runs first. Only a click on the login button then sends a
                // broadcast whose action is the app's package name followed by
                // APIValues.RECEIVER_WX_LOGIN_URI, which makes the action specific to this
                // package.
                if (view.getId() == R.id.dialog_login_wx_btn) {

                    activity.sendBroadcast(new Intent(activity.getPackageName()+APIValues.RECEIVER_WX_LOGIN_URI));
                }
            }
        });
        return dialog;
    }

    public static ClearDialog showClearDialog(Activity activity, View.OnClickListener listener) {

        ClearDialog dialog = new ClearDialog();
        dialog.init(activity);
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
            }
        });
        return dialog;
    }

    /**
     * Here button becomes mainBtnText, countdown becomes mainBtnCountdown and once_close becomes
     * close.
     */
    public static RedBagRewardsDialog showRewardsRedBagDialog(Activity activity, View.OnClickListener listener, String title, String title2, String button, String mainTip, int once_close, int countdown) {

        RedBagRewardsDialog dialog = new RedBagRewardsDialog();
        dialog.init(activity);
        dialog.title = title;
        dialog.title2 = title2;
        dialog.mainBtnText = button;
        dialog.mainTip = mainTip;
        dialog.mainBtnCountdown = countdown;
        dialog.close = once_close;
        dialog.show();
        dialog.setOnClickListener(view -> listener.onClick(view));
        return dialog;
    }

    /**
     * Unlike its siblings, close comes before the listener in the parameter list; the return is an
     * unchecked cast, as in showRewardsMessageDialog.
     */
    public static <T> T showRewardsCoinDialog(Activity activity, int close, View.OnClickListener listener, String money, String mainTip, String type, int button_countdown) {

        RewardsCoinDialog dialog = new RewardsCoinDialog();
        dialog.init(activity);
        dialog.money = money;
        dialog.type = type;
        dialog.mainTip = mainTip;
        dialog.close = close;
        dialog.mainBtnCountdown = button_countdown;
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
            }
        });
        return (T)dialog;
    }

    /**
     * Fields match showRewardsMessageDialog's, except that money replaces the titles and there is
     * no getter.
     */
    public static <T> T showRewardsWXCoinDialog(Activity activity, View.OnClickListener listener, String money, String mainTip, String button, int button_countdown, int flags, int once_close) {

        RewardsWXCoinDialog dialog = new RewardsWXCoinDialog();
        dialog.init(activity);
        dialog.money = money;
        dialog.mainTip = mainTip;
        dialog.mainBtnCountdown = button_countdown;
        dialog.flags = flags;
        dialog.close = once_close;
        dialog.mainBtnText = button;
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
            }
        });
        return (T)dialog;
    }

    /**
     * progress and progress_max feed the bar and a "progress/max" label, so 3 and 10 show the bar
     * at three tenths and the text "3/10".
     */
    public static BaseDialog showRewardsLotteryDialog(Activity activity, View.OnClickListener listener, String title, String title2, String button, String mainTip, String money, int flags, int once_close, int button_countdown, int progress, int progress_max) {

        LotteryRewardsDialog dialog = new LotteryRewardsDialog();
        dialog.init(activity);
        dialog.progress = progress;
        dialog.close = once_close;
        dialog.title = title;
        dialog.title2 = title2;
        dialog.money = money;
        dialog.flags = flags;
        dialog.mainTip = mainTip;
        dialog.mainBtnCountdown = button_countdown;
        dialog.mainBtnText = button;
        dialog.max = progress_max;
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
            }
        });
        return dialog;
    }

    /**
     * The text argument is stored in title2; otherwise the fields match showRewardsLotteryDialog.
     */
    public static BaseDialog showRewardsProgressDialog(Activity activity, View.OnClickListener listener, String title, String text, String button, String mainTip, String money, int flags, int once_close, int button_countdown, int progress, int progress_max) {

        ProgressRewardsDialog dialog = new ProgressRewardsDialog();
        dialog.init(activity);
        dialog.progress = progress;
        dialog.close = once_close;
        dialog.title = title;
        dialog.title2 = text;
        dialog.money = money;
        dialog.flags = flags;
        dialog.mainTip = mainTip;
        dialog.mainBtnCountdown = button_countdown;
        dialog.mainBtnText = button;
        dialog.max = progress_max;
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
            }
        });
        return dialog;
    }

    /**
     * money must parse as a double, because the dialog's show animates to Double.valueOf(money)
     * and that show runs before this returns; type 1 selects the variant whose button has no icon.
     */
    public static BaseDialog showNewlyUserRewardsTwo(Activity activity, String money, int type, View.OnClickListener listener) {

        NewlyUserRewardsTwoDialog dialog = new NewlyUserRewardsTwoDialog();
        dialog.init(activity);
        dialog.money = money;
        dialog.type = type;
        dialog.show();
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onClick(view);
            }
        });
        return dialog;
    }

    /**
     * delayed becomes the main button countdown, and the listener is set directly without a
     * wrapper.
     */
    public static BaseDialog showNewlyUserRewardsDialog(Activity activity, View.OnClickListener listener, int delayed) {

        NewlyUserRewardsDialog dialog = new NewlyUserRewardsDialog();
        dialog.init(activity);
        dialog.mainBtnCountdown = delayed;
        dialog.show();
        dialog.setOnClickListener(listener);
        return dialog;
    }

    /**
     * The dialog is not returned, so the caller keeps no reference to it.
     */
    public static void showTimerRewardsDialog(Activity activity, View.OnClickListener onClickListener) {

        TimerRewardsDialog dialog = new TimerRewardsDialog();
        dialog.init(activity);
        dialog.show();
        dialog.setOnClickListener(onClickListener);
    }

    /**
     * onClick(int) is implemented empty, so subclasses only provide the three action callbacks.
     */
    public static abstract class OnClick extends ICallback {

        @Override
        public void onClick(int id) {

        }

        public abstract void onShowAdClick();

        public abstract void onOnlyGetRewardsClick();

        public abstract void onCancelClick();
    }

    /**
     * Base callback that receives the clicked id as an int.
     */
    public static abstract class ICallback {

        public abstract void onClick(int id);
    }
}
