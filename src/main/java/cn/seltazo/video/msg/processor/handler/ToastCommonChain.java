/*
 * Shows one toast chosen by the take's type and, after its duration in seconds, answers the chain
 * with CONFIRM. Any exception while reading or showing sends FAILED instead.
 */
package cn.seltazo.video.msg.processor.handler;

import android.text.Html;
import android.widget.Toast;

import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.ui.Global;
import cn.seltazo.video.ui.toast.Toasts;
import cn.seltazo.video.utils.TimeCall;

import java.util.concurrent.TimeUnit;

public class ToastCommonChain extends ChainHandler {

    @Override
    public void doWork() {

        try {
            String type = getString("type", null);
            String title = getString("title", null);
            String text = getString("text", null);
            int duration = getInt("duration", 0);

            String smallTitle = getString("smallTitle", "活动提醒");
            String smallText = getString("smallText", "每日抽奖，最高可领取8888元现金红包");

            // A missing type is null, and switching on a null String throws NullPointerException,
            // which the catch turns into FAILED. An unknown type shows nothing but still confirms.
            switch (type) {
                case "simple": {
                    Toasts.showCommon(Global.getLifecycleActivity(), title, text, duration * 1000).show();
                    break;
                }
                case "rewards_coin": {
                    Toasts.showRewardsCoin(Global.getLifecycleActivity(), text, duration * 1000).show();
                    break;
                }
                case "system": {
                    // Here duration goes to Toast.makeText unscaled, where it acts as the length
                    // flag, and text is parsed as HTML.
                    Toast.makeText(Global.getLifecycleActivity(), Html.fromHtml(text), duration).show();
                    break;
                }
                case "wx_withdrawal": {
                    Toasts.showWXWithdrawal(Global.getLifecycleActivity(), duration * 1000, title, text, smallTitle, smallText);
                    break;
                }
                default:{

                }

            }

            // The same duration counts as seconds here, so 3 confirms after three seconds, and the
            // default 0 asks for no delay.
            TimeCall.timer(duration, TimeUnit.SECONDS, new Runnable() {
                @Override
                public void run() {
                    next(Action.CONFIRM(getTake()));
                }
            });
        }catch (Exception e) {
            next(Action.FAILED(getTake()));
        }
    }

}
