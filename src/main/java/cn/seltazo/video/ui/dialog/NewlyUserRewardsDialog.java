/*
 * Rewards dialog from R.layout.dialog_rewards_newly_user that runs the zoom-in animation on its
 * view after the base show.
 */
package cn.seltazo.video.ui.dialog;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.AnimUtils;

public class NewlyUserRewardsDialog extends BaseRewardsDialog {

    public NewlyUserRewardsDialog() {

    }

    @Override
    public int contentView() {

        return R.layout.dialog_rewards_newly_user;
    }

    @Override
    public void show() {
        super.show();

        AnimUtils.zoomIn(getView());
    }
}
