/*
 * Connects a LoginWXDialog to its layout after the base binding has run. The login button is
 * required and the close control is optional, and both send debounced clicks to the dialog's
 * onClick. unbind clears these and ends with the base unbind.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class LoginWXDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private LoginWXDialog target;

    private View loginView;
    private View closeView;

    public LoginWXDialog_ViewBinding(LoginWXDialog target, View source) {
        super(target, source);

        this.target = target;
        // findRequiredView throws if the id is absent, naming the field in its message.
        target.login = Utils.findRequiredView(source, R.id.dialog_login_wx_btn, "field 'login'");

        View view;

        this.loginView = view = target.login;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });

        // Plain findViewById, so a layout without dialog_close leaves closeView null and unbind
        // skips it.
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
        LoginWXDialog target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.login = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            if (closeView != null) {

                closeView.setOnClickListener(null);
                closeView = null;
            }
            super.unbind();
        }
    }
}
