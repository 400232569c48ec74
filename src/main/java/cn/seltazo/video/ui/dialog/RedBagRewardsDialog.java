/*
 * Red-packet rewards dialog that inflates its own layout, binds an animated background view and
 * plays a zoom-in on its root view after each base show.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.BindView;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.AnimUtils;

/**
 * 红包奖励弹窗
 */
public class RedBagRewardsDialog extends BaseRewardsDialog {

    @BindView(R.id.dialog_main_bg_anim)
    View backgroundAnim = null;

    @Override
    public void show() {
        super.show();

        AnimUtils.zoomIn(getView());
    }

    @Override
    public int contentView() {
        return R.layout.dialog_rewards_red_bag;
    }
}
