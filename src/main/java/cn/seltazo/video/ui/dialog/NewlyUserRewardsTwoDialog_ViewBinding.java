/*
 * Adds the three required TextViews of NewlyUserRewardsTwoDialog on top of the base binding, with
 * no click listeners. unbind nulls them, then calls the base unbind, and it throws if called
 * twice.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class NewlyUserRewardsTwoDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private NewlyUserRewardsTwoDialog target;

    public NewlyUserRewardsTwoDialog_ViewBinding(NewlyUserRewardsTwoDialog target, View source) {
        super(target, source);

        this.target = target;
        // Each lookup throws if the id is missing or the view is not a TextView, so a layout
        // mismatch fails at bind time rather than in show.
        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyValue'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.dialog_main_text, "field 'text'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.dialog_main_text2, "field 'text2'", TextView.class);
    }

    @Override
    public void unbind() {
        NewlyUserRewardsTwoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            this.target = null;
            target.moneyValue = null;
            target.text = null;
            target.text2 = null;

            super.unbind();
        }
    }
}
