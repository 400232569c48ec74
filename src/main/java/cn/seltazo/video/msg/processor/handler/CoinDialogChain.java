package cn.seltazo.video.msg.processor.handler;

import cn.seltazo.video.ui.dialog.DialogSupporter;
import cn.seltazo.video.ui.dialog.RewardsCoinDialog;

/**
 * Shows the coin rewards dialog with the take's money, type, tip, close and countdown.
 */
public class CoinDialogChain extends ChainHandler {

    @Override
    public void doWork() {
        dialog = DialogSupporter.<RewardsCoinDialog>showRewardsCoinDialog(getActivity(), getInt("close", 0), view -> onDialogClick(view),
                getString("money", null), getString("mainTip", null), getString("type", RewardsCoinDialog.TYPE_GET), getInt("countdown", -1));
    }
}
