/*
 * Starts the app's services. initSdk configures the ad, analytics and push SDKs against the
 * Application from Global. init chains three asynchronous setups, UserServ, TaskServ and
 * TakeSetManger, starting each one for an item the previous one emits, and reports the outcome as
 * true or false on a BehaviorSubject. subject stays null until init runs, so observable must come
 * after init.
 */
package cn.seltazo.video.msg.serv;

import android.app.Application;

import cn.seltazo.video.R;
import cn.seltazo.video.ads.GMAdManagerHolder;
import cn.seltazo.video.msg.manger.TakeSetManger;
import cn.seltazo.video.rx.SchedulerTransformer;
import cn.seltazo.video.ui.Global;
import cn.seltazo.video.umeng.PushHelper;

import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

public class MainServ extends ServM<MainServ> {
    static MainServ instance = new MainServ();

    BehaviorSubject subject = null;

    public static MainServ getInstance() {
        return instance;
    }

    public void initSdk() {
        Application app = Global.getApp();

        GMAdManagerHolder.init(app, "YOUR_GROMORE_APP_ID", app.getString(R.string.app_name), true);


        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "test",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");


        UMConfigure.setLogEnabled(true);

        PushHelper.init(app);

    }

    public void init() {
        // A new subject on every call; subscribers of an earlier subject hear nothing from later
        // runs.
        subject = BehaviorSubject.create();
        final Application app = Global.getApp();
        final UserServ serv = UserServ.getInstance();

        serv.init(app).flatMap(new Function<Boolean,ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                return TaskServ.getInstance().init();
            }
        }).flatMap(new Function<Object,ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Object aBoolean) throws Exception {
                return TakeSetManger.getInstance().init();
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object aBoolean) throws Exception {
                // Emits true for each item that reaches the end of the chain; an error in any step
                // goes to the consumer below and emits false instead.
                subject.onNext(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                subject.onNext(false);
            }
        });
    }

    @Override
    public Observable observable() {
        // Late subscribers still get the last result, because a BehaviorSubject replays it.
        return subject.compose(new SchedulerTransformer<>());
    }

}
