/*
 * Binds the red-packet dialog's background view after the base binding and clears it before the
 * base unbind.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import cn.seltazo.video.R;

/**
 * 红包奖励弹窗
 */
public class RedBagRewardsDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private RedBagRewardsDialog target;

    public RedBagRewardsDialog_ViewBinding(RedBagRewardsDialog target, View source) {
        super(target, source);

        this.target = target;

        // Plain findViewById, so the field is left null, with no error, when the layout lacks this
        // id.
        target.backgroundAnim = source.findViewById(R.id.dialog_main_bg_anim);
    }

    @Override
    public void unbind() {
        RedBagRewardsDialog target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundAnim = null;

        super.unbind();
    }
}
