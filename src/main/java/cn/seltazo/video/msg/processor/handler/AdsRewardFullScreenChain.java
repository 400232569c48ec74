/*
 * Shows a rewarded full-screen ad for its take, optionally behind a loading window and with a
 * prompt toast once it starts. preload starts loading the ad early. doWork reads the take's
 * loadType and promptType, then installs callbacks. With a loading window, onLoad only sets
 * adsLoad, and a one-second ticker shows the ad once it has loaded and the minimum duration has
 * passed. Without a window, onLoad shows it at once. Starting the ad closes the window, its end
 * sends CONFIRM, and a failure sends FAILED.
 */
package cn.seltazo.video.msg.processor.handler;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import cn.seltazo.video.R;
import cn.seltazo.video.ads.AdsRewardM;
import cn.seltazo.video.ads.impl.AdsCommonCallback;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.rx.SchedulerTransformer;
import cn.seltazo.video.ui.Global;
import cn.seltazo.video.ui.toast.Toasts;
import cn.seltazo.video.utils.RandomUtils;
import cn.seltazo.video.utils.TimeCall;

import com.bytedance.msdk.api.AdError;
import com.hjq.window.EasyWindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AdsRewardFullScreenChain extends ChainHandler {

    /**
     * Set by loading for types 1 and 2, and cleared by clearLoading.
     */
    EasyWindow loadingWindow = null;

    /**
     * Set by onLoad only while a loading window flow is active. The tickers wait on it before
     * showing the ad.
     */
    private boolean adsLoad = false;

    private boolean adsShow = false;

    AdsRewardM adsRewardM = new AdsRewardM();

        private String mAdUnitId;

    private int promptDuration;
    private int promptType;
    private String promptText;
    private String promptTitle;

    private boolean loading;

    private boolean prompt = false;

    /**
     * Only promptType 0 turns the prompt on, filling duration (default 12 seconds), title and text
     * from the take. Any other value, including a missing one (-1), leaves the fields unchanged.
     */
    private boolean prompt() {
        promptType = getInt("promptType", -1);
        if (promptType == 0) {
            this.promptDuration = getInt("promptDuration", 12);
            this.promptTitle = getString("promptTitle", "现金奖励提醒");
            this.promptText = getString("promptText", "完整观看视频，现金奖励即可到账");
            return true;
        }
        return false;
    }


    /**
     * Type 1 shows a money loading window and type 2 a progress bar, and both tick each second. A
     * missing loadType (-1) returns false. Any other value returns true but opens no window.
     */
    private boolean loading(Activity activity) {
        String money = getString("loadMoney", null);
        int loadType = getInt("loadType", -1);
        int loadDuration = getInt("loadDuration", 3);
        boolean result = true;
        if (loadType == 1) {
            loadingWindow = Toasts.showAdsLoading(activity, money);
            TimeCall.interval(1000, TimeUnit.MILLISECONDS, new TimeCall.Callback() {
                @Override
                public void onNext(Long aLong) {
                    super.onNext(aLong);
                    // A failed load has cleared the loading window; that ends the ticks too.
                    if (loadingWindow == null || aLong >= loadDuration && adsLoad) {
                        cancel();
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // The ad is shown only if its load succeeded.
                    if (adsLoad) {
                        adsRewardM.showAds();
                    }
                }
            });
        } else if (loadType == 2) {
            loadingWindow = Toasts.showAdsLoadingProgress(activity);
            TimeCall.interval(1000, TimeUnit.MILLISECONDS, new TimeCall.Callback() {
                @Override
                public void onNext(Long aLong) {
                    super.onNext(aLong);
                    if (loadingWindow != null && loadingWindow.isShowing()) {
                        View view = loadingWindow.getContentView();
                        ProgressBar progressBar = view.findViewById(R.id.loading_progress);

                        int progress = progressBar.getProgress();
                        // The bar gains 5 per tick once the ad has loaded, and a small random step
                        // before that.
                        progressBar.setProgress(progress + (adsLoad ? 5 : RandomUtils.nextInt(1, 3)));
                    }
                    // A failed load has cleared the loading window; that ends the ticks too.
                    if (loadingWindow == null || aLong >= loadDuration && adsLoad) {
                        cancel();
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (adsLoad) {
                        adsRewardM.showAds();
                    }
                }

            });
        } else if (loadType == -1) {
            result = false;
        }

        return result;
    }

    /**
     * Callers must check that loadingWindow is non-null before calling this.
     */
    private void clearLoading() {
        loadingWindow.cancel();
        loadingWindow = null;
    }

    @Override
    public void preload(Action action) {
        super.preload(action);
        mAdUnitId = getString("adUnitId", null);
        Activity activity = getActivity();
        adsRewardM.init(activity, mAdUnitId);
        adsRewardM.loadAds();
    }

    @Override
    public void onActionAfterChanged(Action action) {
        super.onActionAfterChanged(action);

    }

    @Override
    public void doWork() {

        Activity activity = getActivity();
        // Both settings are read before the callback is set, so onLoad already knows whether to
        // leave showing to the ticker.
        loading = loading(activity);
        prompt = prompt();
        adsRewardM.setCallback(activity, new AdsCommonCallback() {
            @Override
            public void onFailed(int i, AdError error) {
                super.onFailed(i, error);

                adsShow = false;

                if (loadingWindow != null) {
                    clearLoading();
                }


                next(Action.FAILED(getTake()));
            }

            @Override
            public void onShowStart() {

                super.onShowStart();



                if (loadingWindow != null) {
                    clearLoading();
                }


                adsShow = true;

                // The prompt follows the ad only when the take turns it on.
                if (!prompt) {
                    return;
                }
                // Two seconds after the ad starts, a prompt is shown on the current lifecycle
                // activity for promptDuration minus one second. For example, a promptDuration of
                // 12 gives 11000 ms.
                Observable.timer(2, TimeUnit.SECONDS).compose(new SchedulerTransformer<Long>()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Activity lifecycleActivity = Global.getLifecycleActivity();

                        EasyWindow window = Toasts.showAdsPrompt(lifecycleActivity,  promptDuration * 1000 - 1000, promptTitle, promptText);
                        window.show();

                    }
                });


            }

            @Override
            public void onShowEnd() {
                super.onShowEnd();

                AdsRewardFullScreenChain.this.next(Action.CONFIRM(getTake()));
                adsShow = false;
            }

            @Override
            public void onLoad() {
                super.onLoad();



                // While a loading window is active, showing is left to the ticker's onComplete.
                if(loading) {
                    adsLoad = true;
                }else {

                    adsRewardM.showAds();
                }


            }
        });


    }


}
