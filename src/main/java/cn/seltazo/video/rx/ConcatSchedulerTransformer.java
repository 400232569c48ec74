/*
 * Runs upstream work on a scheduler the caller chooses and delivers results on the Android main
 * thread.
 */
package cn.seltazo.video.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConcatSchedulerTransformer<T> implements ObservableTransformer<T, T> {


    private final Scheduler scheduler;

    public ConcatSchedulerTransformer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn decides where the upstream work starts, and observeOn then moves each
        // emission to the main thread.
        return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }
}
