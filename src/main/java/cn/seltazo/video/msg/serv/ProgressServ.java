/*
 * Keeps a ProgressData per name and issue in MMKV: the current issue string under "progress_serv_"
 * + name, and the data as JSON under "progress_serv_" + name + "_" + issue + "_data". get returns
 * a cached instance per key from a static map, creating it on first use. The constructor's flash
 * loads the entry for the current issue and emits it on a BehaviorSubject when there is one; save
 * writes an entry and flashes again.
 */
package cn.seltazo.video.msg.serv;

import cn.seltazo.video.msg.serv.model.ProgressData;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProgressServ extends ServM{

    private static Map<String,ProgressServ> serves = new LinkedHashMap<>();
    private final String name;
    /**
     * loadData reads the stored issue only while this is null; saveCurrentIssue writes storage but
     * does not change this field.
     */
    private String issue;
    private ProgressData data = null;

    public ProgressServ(String name) {
        this.name = name;
        this.flash();
    }
    public ProgressServ get(String key){
        if (!serves.containsKey(key)) {
            serves.put(key,new ProgressServ(key));
        }
        return serves.get(key);
    }

    /**
     * Starts empty; the constructor's flash loads the stored entry once name is set.
     */
    private BehaviorSubject<ProgressData> subject = BehaviorSubject.create();

    public ProgressData loadData() {
        try {
           if(this.issue == null) {
               this.issue = this.getCurrentIssue();
           }
           // Example: name "task" with issue "3" reads "progress_serv_task_3_data"; a missing
           // entry parses to null, which becomes data.
           this.data = this.getCache(this.name,this.issue);
        }catch (Exception e){
        }
        return this.data;
    }

    private ProgressData getCache(String name, String issue) {
        try {
            String key = "progress_serv_"+name+"_"+issue+"_data";
            return JSON.parseObject(getMMKV().getString(key,null),ProgressData.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public ProgressData getData() {
        return this.data;
    }


    public void flash() {
        ProgressData data = this.loadData();
        // With no entry for the current issue there is nothing to emit.
        if (data != null) {
            subject.onNext(data);
        }
    }

    /**
     * The issue given here names only the written entry; flash still loads the entry for
     * this.issue, so subscribers get the new data only when the two match.
     */
    public void save(String issue,int number,int maxNumber) {
        String key = "progress_serv_"+name+"_"+issue+"_data";
        MMKV kv = getMMKV();
        ProgressData data = new ProgressData();
        data.setNumber(number);
        data.setIssue(issue);
        data.setMaxNumber(maxNumber);

        kv.edit().putString( key, JSON.toJSONString(data)).commit();
        this.flash();
    }

    public void saveCurrentIssue(String issue) {
        String key = "progress_serv_"+name;
        getMMKV().edit().putString(key,issue).commit();
    }
    public String getCurrentIssue() {
        String key = "progress_serv_"+name;
        return getMMKV().getString(key,null);
    }
    @Override
    public Observable observable() {
        return subject.observeOn(Schedulers.io());
    }

    /**
     * Same rule as LotteryServ: progress equal to maxNumber counts as complete.
     */
    public boolean isComplete(int progress, int maxNumber) {
        return progress >= maxNumber;
    }
}
