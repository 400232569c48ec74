package cn.seltazo.video.ui.dialog;

import android.app.Activity;
import android.view.View;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.base.BaseDialog;

/**
 * 计时弹窗
 */
public class TimerRewardsDialog extends BaseDialog {

    @Override
    public int contentView() {
        // A line that the timer reward is ready, the main button to take it and a close button.
        return R.layout.dialog_rewards_timer;
    }

    @Override
    public void init(Activity activity, Object listener) {
        super.init(activity, listener);
        // This dialog has no ViewBinding, so both buttons are wired here.
        getView().findViewById(R.id.dialog_main_btn).setOnClickListener(this::onClick);
        getView().findViewById(R.id.dialog_close).setOnClickListener(this::onClick);
    }

    /**
     * The listener hears the click first, then either button closes the dialog.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        onActionClick(view);
    }
}
