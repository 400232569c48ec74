/*
 * Builds floating popup windows over an Activity with EasyWindow. Each method inflates a layout,
 * sets how long the window stays up, its size and gravity, and fills its text views with strings
 * parsed as HTML. showWXWithdrawal, showAdsLoading and showAdsLoadingProgress call show()
 * themselves and then work on the inflated content. showAdsPrompt, showCommon and showRewardsCoin
 * only configure and return the window, so the caller has to call show(). debug instead shows a
 * plain system Toast on the activity that Global reports as current.
 */
package cn.seltazo.video.ui.toast;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.Global;
import cn.seltazo.video.utils.AnimUtils;
import cn.seltazo.video.utils.TimeCall;

import com.hjq.window.EasyWindow;

import java.util.concurrent.TimeUnit;

public class Toasts {


    /**
     * Returns an unshown, full-screen window whose title and description are parsed as HTML, so
     * markup such as bold tags renders and a literal angle bracket must be escaped.
     */
    public static EasyWindow showAdsPrompt(Activity activity,int delayMillis,String title,String desc){
        EasyWindow easyWindow = new EasyWindow(activity);
        easyWindow.setContentView(R.layout.toast_ads_prompt)
                .setDuration(delayMillis)
                .setOutsideTouchable(false)
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setText(R.id.toast_main_title, Html.fromHtml(title))
                .setText(R.id.toast_main_text,Html.fromHtml(desc))
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = easyWindow.getWindowParams();
        // Replaces every existing window flag. With FLAG_NOT_TOUCHABLE the window gets no touch
        // events, so touches pass through to the screen underneath and the prompt cannot block the
        // app.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        return  easyWindow;
    }

    public static void showWXWithdrawal(Activity activity, int delayMillis,String title,String desc,String smallTitle,String smallText){
        EasyWindow easyWindow = new EasyWindow(activity);
        easyWindow.setContentView(R.layout.toast_wx_withdrawal)
                .setDuration(delayMillis)
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP)
                .setVerticalMargin(0f)
                .setOutsideTouchable(false)
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setText(R.id.toast_main_title, Html.fromHtml(title))
                .setText(R.id.toast_main_text,Html.fromHtml(desc))
                .setText(R.id.toast_small_title,Html.fromHtml(smallTitle))
                .setText(R.id.toast_small_text,Html.fromHtml(smallText))
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // show() must come first, because the animation below works on the content view of the
        // displayed window.
        easyWindow.show();
        View view = easyWindow.getContentView();
        // Runs a 1500 ms translation from -1 to 0 on the shown content.
        AnimUtils.tran(view,1500,-1f,0f,0);
        // Starts the 1200 ms reverse translation so that it ends when the window's duration runs
        // out. With delayMillis 3000 it starts at 1800 ms. A delayMillis under 1200 gives a
        // negative delay.
        TimeCall.timer(delayMillis-1200,TimeUnit.MILLISECONDS,new Runnable() {
            @Override
            public void run() {
                AnimUtils.tran(view,1200,0f,-1f,0);
            }
        });
    }

    public static EasyWindow showAdsLoading(Activity activity, String amount){
        EasyWindow easyWindow = new EasyWindow(activity);
        easyWindow.setContentView(R.layout.toast_rewards_loading)
                .setDuration(12000)
                .setOutsideTouchable(false)
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setVerticalMargin(0f)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        easyWindow.show();
        View view = easyWindow.getContentView();
        TextView t = view.findViewById(R.id.money);
        // Double.valueOf throws if amount is null or not numeric, and that happens after the
        // window is already shown. The value is animated into the money view over 1500 ms with the
        // pattern "00.00".
        AnimUtils.numberTo(t,Double.valueOf(amount),"00.00",1500);
        return easyWindow;
    }

    public static void debug(String msg){
        Activity activity = Global.getCurrentActivity();
        // If there is no current activity, the message is dropped without any notice.
        if(activity!=null) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

    }


    /**
     * Same fixed 12000 ms centered window as showAdsLoading, but without a number animation. It is
     * shown at once and returned so the caller can close it.
     */
    public static EasyWindow showAdsLoadingProgress(Activity activity){
        EasyWindow easyWindow = new EasyWindow(activity);
        easyWindow.setContentView(R.layout.toast_rewards_loading_progress)
                .setDuration(12000)
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setVerticalMargin(0f)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        easyWindow.show();
        return easyWindow;
    }

    /**
     * Returns an unshown, full-screen window that stays up for time milliseconds. The caller must
     * call show().
     */
    public static EasyWindow showCommon(Activity activity, String title, String desc,int time){
        EasyWindow easyWindow = new EasyWindow(activity);
        easyWindow.setContentView(R.layout.toast_common)
                .setDuration(time)
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setText(R.id.toast_main_title, Html.fromHtml(title))
                .setText(R.id.toast_main_text,Html.fromHtml(desc))
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        return  easyWindow;
    }



    public static EasyWindow showRewardsCoin(Activity activity, String coin,int time){
        EasyWindow easyWindow = new EasyWindow(activity);
        easyWindow.setContentView(R.layout.toast_rewards_coin)
                .setDuration(time)
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setText(R.id.toast_main_title, Html.fromHtml(coin))
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The zoom-in animation starts on the content view before the caller shows the returned
        // window.
        View view = easyWindow.getContentView();
        View titleView = view.findViewById(R.id.toast_content);
        AnimUtils.zoomIn(titleView);
        return  easyWindow;
    }


}
