/*
 * Runs the launch screen: it handles privacy consent on first launch, waits for MainServ to report
 * app initialization, loads a splash ad, and then opens the main screen. loadData picks the
 * first-launch path (SDK init, then loadSets) or the returning path. loadSets starts a fresh
 * attempt with a new PublishSubject. Navigation fires once two events arrive: one from a
 * successful init and one from the ad ending or failing to load or show. A 50 ms timer moves the
 * progress bar while init is pending, and a failed init shows a retry dialog that calls loadSets
 * again. Lifecycle callbacks are passed on to SplashAdsM.
 */
package cn.seltazo.video.mvp.welcome.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import cn.seltazo.video.R;
import cn.seltazo.video.ads.GMAdManagerHolder;
import cn.seltazo.video.ads.SplashAdsM;
import cn.seltazo.video.ads.impl.AdsCommonCallback;
import cn.seltazo.video.msg.serv.DataServ;
import cn.seltazo.video.msg.serv.MainServ;
import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.mvp.ant.AntMainActivity;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.welcome.pv.WelcomeContract;
import cn.seltazo.video.mvp.welcome.pv.WelcomePresenter;
import cn.seltazo.video.rx.ActivityOnDestroyTransformer;
import cn.seltazo.video.ui.Global;
import cn.seltazo.video.ui.base.BaseDialog;
import cn.seltazo.video.ui.dialog.NetErrorReplayDialog;
import cn.seltazo.video.ui.dialog.utils.DialogUtils;
import cn.seltazo.video.utils.IntentUtils;
import cn.seltazo.video.utils.RandomUtils;
import cn.seltazo.video.utils.TimeCall;

import com.bytedance.msdk.api.AdError;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {

    @BindView(R.id.welcome_splash)
    public ViewGroup mSplashContainer;
    @BindView(R.id.welcome_progress)
    public ProgressBar progressBar = null;


    /**
     * The first consent dialog, and a second one opened by the first cancel press.
     * hidePolicyDialog dismisses and clears both.
     */
    private Dialog policyDialog, policyDialogTwo;
    private SplashAdsM splashAdsM = new SplashAdsM();

    // 初始化状态，0-失败 1-成功
    private int initStatus = -1;

    // 是否需要重新初始化
    private boolean replay = false;
    // 隐私协议签署状态
    boolean policy = MMKV.defaultMMKV().decodeBool("policy", false);
    /**
     * Holds at most one retry dialog, because showNetErrorDialog dismisses any earlier one before
     * it creates a new one.
     */
    BaseDialog netErrorReplayDialog = null;

    /**
     * The body is empty and super is not called, so the default restore of saved view state does
     * not run.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.welcome;
    }

    @Override
    protected void onResume() {
        splashAdsM.onResume();
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        splashAdsM.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        splashAdsM.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashAdsM.onDestroy();
    }

    @Override
    protected void initData() {
        // Preloads ads here, before loadAds later inits and loads the splash ad.
        GMAdManagerHolder.preloadAds(WelcomeActivity.this);


    }

    @Override
    public void initView() {
        // Runs WelcomeActivity_ViewBinding. The splash container and progress bar are null until
        // it has run, and loadSets uses the progress bar.
        ButterKnife.bind(this);

    }

    @Override
    protected WelcomePresenter loadPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void showPolicyDialog() {
        // Posting defers creation to the container's message queue, so policyDialog stays null
        // until the runnable runs. The dialog's buttons call back into onClick.
        mSplashContainer.post(new Runnable() {
            @Override
            public void run() {
                policyDialog = DialogUtils.showPolicyDialog(getActivity(), WelcomeActivity.this::onClick);
            }
        });

    }

    /**
     * The null checks let this run when either dialog was never shown or was already dismissed.
     */
    public void hidePolicyDialog() {

        if (policyDialog != null) {
            policyDialog.dismiss();
            policyDialog = null;
        }
        if (policyDialogTwo != null) {
            policyDialogTwo.dismiss();
            policyDialogTwo = null;
        }

    }

    @Override
    public void toNextPage() {
        // Navigates only while the activity is alive. This matters because toNextPage can be
        // reached more than once, and finish removes the welcome screen after the switch.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            if (Global.ANT_STATE) {
                IntentUtils.navigation(this, AntMainActivity.class);
            } else {
                IntentUtils.startMain(this);
            }
            finish();
        }

    }

    /**
     * Each call resets initStatus to pending (-1), replaces the subject and its subscription so
     * event counts from an earlier attempt are dropped, resets the bar, subscribes to MainServ's
     * result and starts the progress timer.
     */
    public void loadSets() {
        logger.debug("loadSets");
        initStatus = -1;

        gotoNextPageSubject = PublishSubject.create();

        // The old subscription listened to the replaced subject, so it is disposed before the new
        // one is created.
        if (gotoNextPageDisposable != null) {
            gotoNextPageDisposable.dispose();
            gotoNextPageDisposable = null;
        }
        // countNext belongs to this subscription alone, and navigation triggers from the second
        // event on. Example: "first" from init makes count 1, then "onShowEnd" from the ad makes 2
        // and toNextPage runs. A third event calls it again and is stopped by its isFinishing
        // check.
        gotoNextPageDisposable = gotoNextPageSubject.compose(new ActivityOnDestroyTransformer<>(this)).subscribe(new Consumer<String>() {
            int countNext = 0;

            @Override
            public void accept(String o) throws Exception {
                countNext++;
                logger.debug("gotoNextPageSubject", o, "onNext");
                if (countNext >= 2) {
                    toNextPage();
                }
            }
        });

        progressBar.setProgress(0);

        // replay is true after a consent confirmation or a failed init, so MainServ.init runs
        // again. Otherwise this only subscribes to the existing result.
        if (replay) {
            MainServ.getInstance().init();
            MainServ.getInstance().observable().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // On success the init event is counted and ad loading starts. On failure
                    // initStatus 0 stops the timer, and replay makes the retry reinitialize.
                    if (aBoolean) {
                        initStatus = 1;
                        gotoNextPageSubject.onNext("replay");
                        // 重来一次，直接走逻辑
                        replay = false;
                        loadAds();
                    } else {
                        initStatus = 0;
                        replay = true;
                        showNetErrorDialog();
                    }
                }
            });
        } else {
            MainServ.getInstance().observable().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        initStatus = 1;
                        replay = false;
                        gotoNextPageSubject.onNext("first");
                        loadAds();
                    } else {
                        initStatus = 0;
                        replay = true;
                        showNetErrorDialog();
                    }
                }
            });
        }

        // Every 50 ms the bar advances by a small random step. It stops when the activity is gone,
        // when init failed, once 200 is passed with init succeeded, or at 1000. If each step is 1,
        // 200 takes about 10 s and 1000 about 50 s.
        TimeCall.intervalActivity(WelcomeActivity.this, 50, TimeUnit.MILLISECONDS, new TimeCall.Callback() {

            int steps = 0;

            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
                if (isDestroyed() || isFinishing() || getActivity() == null) {
                    cancel();
                } else {

                    if (initStatus == 0) {
                        cancel();
                        return;
                    }
                    // While init is still pending the bar keeps climbing past 200. This cancel
                    // does not return, so this tick still advances and draws the bar.
                    if (steps >= 200) {
                        if (initStatus == 1) {
                            cancel();
                        }
                    }
                    steps = steps + RandomUtils.nextInt(1, 2);
                    if (steps >= 1000) {
                        cancel();
                    } else {
                        progressBar.setProgress(steps);
                    }


                }
            }
        });

    }

    /**
     * Both are replaced on every loadSets. The ad callbacks and the init result push into
     * whichever subject is current.
     */
    private PublishSubject<String> gotoNextPageSubject;
    private Disposable gotoNextPageDisposable;

    /**
     * Runs only after a successful init. Missing task data skips splashAdsM.init, but the callback
     * is still set and loadAds is still called. A load failure, a show failure or the end of the
     * ad each count as one event toward navigation.
     */
    private void loadAds() {
        TaskData taskData = DataServ.get(DataServ.TASK_DATA).getData();
        String splashId = taskData != null ? taskData.getSplashAdUnitId() : null;
        // 网络和初始化,都完成,开屏广告开始加载
        if (taskData != null) {
            splashAdsM.init(getActivity(), splashId, mSplashContainer);
        }
        splashAdsM.setCallback(getActivity(), new AdsCommonCallback() {
            @Override
            public void onShowFailed(AdError adError) {
                super.onShowFailed(adError);
                gotoNextPageSubject.onNext("onShowFailed");
            }

            @Override
            public void onLoadFailed(AdError adError) {
                super.onLoadFailed(adError);
                gotoNextPageSubject.onNext("onLoadFailed");
            }

            @Override
            public void onShowEnd() {
                super.onShowEnd();
                gotoNextPageSubject.onNext("onShowEnd");


            }
        });
        splashAdsM.loadAds();
    }

    // 当前无需申请权限，直接返回 true
    public Observable<Boolean> requestPermissionIfNecessary() {

        // An AsyncSubject emits only its last value after completion, so every subscriber, even a
        // late one, gets true and then completion.
        AsyncSubject<Boolean> booleanAsyncSubject = AsyncSubject.create();
        booleanAsyncSubject.onNext(true);
        booleanAsyncSubject.onComplete();
        return booleanAsyncSubject;
    }

    /**
     * Nothing in this class updates policy after it is read from MMKV at construction. A consent
     * confirmed in this session therefore still takes the first branch, with SDK init.
     */
    @Override
    public void loadData() {
        //第一次打开
        if (!policy) {
            // 初始化sdk
            requestPermissionIfNecessary().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    MainServ.getInstance().initSdk();
                    loadSets();
                }
            });
        } else {
            // 非首次打开
            loadSets();
            PushAgent.getInstance(this).onAppStart();
        }
    }

    /**
     * Other button ids are ignored. The main button dismisses the dialog and retries. Because the
     * failure set replay to true, the retry's loadSets calls MainServ.init again.
     */
    public void showNetErrorDialog() {

        if (netErrorReplayDialog != null) {
            netErrorReplayDialog.dismiss();
            netErrorReplayDialog = null;
        }
        netErrorReplayDialog = new NetErrorReplayDialog();
        netErrorReplayDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.dialog_main_btn) {
                    if (netErrorReplayDialog != null) {
                        netErrorReplayDialog.dismiss();
                        netErrorReplayDialog = null;
                    }
                    loadSets();
                }
            }
        });
        netErrorReplayDialog.init(this);
        netErrorReplayDialog.show();
    }

    @OnClick({R.id.dialog_policy_btn_confirm, R.id.dialog_policy_btn_cancel})
    @Optional
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.dialog_policy_btn_confirm:
                UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
                //更新隐私协议签署状态
                getPresenter().updatePolicyState(true);
                //隐藏隐私协议签署框
                hidePolicyDialog();

                // This forces loadSets to call MainServ.init again after consent.
                replay = true;

                loadData();
                break;
            case R.id.dialog_policy_btn_cancel:

                // The first cancel only opens the second dialog, whose buttons route back here. A
                // cancel while it exists records refusal, hides both dialogs and exits. The
                // else-if condition is always true when reached.
                if (policyDialogTwo == null) {
                    policyDialogTwo = DialogUtils.showPolicyDialogTwo(this, this::onClick);
                } else if (policyDialogTwo != null) {
                    getPresenter().updatePolicyState(false);
                    UMConfigure.submitPolicyGrantResult(getApplicationContext(), false);
                    //隐藏隐私协议签署框
                    hidePolicyDialog();
                    exitActivity();
                }
                break;
            default:
                break;


        }

    }
}
