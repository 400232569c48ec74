/*
 * Works like the on-destroy transformer, but the caller picks the Lifecycle.Event at which the
 * stream stops; the presenters use ON_STOP and ON_DESTROY.
 */
package cn.seltazo.video.rx;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ActivityOnEventTransformer<T> implements ObservableTransformer<T, T> {

    LifecycleProvider<Lifecycle.Event> provider = null;
    /**
     * Fixed at construction and used as the stop point on every apply.
     */
    private final Lifecycle.Event event;

    public ActivityOnEventTransformer(ComponentActivity activity, Lifecycle.Event event) {
        provider = AndroidLifecycle.createLifecycleProvider(activity);
        this.event = event;
    }

    public ActivityOnEventTransformer(LifecycleOwner owner, Lifecycle.Event event) {
        provider = AndroidLifecycle.createLifecycleProvider(owner);
        this.event = event;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Emissions stop and the stream completes once the owner's lifecycle emits the chosen
        // event.
        return upstream.compose(provider.bindUntilEvent(event));
    }
}
