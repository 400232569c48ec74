/*
 * Reads every shared param of one reward take once, with its default, then branches on "type" to
 * the matching DialogSupporter call. All the dialogs share one click listener.
 */
package cn.seltazo.video.msg.processor.handler;

import android.app.Activity;
import android.view.View;

import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.ui.dialog.DialogSupporter;

/**
 * Shows the reward dialog named by the take's "type": message, red_bag, lottery, progress or
 * wx_coin. Any other type fails the take.
 */
public class RewardsDialogChain extends ChainHandler {

    @Override
    public void doWork() {
        Activity activity = getActivity();
        // A single listener serves every type. onDialogClick turns the clicked view into the
        // take's action and uploads it.
        View.OnClickListener listener = view -> onDialogClick(view);
        String title = getString("title", null);
        String title2 = getString("title2", null);
        String button = getString("button", null);
        String mainTip = getString("mainTip", null);
        String money = getString("money", null);
        // getInt returns its default when the param is missing or is not an integer. For example,
        // a countdown of "abc" gives -1, and a missing flags or close gives 0.
        int flags = getInt("flags", 0);
        int close = getInt("close", 0);
        int countdown = getInt("countdown", -1);
        // The empty default keeps type non-null, because a switch on a null String throws. A take
        // with no type goes to the default branch.
        String type = getString("type", "");
        switch (type) {
            case "message":
                // Only the message type reads text and getter. Progress also reads text, and only
                // lottery and progress read progress and max.
                dialog = DialogSupporter.showRewardsMessageDialog(activity, listener, title, title2, getString("text", null), mainTip, button, countdown, flags, close, getInt("getter", -1));
                break;
            case "red_bag":
                dialog = DialogSupporter.showRewardsRedBagDialog(activity, listener, title, title2, button, mainTip, close, countdown);
                break;
            case "lottery":
                dialog = DialogSupporter.showRewardsLotteryDialog(activity, listener, title, title2, button, mainTip, money, flags, close, countdown, getInt("progress", 0), getInt("max", 0));
                break;
            case "progress":
                dialog = DialogSupporter.showRewardsProgressDialog(activity, listener, title, getString("text", null), button, mainTip, money, flags, close, countdown, getInt("progress", 0), getInt("max", 0));
                break;
            case "wx_coin":
                dialog = DialogSupporter.showRewardsWXCoinDialog(activity, listener, money, mainTip, button, countdown, flags, close);
                break;
            // No dialog is shown and dialog is not set here. The take ends with FAILED instead.
            default:
                next(Action.FAILED(getTake()));
        }
    }
}
