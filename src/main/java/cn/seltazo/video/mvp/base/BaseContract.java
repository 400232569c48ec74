/*
 * A view is a LifecycleOwner that can bind Rx streams to lifecycle events and show toasts; a
 * presenter is attached to a view, initialised and detached.
 */
package cn.seltazo.video.mvp.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseContract {
    interface IView extends LifecycleOwner {
        LifecycleTransformer bindUntilEvent(Lifecycle.Event event);
        void toast(String msg);
    }

    interface IPresenter<V extends IView> {

        void initData();

        void attachView(V baseView);

        void detachView();

        IView getIView();
    }
}
