/*
 * Dialog for money received on WeChat that, on show, resets the amount text to zero and animates
 * it up to money over 1500 ms.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.AnimUtils;

/**
 * 代表领取了一些微信金钱的弹窗
 */
public class RewardsWXCoinDialog extends BaseRewardsDialog {

    @BindView(R.id.money)
    TextView moneyValue = null;

    /**
     * Must hold a numeric string before show, since Double.valueOf throws on null or bad text.
     */
    String money;


    @Override
    public int contentView() {
        return R.layout.dialog_rewards_wx_coin;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onActionClick(View view) {
        super.onActionClick(view);
    }

    @Override
    public void show() {
        super.show();

        moneyValue.setText("00.00");
        AnimUtils.numberTo(moneyValue, Double.valueOf(money), "00.00", 1500);
    }

    public void getOnClickObservable() {
    }
}
