/*
 * Implements Unbinder directly with no base binding, unlike the rewards dialogs' bindings, so only
 * the two progress views are bound and cleared. Both views are required; if either is missing, the
 * constructor fails.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

/**
 * 正在提现弹窗
 */
public class WithdrawIngDialog_ViewBinding implements Unbinder {
    private WithdrawIngDialog target;

    public WithdrawIngDialog_ViewBinding(WithdrawIngDialog target, View source) {
        this.target = target;

        target.mProgressTextValue = Utils.findRequiredViewAsType(source, R.id.dialog_withdraw_ing_progress_text, "field 'mProgressTextValue'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.dialog_withdraw_ing_progress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WithdrawIngDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind throws above.
        this.target = null;

        target.mProgressTextValue = null;
        target.mProgress = null;

    }
}
