/*
 * Binds an Observable to a dialog's lifetime by wrapping the BaseDialog's underlying dialog in a
 * DialogLifeCycleOwner and ending the stream at ON_DESTROY.
 */
package cn.seltazo.video.rx;

import androidx.lifecycle.Lifecycle;

import cn.seltazo.video.ui.base.BaseDialog;
import cn.seltazo.video.ui.dialog.rx.DialogLifeCycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class DialogOnDestroyTransformer<T> implements ObservableTransformer<T, T> {

    LifecycleProvider<Lifecycle.Event> provider = null;

    public DialogOnDestroyTransformer(BaseDialog dialog) {
        // getDialog is read only once, here, so the owner follows whichever dialog exists when the
        // transformer is built.
        provider = AndroidLifecycle.createLifecycleProvider(new DialogLifeCycleOwner(dialog.getDialog()));

    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.compose(provider.bindUntilEvent(Lifecycle.Event.ON_DESTROY));
    }
}
