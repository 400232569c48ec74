/*
 * Message dialog that, when getter is 0, uses the get button as its close view and the get
 * countdown as its countdown view in place of the base ones. Clicking the get button passes
 * through the base onClick and then dismisses the dialog.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import cn.seltazo.video.R;

/**
 * 信息弹窗
 */
public class RewardsMessageDialog extends BaseRewardsDialog {

    /**
     * 为 0 时改用领取按钮作为关闭视图并使用其倒计时视图，默认 -1
     */
    public int getter = -1;

    @Override
    public int contentView() {
        return R.layout.dialog_rewards_message;
    }

    @Override
    public int closeViewId() {
        // Any getter other than 0, including the default -1, keeps the base choice.
        return getter == 0 ? R.id.dialog_get_btn : super.closeViewId();
    }

    @Override
    public int countdownViewId() {
        return getter == 0 ? R.id.dialog_get_countdown : super.countdownViewId();
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick(R.id.dialog_get_btn)
    @Override
    public void onClick(View view) {
        super.onClick(view);

        if(view.getId() == R.id.dialog_get_btn) dismiss();
    }
}
