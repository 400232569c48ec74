/*
 * Binds the required amount view of the WeChat money dialog after the base binding. On unbind it
 * clears that view before the base unbind. A missing view fails the constructor, and a second
 * unbind throws.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.seltazo.video.R;

/**
 * 代表领取了一些微信金钱的弹窗
 */
public class RewardsWXCoinDialog_ViewBinding extends BaseRewardsDialog_ViewBinding {
    private RewardsWXCoinDialog target;


    public RewardsWXCoinDialog_ViewBinding(RewardsWXCoinDialog target, View source) {
        super(target, source);

        this.target = target;

        target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyValue'", TextView.class);

    }

    @Override
    public void unbind() {
        RewardsWXCoinDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyValue = null;

        super.unbind();
    }
}
