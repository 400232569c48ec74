/*
 * Implements Unbinder directly, with no parent binding to call. It wires only the required main
 * button to the dialog's onClick, and unbind removes that listener.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class NetErrorReplayDialog_ViewBinding  implements Unbinder {
    private NetErrorReplayDialog target;

    private View mainBtnView;

    public NetErrorReplayDialog_ViewBinding(NetErrorReplayDialog target, View source) {

        this.target = target;
        // The error message names the handler method rather than a field, since no field of the
        // dialog keeps this view.
        this.mainBtnView = Utils.findRequiredView(source, R.id.dialog_main_btn, "method 'onClick'");
        mainBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            this.target = null;
            this.mainBtnView.setOnClickListener(null);
            this.mainBtnView = null;

        }
    }
}
