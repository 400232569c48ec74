/*
 * Adapts an RxJava stream to a dialog action: each emitted item is ignored and only triggers
 * onActionClick on the given dialog, with the view passed at construction.
 */
package cn.seltazo.video.ui.dialog.rx;

import android.view.View;

import cn.seltazo.video.ui.base.BaseDialog;

import io.reactivex.functions.Consumer;

public class DialogOnActionNextConsumer implements Consumer {

    private final BaseDialog dialog;
    private final View view;

    public DialogOnActionNextConsumer(View view, BaseDialog baseDialog) {
        this.dialog = baseDialog;
        this.view = view;
    }

    @Override
    public void accept(Object o) throws Exception {
        dialog.onActionClick(view);
    }
}
