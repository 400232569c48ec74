/*
 * Handles a broadcast by reading its "code" string extra and then calling onLoginSuccess, a hook
 * that does nothing here unless a subclass overrides it.
 */
package cn.seltazo.video.msg.processor.handler.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WXLoginReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("code");

        onLoginSuccess();
    }

    public void onLoginSuccess() {
    }
}
