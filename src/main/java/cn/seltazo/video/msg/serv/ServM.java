/*
 * Base for the services: every one shares the MMKV instance with id "serv_m", gets a logger for
 * itself and must expose an Observable. scheduler replaces the stored transformer, a
 * SchedulerTransformer by default, and returns the subclass type T for chaining.
 */
package cn.seltazo.video.msg.serv;

import cn.seltazo.video.rx.SchedulerTransformer;
import cn.seltazo.video.utils.YLogger;

import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public  abstract class ServM<T> {


    protected YLogger logger = YLogger.getLogger(this);
    private ObservableTransformer scheduler  = new SchedulerTransformer();


    public MMKV getMMKV() {
        return MMKV.mmkvWithID("serv_m");
    }

    public abstract Observable observable();

    public T scheduler(ObservableTransformer scheduler){
        this.scheduler = scheduler;
        // Unchecked cast; it holds when a subclass names itself as T, as MainServ does.
        return (T)this;
    }

    public ObservableTransformer getScheduler() {
        return scheduler;
    }
}
