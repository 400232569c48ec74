package cn.seltazo.video;

import android.app.Application;

import cn.seltazo.video.msg.serv.MainServ;
import cn.seltazo.video.ui.Global;

import com.tencent.mmkv.MMKV;

/**
 * The manifest's Application: sets up Global and storage first, then, when the policy was agreed
 * on an earlier start, the SDKs and MainServ, whose result WelcomeActivity.loadSets observes.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Global.setApp(this);
        Global.registerActivityLife();
        MMKV.initialize(this);
        if (MMKV.defaultMMKV().decodeBool("policy", false)) {
            MainServ.getInstance().initSdk();
            MainServ.getInstance().init();
        }
    }
}
