package cn.seltazo.video.ui.dialog;

import cn.seltazo.video.ui.base.BaseDialog;

/**
 * 计时弹窗
 */
public class TimerRewardsDialog extends BaseDialog {

    @Override
    public int contentView() {
        // Returns 0; this class names no layout resource.
        return 0;
    }
}
