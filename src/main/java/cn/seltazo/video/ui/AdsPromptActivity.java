/*
 * Shrinks its own window to a one-pixel, non-focusable window in the top-left corner that lets
 * touches through, then reads a duration, title and text from the launching intent. After a
 * four-second delay it shows a prompt through Toasts.showAdsPrompt. A second timer, running for
 * the prompt's duration in seconds, cancels that prompt window and finishes the activity. Both
 * timers share the timer field, so onDestroy disposes whichever one is pending.
 */
package cn.seltazo.video.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.seltazo.video.rx.SchedulerTransformer;
import cn.seltazo.video.ui.toast.Toasts;
import cn.seltazo.video.utils.YLogger;

import com.hjq.window.EasyWindow;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AdsPromptActivity extends Activity {
    private int promptDuration;
    private String promptTitle;
    private String promptText;
    private EasyWindow easyWindow;
    /**
     * The pending timer, disposed at onDestroy so it never runs on a destroyed activity.
     */
    private Disposable timer;
    private YLogger logger = YLogger.getLogger(this);
    @Override
    protected void onStart() {
        super.onStart();
        setVisible(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Translucent Activity
        // 关键代码, 将属性设置给窗体
        Window window = getWindow();
        // 窗口位置，左上角
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.height = 1; // 设置Acitivity为1px,这里尽可能的放到最小
        wl.width = 1;
        // Assigns the flags instead of OR-ing them, so any flags already on the attributes are
        // dropped; NOT_FOCUSABLE with NOT_TOUCH_MODAL lets key and touch input reach what lies
        // behind the tiny window.
        getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.setAttributes(wl);
        // Defaults to 12; the same number is used as milliseconds (times 1000) for the prompt and
        // as seconds for the closing timer.
        promptDuration = getIntent().getIntExtra("promptDuration", 12);
        // A missing title or text extra falls back to a fixed default string.
        promptTitle = getIntent().getStringExtra("promptTitle")==null ? "现金奖励提醒":getIntent().getStringExtra("promptTitle");
        promptText = getIntent().getStringExtra("promptText")==null ? "完整观看视频，现金奖励即可到账":getIntent().getStringExtra("promptText");
        // Held in timer so onDestroy can cancel it if the activity goes away before the prompt
        // appears.
        timer = Observable.timer(4, TimeUnit.SECONDS)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showAdsPrompt();
                    }
                });
        logger.debug("AdsPromptActivity","onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer now refers to the latest subscription: the show delay if the prompt never
        // appeared, otherwise the closing timer.
        timer.dispose();
        logger.debug("AdsPromptActivity","onDestroy");
    }

    public void showAdsPrompt(){
        easyWindow = Toasts.showAdsPrompt(this, promptDuration*1000, promptTitle, promptText);
        easyWindow.show();
        // Replaces the reference to the first timer, which has already fired; example:
        // promptDuration 12 gives a 12000 ms prompt and a finish 12 s later.
        timer = Observable.timer(promptDuration, TimeUnit.SECONDS)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The prompt window is cancelled before finish so it does not remain after
                        // the activity ends.
                        easyWindow.cancel();
                        finish();
                    }
                });
    }
}
