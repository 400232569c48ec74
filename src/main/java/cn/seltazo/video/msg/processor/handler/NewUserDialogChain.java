package cn.seltazo.video.msg.processor.handler;

import cn.seltazo.video.ui.dialog.DialogSupporter;

/**
 * Shows the newly-user rewards dialog; countdown auto-clicks its main button.
 */
public class NewUserDialogChain extends ChainHandler {

    @Override
    public void doWork() {
        dialog = DialogSupporter.showNewlyUserRewardsDialog(getActivity(), view -> onDialogClick(view), getInt("countdown", -1));
    }
}
