package cn.seltazo.video.msg.processor.handler;

import cn.seltazo.video.ui.dialog.DialogSupporter;

/**
 * Shows the three-step clear dialog, which clicks its main button when the last step ends.
 */
public class ClearDialogChain extends ChainHandler {

    @Override
    public void doWork() {
        dialog = DialogSupporter.showClearDialog(getActivity(), view -> onDialogClick(view));
    }
}
