/*
 * Shows a money amount counting up from "00.00" with zoom animations, and sets the main button
 * label and second text according to type.
 */
package cn.seltazo.video.ui.dialog;

import android.widget.TextView;

import butterknife.BindView;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.AnimUtils;

import com.google.android.material.button.MaterialButton;

public class NewlyUserRewardsTwoDialog extends BaseRewardsDialog {

    @BindView(R.id.money)
    TextView moneyValue = null;
    @BindView(R.id.dialog_main_text)
    TextView text = null;
    @BindView(R.id.dialog_main_text2)
    TextView text2 = null;
    public int type;
    String money;

    public NewlyUserRewardsTwoDialog() {

    }

    @Override
    public void show() {
        super.show();

        moneyValue.setText("00.00");
        AnimUtils.zoomIn(getView());
        // money must parse as a double or show throws; 1500 is the duration argument passed to
        // numberTo.
        AnimUtils.numberTo(moneyValue, Double.valueOf(money), "00.00", 1500);
        AnimUtils.zoom(mainButton);

        // Type 1 shows the withdraw label with the button icon removed; any other value shows the
        // label for doubling the red packet.
        if (type == 1) {
            MaterialButton btn = (MaterialButton) mainButton;
            btn.setText("去提现");
            btn.setIcon(null);
            text2.setText("待提现，无需看视频");
        } else {
            ((MaterialButton) mainButton).setText("点击翻倍红包");
            text2.setText("待提现");
        }
    }

    @Override
    public int contentView() {

        return R.layout.dialog_rewards_newly_user_two;
    }
}
