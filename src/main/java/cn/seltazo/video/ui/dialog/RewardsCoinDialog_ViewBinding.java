/*
 * Binds the coin dialog's five view fields and its get button. All of them are required, so a
 * layout missing any of them fails in the constructor. Debounced clicks on the get button are
 * passed to the dialog's onClick. The base binding is set up first and torn down last. unbind
 * clears the fields and detaches the listener, and may run only once.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

/**
 * 代表领取了一些金币的弹窗
 */
public class RewardsCoinDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private RewardsCoinDialog target;

    /**
     * Kept so unbind can detach the listener from the get button.
     */
    private View viewGetBtn;

    public RewardsCoinDialog_ViewBinding(final RewardsCoinDialog target, View source) {
        super(target, source);

        this.target = target;

        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyValue'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_main_progress, "field 'progressBar'", ProgressBar.class);
        target.progressGroup = Utils.findRequiredViewAsType(source, R.id.dialog_main_progress_group, "field 'progressGroup'", Group.class);
        target.btnGroup = Utils.findRequiredViewAsType(source, R.id.dialog_main_btn_group, "field 'btnGroup'", Group.class);
        target.mainBtn = Utils.findRequiredViewAsType(source, R.id.dialog_main_btn, "field 'mainBtn'", TextView.class);

        // The description string names the bound method in the error raised when the view is
        // missing.
        viewGetBtn = Utils.findRequiredView(source, R.id.dialog_get_btn, "method 'onClick'");
        viewGetBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RewardsCoinDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyValue = null;
        target.progressBar = null;
        target.progressGroup = null;
        target.btnGroup = null;
        target.mainBtn = null;

        viewGetBtn.setOnClickListener(null);
        viewGetBtn = null;

        super.unbind();
    }
}
