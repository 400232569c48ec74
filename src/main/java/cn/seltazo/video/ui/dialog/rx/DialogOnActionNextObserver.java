/*
 * RxJava Observer that calls the dialog's onActionClick with its stored view for every item and
 * ignores the item itself. Errors are logged rather than rethrown, completion does nothing, and
 * the Disposable from onSubscribe is not kept.
 */
package cn.seltazo.video.ui.dialog.rx;

import android.view.View;

import cn.seltazo.video.ui.base.BaseDialog;
import cn.seltazo.video.utils.YLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DialogOnActionNextObserver implements Observer {

    private final BaseDialog dialog;
    private final View view;

    public DialogOnActionNextObserver(View view, BaseDialog baseDialog) {
        this.dialog = baseDialog;
        this.view = view;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object unused) {
        dialog.onActionClick(view);
    }

    @Override
    public void onError(Throwable throwable) {
        YLogger.getLogger(this).error(throwable, "Dialog onActionNext Error");
    }

}
