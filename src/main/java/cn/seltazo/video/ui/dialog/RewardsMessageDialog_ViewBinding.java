/*
 * Adds to the base binding a required get button, whose debounced clicks go to the message
 * dialog's onClick. unbind detaches that listener before the base unbind runs.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

/**
 * 信息弹窗
 */
public class RewardsMessageDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private RewardsMessageDialog target;

    private View viewGetBtn;

    public RewardsMessageDialog_ViewBinding(final RewardsMessageDialog target, View source) {
        super(target, source);

        this.target = target;


        // Required whatever getter is, so the layout must always contain the get button or the
        // constructor fails.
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
        RewardsMessageDialog target = this.target;
        // unbind may run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewGetBtn.setOnClickListener(null);
        viewGetBtn = null;

        super.unbind();
    }
}
