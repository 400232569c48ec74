/*
 * Withdrawal-in-progress dialog holding a progress bar and its text view, which its binding class
 * sets. It ignores clicks and adds nothing to the base show.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.base.BaseDialog;

/**
 * 正在提现弹窗
 */
public class WithdrawIngDialog extends BaseDialog {

    @BindView(R.id.dialog_withdraw_ing_progress_text)
    TextView mProgressTextValue = null;

    @BindView(R.id.dialog_withdraw_ing_progress)
    ProgressBar mProgress = null;

    @Override
    public int contentView() {
        return R.layout.dialog_withdraw_ing;
    }

    /**
     * Overrides the base handler with no action, so clicks routed here do nothing.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void show() {
        super.show();
    }
}
