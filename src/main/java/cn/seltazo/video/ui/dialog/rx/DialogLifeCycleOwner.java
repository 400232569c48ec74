/*
 * Gives a dialog its own Lifecycle. A dialog that is null or not yet showing gets a lifecycle that
 * is DESTROYED from the start. A showing dialog gets one held at CREATED until it is dismissed,
 * and then it becomes DESTROYED. For a showing dialog, the constructor adds a 1x1 helper view to
 * the dialog's content and takes over the dialog's dismiss listener, so callers that need their
 * own dismiss callback must pass it through setProxyOnDismissListener, which runs after the state
 * change.
 */
package cn.seltazo.video.ui.dialog.rx;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.lang.ref.SoftReference;

public class DialogLifeCycleOwner implements LifecycleOwner {

    /**
     * The only registry handed out by getLifecycle; its state is set only in the constructor and
     * in the dismiss callback.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    DialogInterface.OnDismissListener proxyOnDismissListener;


    /**
     * 对话框未显示时直接进入 DESTROYED；否则挂一个 1x1 的辅助 view，并在对话框关闭时进入 DESTROYED
     */
    public DialogLifeCycleOwner(final Dialog dialog) {

        // Anything observing or checking this owner sees it finished at once, so the dialog must
        // already be shown before the owner is built.
        if (dialog == null || dialog.isShowing() == false) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            return;
        } else {
            // Nothing here moves the state past CREATED, so it stays CREATED for as long as the
            // dialog is showing.
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            MyView myView = new MyView(dialog.getContext());
            myView.setLifecycleRegistrySoftReference(new SoftReference<>(lifecycleRegistry));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(1, 1);
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            dialog.addContentView(myView, layoutParams);
            // Dialog keeps a single dismiss listener, so this replaces any set before, and a later
            // setOnDismissListener call on the dialog would drop the DESTROYED transition.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The state goes to DESTROYED first, so the forwarded listener already sees
                    // the owner destroyed.
                    lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
                    if (proxyOnDismissListener != null) {
                        proxyOnDismissListener.onDismiss(dialogInterface);
                    }
                }
            });
        }

    }

    public void setProxyOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.proxyOnDismissListener = onDismissListener;
    }

    private static class MyView extends View {

        SoftReference<LifecycleRegistry> lifecycleRegistrySoftReference = null;

        public void setLifecycleRegistrySoftReference(SoftReference<LifecycleRegistry> lifecycleRegistrySoftReference) {
            this.lifecycleRegistrySoftReference = lifecycleRegistrySoftReference;
        }

        public MyView(Context context) {
            super(context);
        }

        public MyView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public MyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onVisibilityAggregated(boolean isVisible) {
            super.onVisibilityAggregated(isVisible);

        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            lifecycleRegistrySoftReference.get();
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
            lifecycleRegistrySoftReference.get();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Returning false leaves touches that land on the 1x1 view unconsumed.
            return false;
        }
    }


    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
