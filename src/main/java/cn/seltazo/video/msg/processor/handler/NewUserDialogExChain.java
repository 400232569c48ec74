package cn.seltazo.video.msg.processor.handler;

import cn.seltazo.video.ui.dialog.DialogSupporter;

/**
 * Shows the second newly-user dialog: type 1 offers the withdrawal, any other the doubling.
 */
public class NewUserDialogExChain extends ChainHandler {

    @Override
    public void doWork() {
        dialog = DialogSupporter.showNewlyUserRewardsTwo(getActivity(), getString("money", null), getInt("type", 0), view -> onDialogClick(view));
    }
}
