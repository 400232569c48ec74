/*
 * Base for reward dialogs: on show it fills optional title, tip and button text into bound views,
 * and hides parts of the layout according to flag bits. It also runs two once-a-second countdowns
 * tied to the dialog. A positive main-button countdown clicks the main button and dismisses when
 * it runs out, and the close countdown keeps the close view hidden until it expires. Callers set
 * the fields before show, and the generated binding supplies the views.
 */
package cn.seltazo.video.ui.dialog;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import cn.seltazo.video.R;
import cn.seltazo.video.msg.values.TakeConstant;
import cn.seltazo.video.ui.base.BaseDialog;
import cn.seltazo.video.utils.AnimUtils;
import cn.seltazo.video.utils.TimeCall;

import com.google.android.material.button.MaterialButton;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public abstract class BaseRewardsDialog extends BaseDialog {
    public int flags;
    /**
     * -1 hides the close controls, 0 shows close at once, and a positive value is the number of
     * seconds before close appears.
     */
    public int close = -1;
    /**
     * 0 hides the tip, a positive value is the number of seconds until an automatic click, and -1
     * does neither.
     */
    public int mainBtnCountdown = -1;
    String title,title2,mainBtnText,mainTip=null;
    View closeView;
    @BindView(R.id.dialog_main_money_top)
    View moneyTopValue;
    @BindView(R.id.dialog_main_btn)
    View mainButton;
    @BindView(R.id.dialog_main_bg_anim)
    View backgroundAnim;
    TextView closeCountdown;
    @BindView(R.id.dialog_main_btn_tip)
    TextView mainBtnTip;
    @BindView(R.id.dialog_main_title)
    TextView titleValue;
    @BindView(R.id.dialog_main_title2)
    TextView title2Value;
    @BindView(R.id.dialog_main_tip)
    TextView mainTipValue;
    public boolean isFlag(int flag){
        // True only when every bit of flag is also set in flags; example: flags 0b101 gives true
        // for 0b001 and false for 0b010.
        return (flag | flags) == flags;
    }

    @Override
    public void show() {
        super.show();
        // Looked up after super.show() because the dialog exists only then; subclasses can supply
        // other ids.
        closeView = getDialog().findViewById(closeViewId());
        closeCountdown = getDialog().findViewById(countdownViewId());
        if (title != null && titleValue != null){
            titleValue.setText(Html.fromHtml(title));
        }
        if (title2 != null && title2Value != null){
            title2Value.setText(Html.fromHtml(title2));
        }
        if (mainBtnCountdown == 0){
            mainBtnTip.setVisibility(View.GONE);
        }
        // Example: close 3 and mainBtnCountdown 5 become 8, so the automatic claim fires after the
        // close delay as well.
        if (close != -1 && mainBtnCountdown > 0){
            mainBtnCountdown += close;
        }
        if (mainBtnText != null && mainButton instanceof TextView){
            ((TextView)mainButton).setText(mainBtnText);
        }
        if (backgroundAnim !=  null){
            AnimUtils.rotate(backgroundAnim);
        }
        if (!isFlag(TakeConstant.FLAG.MONEY_TOP)){
            if (moneyTopValue != null){
                moneyTopValue.setVisibility(View.INVISIBLE);
            }
        }
        if(!isFlag(TakeConstant.FLAG.PLAY_ICON)){
            if (mainButton != null){
                if (mainButton instanceof  MaterialButton){
                    ((MaterialButton)mainButton).setIcon(null);
                }
            }
        }
        AnimUtils.zoom(mainButton);
        if (mainTip!=null && mainTipValue !=  null){
            mainTipValue.setText(Html.fromHtml(mainTip));
        }
        if (mainBtnCountdown > 0){
            if(mainBtnTip!=null)
                mainBtnTip.setText(MessageFormat.format("{0}秒钟后自动领取",mainBtnCountdown));
            logger.debug("mainBtnCountdown",mainBtnCountdown);
            // Example with mainBtnCountdown 8: ticks 0 to 6 show 8 down to 2, and tick 7 meets 7+1
            // >= 8, so it stops, clicks and dismisses.
            TimeCall.interval(getDialog(), 1,TimeUnit.SECONDS,new TimeCall.Callback(){
                @Override
                public void onNext(Long aLong) {
                    super.onNext(aLong);
                    if (aLong+1 >= mainBtnCountdown){
                        this.cancel();
                        // The click is sent before dismiss so the listener sees it while the
                        // dialog is still showing.
                        onClick(mainButton);
                        dismiss();
                    }else{
                        if(mainBtnTip!=null)
                            mainBtnTip.setText(MessageFormat.format("{0}秒钟后自动领取",mainBtnCountdown-aLong));
                    }
                }
            });
        }
        if (close > 0){
            closeCountdown.setVisibility(View.VISIBLE);
            TimeCall.interval(this.getDialog(), 1, TimeUnit.SECONDS, new TimeCall.Callback(){
                @Override
                public void onNext(Long aLong) {
                    super.onNext(aLong);
                    // Example with close 5: ticks 0 to 3 show 5 down to 2, and tick 4 gives 1 and
                    // cancels; when the interval completes, the countdown is hidden and close is
                    // shown.
                    int countDown = close;
                    countDown -= aLong;
                    if (countDown <= 1){
                        this.cancel();
                    }else{
                        closeCountdown.setText(""+countDown);
                    }
                }

                @Override
                public void onComplete() {
                    closeCountdown.setVisibility(View.INVISIBLE);
                    closeView.setVisibility(View.VISIBLE);
                }
            });
        }else if(close == 0){
            // With no delay, close appears as soon as the dialog shows.
            closeView.setVisibility(View.VISIBLE);
        }else{
            if(closeView != null)
                closeView.setVisibility(View.INVISIBLE);
            if(closeCountdown != null)
                closeCountdown.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.dialog_main_btn, R.id.dialog_close})
    @Optional
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Also prints the clicked view to standard output after forwarding it.
        System.out.println("dialog onClick:"+view);
    }

    /**
     * Subclasses override these to use other ids for the close button and its countdown.
     */
    public int closeViewId(){
        return R.id.dialog_close;
    }

    public int countdownViewId(){
        return R.id.dialog_close_countdown;
    }
}
