/*
 * Coin reward dialog whose button text and close view depend on type, which the caller sets along
 * with money before show. On show it resets the amount text to zero and animates it up to money
 * over 1500 ms. It also runs a 20 ms tick that fills the progress bar; once a tick value passes
 * 70, the progress group is hidden, the button group is shown and the tick stops. onActionClick
 * dismisses the dialog when the view is the get button.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.AnimUtils;
import cn.seltazo.video.utils.TimeCall;

import java.util.concurrent.TimeUnit;

/**
 * 代表领取了一些金币的弹窗
 */
public class RewardsCoinDialog extends BaseRewardsDialog {

    @BindView(R.id.money)
    TextView moneyValue = null;

    @BindView(R.id.dialog_main_progress)
    ProgressBar progressBar = null;

    @BindView(R.id.dialog_main_progress_group)
    Group progressGroup;

    @BindView(R.id.dialog_main_btn_group)
    Group btnGroup;

    @BindView(R.id.dialog_main_btn)
    TextView mainBtn;

    public static final String TYPE_GET = "get_coin";
    public static final String TYPE_DOUBLE = "double_coin";
    public static final String TYPE_WITHDRAWAL = "withdrawal_coin";
    public static final String TYPE_CUSTOM = "custom_coin";

    /**
     * Holds one of the TYPE_ constants; any other value, including null, leaves the main button
     * text as the layout sets it.
     */
    public String type;

    /**
     * Parsed with Double.valueOf in show, so it must be a numeric string by then; null or
     * non-numeric text throws.
     */
    String money;

    /**
     * Used as the button text only when type is TYPE_CUSTOM.
     */
    String mainBtnText;

    @Override
    public int contentView() {
        return R.layout.dialog_rewards_coin;
    }

    @Override
    public int closeViewId() {
        // In double mode the get button serves as the close view; every other type uses the close
        // icon.
        return TYPE_DOUBLE.equals(type) ? R.id.dialog_get_btn : R.id.dialog_close;
    }

    @OnClick(R.id.dialog_get_btn)
    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onActionClick(View view) {
        super.onActionClick(view);

        if(view.getId() == R.id.dialog_get_btn) dismiss();
    }

    @Override
    public void show() {
        super.show();

        moneyValue.setText("00.00");

        if(TYPE_GET.equals(type)) {
            mainBtn.setText("点击领取到余额");
        } else if(TYPE_DOUBLE.equals(type)) {
            mainBtn.setText("点击翻倍红包");
        } else if(TYPE_WITHDRAWAL.equals(type)) {
            mainBtn.setText("先提现0.3元");
        } else if(TYPE_CUSTOM.equals(type)) {
            mainBtn.setText(mainBtnText);
        }

        AnimUtils.zoomIn(getView());
        AnimUtils.numberTo(moneyValue, Double.valueOf(money), "00.00", 1500);

        TimeCall.interval(getDialog(), 20L, TimeUnit.MILLISECONDS, new TimeCall.Callback() {
            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);

                // Tick values up to 70 go straight into the progress bar; the first value above 70
                // swaps the groups and cancels the timer.
                if(aLong > 70) {
                    btnGroup.setVisibility(View.VISIBLE);
                    progressGroup.setVisibility(View.INVISIBLE);

                    cancel();
                } else {
                    // aLong is at most 70 here, so toIntExact cannot overflow.
                    progressBar.setProgress(Math.toIntExact(aLong));
                }
            }
        });
    }

    public void getOnClickObservable() {
    }
}
