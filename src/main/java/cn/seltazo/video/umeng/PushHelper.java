/*
 * Starts push registration on a new background thread and sets the push agent's options on the
 * calling thread. The registration outcome is only logged: the device token on success, the code
 * and description on failure. The options calls run right away, so they are not ordered against
 * registration. Incoming messages are handled by ZeroMessageHandler.
 */
package cn.seltazo.video.umeng;

import android.app.Application;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

public class PushHelper {
    private static final String TAG = PushHelper.class.getSimpleName();

    public static void init(final Application context) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                android.os.Process.myPid();

                PushAgent.getInstance(context).register(new UPushRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        Log.i(TAG, "注册成功：deviceToken：--> " + deviceToken);
                    }
                    @Override
                    public void onFailure(String code, String desc) {
                        Log.e(TAG, "注册失败：-->" + " code:" + code + ", desc:" + desc);
                    }
                });

            }
        }.start();

        PushAgent.getInstance(context).setNoDisturbMode(0, 0, 0, 0);
        PushAgent.getInstance(context).setMuteDurationSeconds(1);
        // Debug mode is switched on unconditionally here.
        PushAgent.getInstance(context).setDebugMode(true);
        PushAgent.getInstance(context).setMessageHandler(new ZeroMessageHandler());
    }
}
