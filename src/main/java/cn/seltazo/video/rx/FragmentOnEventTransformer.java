/*
 * Ends an Observable at a chosen FragmentEvent using the RxFragment's own bindUntilEvent, and
 * holds the fragment only through a SoftReference.
 */
package cn.seltazo.video.rx;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.lang.ref.SoftReference;

public class FragmentOnEventTransformer<T> implements ObservableTransformer<T, T> {

    SoftReference<RxFragment> fragmentSoftReference = null;
    private final FragmentEvent event;

    public FragmentOnEventTransformer(RxFragment fragment, FragmentEvent event) {
        fragmentSoftReference = new SoftReference<>(fragment);
        this.event = event;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The fragment is taken from the soft reference when compose runs, and its lifecycle
        // decides when the stream stops.
        return upstream.compose(fragmentSoftReference.get().bindUntilEvent(event));
    }
}
