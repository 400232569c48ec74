/*
 * Adds to the base binding the three step views, the main button under a second field, and the
 * fake button, whose clicks go to ClearDialog.onClick. These use required lookups, so a layout
 * missing any of them fails at bind time. unbind clears these fields and the fake button's
 * listener, then hands off to the base unbind.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class ClearDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private ClearDialog target;

    private View fakeButtonClickView;

    @UiThread
    public ClearDialog_ViewBinding(final ClearDialog target, View source) {
        super(target, source);
        this.target = target;
        target.step_1 = Utils.findRequiredView(source, R.id.dialog_content_step_1, "field 'step_1'");
        target.step_2 = Utils.findRequiredView(source, R.id.dialog_content_step_2, "field 'step_2'");
        target.step_3 = Utils.findRequiredView(source, R.id.dialog_content_step_3, "field 'step_3'");
        // The same view the base binding stores in mainButton, kept here as well so showNextStep
        // can click it.
        target.mainBtn = Utils.findRequiredView(source, R.id.dialog_main_btn, "field 'mainBtn'");
        View view = Utils.findRequiredView(source, R.id.dialog_main_fake_btn, "method 'onClick'");
        fakeButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        ClearDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.step_1 = null;
        target.step_2 = null;
        target.step_3 = null;
        target.mainBtn = null;
        fakeButtonClickView.setOnClickListener(null);
        fakeButtonClickView = null;
        // Runs last, so the base fields and listeners are cleared after this class's own fields.
        super.unbind();
    }
}
