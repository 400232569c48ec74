/*
 * Turns a WX login broadcast into the take's confirm. doWork shows the dialog and registers a
 * receiver that removes itself on its first success, then uploads the confirm and closes the
 * dialog.
 */
package cn.seltazo.video.msg.processor.handler;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import cn.seltazo.video.msg.processor.handler.receiver.WXLoginReceiver;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.values.APIValues;
import cn.seltazo.video.ui.dialog.DialogSupporter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows the WX login dialog. Its login button broadcasts package name + ".wx.login"; the receiver
 * registered here confirms the take, unregisters itself and closes the dialog once answered.
 */
public class LoginWXChain extends ChainHandler {

    @Override
    public void doWork() {
        // Register and unregister must use the same context, so both use this one application
        // context.
        final Context context = getActivity().getApplicationContext();
        dialog = DialogSupporter.showLoginWXDialog(getActivity(), view -> onDialogClick(view));
        WXLoginReceiver receiver = new WXLoginReceiver() {
            @Override
            public void onLoginSuccess() {
                // Unregistering comes first, so a later broadcast reaches no receiver and sends no
                // second confirm for this take.
                context.unregisterReceiver(this);
                // The dialog closes only after the server answers. A failed upload is only
                // printed, so the dialog stays open.
                next(Action.CONFIRM(getTake())).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> dialog.dismiss(), Throwable::printStackTrace);
            }
        };
        IntentFilter filter = new IntentFilter(context.getPackageName() + APIValues.RECEIVER_WX_LOGIN_URI);
        // From API 33 the export flag can be passed. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
