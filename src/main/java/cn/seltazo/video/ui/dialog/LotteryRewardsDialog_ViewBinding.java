/*
 * Binds LotteryRewardsDialog's main button, progress bar, money and progress label after the base
 * binding, and fails if any of these is missing. Debounced clicks from the main button and an
 * optional close control go to the dialog's onClick. unbind clears the fields and listeners, then
 * calls the base unbind.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class LotteryRewardsDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private LotteryRewardsDialog target;

    private View mainBtnView;
    private View closeView;

    public LotteryRewardsDialog_ViewBinding(LotteryRewardsDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // The view is found and then cast separately because the untyped reference is also kept,
        // so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.dialog_main_btn, "field 'mainBtn'");
        target.mainBtn = Utils.castView(view, R.id.dialog_main_btn, "field 'mainBtn'", TextView.class);
        this.mainBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dialog_main_progress, "field 'progressBar'", ProgressBar.class);
        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyValue'", TextView.class);
        target.progressDescValue = Utils.findRequiredViewAsType(source, R.id.dialog_main_progress_desc, "field 'progressDescValue'", TextView.class);

        // Optional: a layout without dialog_close simply gets no close listener.
        closeView = view = source.findViewById(R.id.dialog_close);

        if (view != null) {

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {

                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        LotteryRewardsDialog target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mainBtn = null;
            target.progressBar = null;
            target.moneyValue = null;
            target.progressDescValue = null;

            // Removing the listener keeps the detached button from calling into a dialog whose
            // fields are now null.
            mainBtnView.setOnClickListener(null);
            mainBtnView = null;

            if (closeView != null) {

                closeView.setOnClickListener(null);
                closeView = null;
            }
            super.unbind();
        }
    }
}
