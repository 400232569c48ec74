/*
 * Holds the current lottery issue and whether it is shown and complete, derived from two MMKV
 * entries: the issue as JSON under "lottery_issue" and an int progress under "lottery_" + number +
 * "_progress". One static instance is created eagerly. loadData rebuilds a LotteryData from
 * storage, keeps it as data and returns it; flash emits that object through the BehaviorSubject.
 * save and saveProgress each commit and then flash, so subscribers hear every change, delivered on
 * the io scheduler.
 */
package cn.seltazo.video.msg.serv;

import cn.seltazo.video.msg.serv.model.LotteryData;
import cn.seltazo.video.msg.serv.model.LotteryIssue;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class LotteryServ extends ServM{

    static LotteryServ instance = new LotteryServ();
    /**
     * Must be declared before subject, whose default comes from loadData, so that this initializer
     * does not replace what loadData keeps.
     */
    private LotteryData data = new LotteryData();

    private BehaviorSubject<LotteryData> subject = BehaviorSubject.createDefault(loadData());

    public static LotteryServ getInstance() {
        return instance;
    }

    /**
     * Fills and keeps a new LotteryData each time, so an emitted one is never rewritten under its
     * subscribers.
     */
    public LotteryData loadData() {
        LotteryData data = new LotteryData();
        try {
           LotteryIssue lotteryIssue = this.getIssue();
           data.setIssue(lotteryIssue);
           // Shown only when an issue is stored and its own flag is set.
           data.setShow(lotteryIssue!=null && lotteryIssue.isShow());
            // With no stored issue this dereference throws, and the catch sets both show and
            // complete to false.
            int progress = this.getProgress(lotteryIssue.getNumber());
            // Example: progress 3 with maxNumber 3 is complete; progress 2 is not.
            data.setComplete(this.isComplete(progress,lotteryIssue.getMaxNumber()));
        }catch (Exception e){
            data.setShow(false);
            data.setComplete(false);
        }
        this.data = data;
        return data;
    }

    public LotteryData getData() {
        return data;
    }

    public void setData(LotteryData data) {
        this.data = data;
    }

    public void flash() {
        subject.onNext(this.loadData());
    }

    public int getProgress(String number) {
        // Progress defaults to 0 for an issue number never saved; number "7" uses key
        // "lottery_7_progress".
        String key = "lottery_"+number+"_progress";
        return getMMKV().getInt(key,0);
    }

    public LotteryIssue getIssue() {
        try {
            String json = getMMKV().getString("lottery_issue",null);
            if(json!=null) {
                return JSON.parseObject(json, LotteryIssue.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public void save(boolean show,String number,int maxNumber,String money) {
        LotteryIssue issue = new LotteryIssue();
        issue.setNumber(number);
        issue.setMaxNumber(maxNumber);
        issue.setShow(show);
        issue.setMoney(money);
        // Replaces the stored issue; progress for earlier numbers stays under their own keys.
        getMMKV().edit().putString("lottery_issue", JSON.toJSONString(issue)).commit();
        this.flash();
    }

    public void saveProgress(String number, int progress) {
        String key = "lottery_"+number+"_progress";
        getMMKV().edit().putInt(key,progress).commit();
        this.flash();
    }

    @Override
    public Observable observable() {
        // observeOn only moves delivery: onNext runs on the caller's thread and subscribers
        // receive on io.
        return subject.observeOn(Schedulers.io());
    }

    public boolean isComplete(int progress, int maxNumber) {
        return progress >= maxNumber;
    }
}
