/*
 * Rx transformer that ends an Observable when an activity or another lifecycle owner reaches
 * ON_DESTROY, through an RxLifecycle provider built in the constructor.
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

public class ActivityOnDestroyTransformer<T> implements ObservableTransformer<T, T> {

    LifecycleProvider<Lifecycle.Event> provider = null;

    public ActivityOnDestroyTransformer(ComponentActivity activity) {
        provider = AndroidLifecycle.createLifecycleProvider(activity);

    }

    public ActivityOnDestroyTransformer(LifecycleOwner owner) {
        provider = AndroidLifecycle.createLifecycleProvider(owner);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // bindUntilEvent stops emissions and completes the stream on that event. The provider is
        // built once per instance, so one transformer can be composed into several streams of the
        // same owner.
        return upstream.compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY));
    }
}
