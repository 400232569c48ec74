/*
 * Caches one instance per class, keyed by its simple name, each holding a value of that class kept
 * as fastjson JSON in MMKV under "kv_data_" plus the name. get creates and initializes an instance
 * on first use; init loads any stored value and seeds a BehaviorSubject with it, or leaves the
 * subject empty. save serializes and commits, then flash reloads and emits the parsed value, and
 * observable applies SchedulerTransformer to the subject.
 */
package cn.seltazo.video.msg.serv;

import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.rx.SchedulerTransformer;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataServ<T> extends ServM<DataServ> {

    public static final Class<TaskData> TASK_DATA = TaskData.class;
    private static Map<String, DataServ> map = new LinkedHashMap<>();
    private String key = null;
    private Class<T> instanceClass = null;

    private T data = null;

    private BehaviorSubject<T> subject;

    /**
     * Example: get(TaskData.class) twice returns the same instance, stored under "TaskData".
     */
    public static <T> DataServ<T> get(Class<T> tClass) {
        if(!map.containsKey(tClass.getSimpleName())){
            DataServ<T> serv = new DataServ<>();
            serv.init(tClass);
            map.put(tClass.getSimpleName(),serv);
        }
        return map.get(tClass.getSimpleName());
    }

    private void init(Class<T> tClass) {
        key = tClass.getSimpleName();
        instanceClass = tClass;

        // The stored value, if any, is kept for getData and replayed to subscribers.
        data = this.loadData();
        if(data != null){
            subject = BehaviorSubject.createDefault(data);
        }else{
            subject = BehaviorSubject.create();
        }
    }

    /**
     * A missing key or a parse failure ends in null, either from parseObject or from loadDefault.
     */
    private T loadData() {
        try{
            return JSON.parseObject(getMMKV().getString("kv_data_"+this.key,null),this.instanceClass);
        }catch (Exception e){

        }
        return this.loadDefault();
    }

    public T getData() {
        return data;
    }

    @Override
    public Observable observable() {
        return subject.compose(new SchedulerTransformer<>());
    }

    public void save(T data) {
        // For TaskData the JSON goes under "kv_data_TaskData".
        String json = JSON.toJSONString(data);
        getMMKV().putString("kv_data_"+this.key,json).commit();
        this.flash();
    }

    private void flash() {
        this.data = this.loadData();
        // Nothing stored or parsable (for example after save(null)) leaves subscribers as they
        // are; a null value cannot be emitted.
        if (this.data != null) {
            this.subject.onNext(this.data);
        }
    }

    private T loadDefault() {
        return null;
    }


}
