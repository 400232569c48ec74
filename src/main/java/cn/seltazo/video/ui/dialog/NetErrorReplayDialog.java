/*
 * Plain BaseDialog built from R.layout.dialog_net_replay whose only bound action is the main
 * button, handled by the base onClick.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.base.BaseDialog;

public class NetErrorReplayDialog extends BaseDialog {

    public NetErrorReplayDialog() {

    }

    @Override
    public int contentView() {

        return R.layout.dialog_net_replay;
    }

    @OnClick(R.id.dialog_main_btn)
    @Override
    public void onClick(View view) {

        super.onClick(view);
    }
}
