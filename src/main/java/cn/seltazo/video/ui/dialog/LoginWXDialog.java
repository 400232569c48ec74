/*
 * Dialog from R.layout.dialog_login_wx with a login button and an optional close control, both
 * handed to the base class's click handling.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.seltazo.video.R;

public class LoginWXDialog extends BaseRewardsDialog {

    @BindView(R.id.dialog_login_wx_btn)
    View login;

    public LoginWXDialog() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public int contentView() {

        return R.layout.dialog_login_wx;
    }

    @Optional
    @OnClick({R.id.dialog_login_wx_btn, R.id.dialog_close})
    @Override
    public void onClick(View view) {

        super.onClick(view);
    }
}
