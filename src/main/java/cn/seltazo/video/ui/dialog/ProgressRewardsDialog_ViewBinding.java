/*
 * Binds the views of a rewards dialog that has a progress bar onto the dialog's fields, and sends
 * clicks on two optional buttons to its onClick. The base binding runs first in the constructor
 * and last in unbind, so its fields are set before these and cleared after them. The amount,
 * progress bar and progress text are required views. The main and close buttons are looked up with
 * findViewById and get a debounced listener only when the layout has them. unbind may run once; a
 * second call throws.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

/**
 * 带进度条的弹窗
 */
public class ProgressRewardsDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    /**
     * Kept so unbind can clear the target's fields; set to null in unbind, which marks the binding
     * as cleared.
     */
    private ProgressRewardsDialog target;

    private View viewMainBtn;
    private View viewClose;

    public ProgressRewardsDialog_ViewBinding(final ProgressRewardsDialog target, View source) {
        super(target, source);

        this.target = target;

        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyValue'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_main_progress, "field 'progressBar'", ProgressBar.class);
        target.progressDescValue = Utils.findRequiredViewAsType(source, R.id.dialog_main_progress_desc, "field 'progressDescValue'", TextView.class);

        View view;
        view = source.findViewById(R.id.dialog_main_btn);
        // The button is optional: if the layout lacks this id, no listener is set and viewMainBtn
        // stays null, which unbind checks before detaching.
        if(view != null) {
            viewMainBtn = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
        view = source.findViewById(R.id.dialog_close);
        if(view != null) {
            viewClose = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        ProgressRewardsDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyValue = null;
        target.progressBar = null;
        target.progressDescValue = null;

        if(viewMainBtn != null) {
            viewMainBtn.setOnClickListener(null);
            viewMainBtn = null;
        }
        if(viewClose != null) {
            viewClose.setOnClickListener(null);
            viewClose = null;
        }

        // The base fields are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
