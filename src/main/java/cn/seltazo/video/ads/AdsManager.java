/*
 * Base class for ad managers. It keeps the target Activity behind a soft reference, together with
 * an ad unit id, and leaves loadAds and showAds to subclasses. Subclasses report SDK events
 * through getCallback(), which turns each event into a string on a ReplaySubject. setCallback
 * subscribes a caller's AdsCallback to that stream, so events raised before the subscription are
 * still delivered in order, and the subscription ends after a failure or onShowEnd. replayLoadAds
 * and replayShowAds use retry counters to call loadAds again until a maximum is reached, then
 * report the failure.
 */
package cn.seltazo.video.ads;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import cn.seltazo.video.ads.impl.AdsCallback;
import cn.seltazo.video.rx.ActivityOnDestroyTransformer;
import cn.seltazo.video.rx.SchedulerTransformer;
import cn.seltazo.video.utils.YLogger;

import com.bytedance.msdk.api.AdError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.lang.ref.SoftReference;

public abstract class AdsManager {


    /**
     * Uses the runtime subclass's simple name, so a reward manager logs as "AdsRewardM" rather
     * than under this base class.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Starts null, so getActivity throws NullPointerException until init or setActivity runs.
     * After that, get() may still return null once the Activity has been collected.
     */
    private SoftReference<Activity> activity = null;
    private String adUnitId;
    public Activity getActivity() {
        return activity.get();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setActivity(SoftReference<Activity> activity) {
        this.activity = activity;
    }

    public void init(Activity activity, String adUnitId) {
        this.activity = new SoftReference<>(activity);
        this.adUnitId = adUnitId;
    }

    public abstract void loadAds();

    public abstract void showAds();

    public void onDestroy() {
    }

    /**
     * The counter is checked before it is incremented, and nothing here resets it. With the
     * default max of 3, counts 0, 1 and 2 each trigger a reload, so there are four load attempts
     * in all. The failure is reported when the count reaches 3, and any later failure on the same
     * instance is reported at once.
     */
    public void replayLoadAds(AdError adError) {
        if (getLoadReplayCount() >= getLoadReplayMaxCount()) {
            getCallback().onLoadFailed(adError);
        } else {
            setLoadReplayCount(getLoadReplayCount() + 1);
            loadAds();
        }
    }

    /**
     * A show retry calls loadAds, not showAds, so a retried show only appears if the subclass's
     * load path leads to a show. It uses its own counter, separate from the load counter, with the
     * same check-then-increment rule.
     */
    public void replayShowAds(AdError adError) {
        if (getShowReplayCount() >= getShowReplayMaxCount()) {
            getCallback().onShowFailed(adError);
        } else {
            setShowReplayCount(getShowReplayCount() + 1);
            loadAds();
        }
    }

    /**
     * Both maxima default to 3 and can be changed through the setters. A max of 0 makes the first
     * failure report straight to the callback.
     */
    private int showReplayMaxCount = 3;
    private int showReplayCount;

    private int loadReplayCount;
    private int loadReplayMaxCount = 3;

    public int getShowReplayMaxCount() {
        return showReplayMaxCount;
    }

    public void setShowReplayMaxCount(int showReplayMaxCount) {
        this.showReplayMaxCount = showReplayMaxCount;
    }

    public int getShowReplayCount() {
        return showReplayCount;
    }

    public void setShowReplayCount(int showReplayCount) {
        this.showReplayCount = showReplayCount;
    }

    public int getLoadReplayCount() {
        return loadReplayCount;
    }

    public void setLoadReplayCount(int loadReplayCount) {
        this.loadReplayCount = loadReplayCount;
    }

    public int getLoadReplayMaxCount() {
        return loadReplayMaxCount;
    }

    public void setLoadReplayMaxCount(int loadReplayMaxCount) {
        this.loadReplayMaxCount = loadReplayMaxCount;
    }

    YLogger logger = YLogger.getLogger(this);

    /**
     * Buffers every event for the life of the manager, so a subscriber attached after loadAds
     * still receives earlier events in their original order.
     */
    private ReplaySubject<String> source = ReplaySubject.create();

    /**
     * The error is stored in a field before its event is emitted, because the stream carries only
     * strings. A late subscriber replaying an old failure therefore reads the most recently stored
     * error, not necessarily the one from that event.
     */
    private AdError showFailedAdError = null;
    private AdError loadFailedAdError = null;

    /**
     * Internal callback handed to subclasses through getCallback. Each method does no work beyond
     * emitting its event name, and, for the two failures, storing the error first.
     */
    private AdsCallback nativeCallback = new AdsCallback() {
        @Override
        public void onShowFailed(AdError adError) {
            showFailedAdError = adError;
            source.onNext("onShowFailed");
        }

        @Override
        public void onLoadFailed(AdError adError) {
            loadFailedAdError = adError;
            source.onNext("onLoadFailed");
        }

        @Override
        public void onShowStart() {
            source.onNext("onShowStart");
        }

        @Override
        public void onShowEnd() {
            source.onNext("onShowEnd");
        }

        @Override
        public void onLoad() {
            source.onNext("onLoad");
        }

        // The subscriber's switch has no case for this name, so it only updates status.
        @Override
        public void onDestroy() {
            source.onNext("onDestroy");
        }
    };

    protected AdsCallback getCallback() {
        return nativeCallback;
    }

    /**
     * Last event name seen by any subscriber, written only in onNext.
     */
    private String status;

    /**
     * context must be a ComponentActivity or the cast throws ClassCastException. Each call adds
     * another independent subscription, and each receives the full replay.
     */
    public void setCallback(Activity context, AdsCallback callback) {
        source
                .compose(new ActivityOnDestroyTransformer<>((ComponentActivity) context))
                .compose(new SchedulerTransformer<>())
                .subscribe(new Observer<String>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onNext can end this subscription after an event that closes the
                        // ad flow.
                        disposable = d;

                    }

                    @Override
                    public void onNext(String state) {
                        status = state;
                        // onShowFailed, onLoadFailed and onShowEnd dispose after forwarding, while
                        // onShowStart and onLoad keep listening. A second onShowEnd emitted later
                        // is therefore not delivered to this callback.
                        switch (state) {
                            case "onShowFailed":
                                callback.onShowFailed(showFailedAdError);
                                disposable.dispose();
                                break;
                            case "onLoadFailed":
                                callback.onLoadFailed(loadFailedAdError);
                                disposable.dispose();
                                break;
                            case "onShowStart":
                                callback.onShowStart();
                                break;
                            case "onShowEnd":
                                callback.onShowEnd();
                                disposable.dispose();
                                break;
                            case "onLoad":
                                // Set before callback.onLoad so the callback already sees
                                // isLoaded() as true. It is only set when some subscriber receives
                                // the event.
                                loaded = true;
                                callback.onLoad();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete both map to callback.onDestroy. They only arrive
                        // if the stream ends before one of the disposing events above.
                        callback.onDestroy();
                    }

                    @Override
                    public void onComplete() {
                        callback.onDestroy();
                    }
                });
    }

    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }
}
