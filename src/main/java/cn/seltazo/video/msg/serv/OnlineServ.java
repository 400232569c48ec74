/*
 * Tracks a stepped online reward: an issue with a number, a step count, per-step waits and a show
 * flag, stored as JSON under "online_issue", plus progress and a timestamp per issue number under
 * "online_" + number + "_progress" and "_time". One OnlineData object is created per instance and
 * loadData updates it in place, so every emission through the BehaviorSubject is that same object.
 * nextStep writes the next progress and time, then flash reloads and emits; save replaces the
 * issue and flashes likewise.
 */
package cn.seltazo.video.msg.serv;

import cn.seltazo.video.msg.serv.model.OnlineData;
import cn.seltazo.video.msg.serv.model.OnlineIssue;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public class OnlineServ extends ServM {


    static OnlineServ instance = new OnlineServ();

    OnlineData data = new OnlineData();

    // must be declared after data, since loadData writes into it
    private BehaviorSubject<OnlineData> subject = BehaviorSubject
            .createDefault(loadData(true));

    public static OnlineServ getInstance() {
        return instance;
    }

    @Override
    public Observable<OnlineData> observable() {
        return this.subject.observeOn(Schedulers.io());
    }

    public OnlineData loadData(boolean show) {
        // With show false nothing is reloaded and data comes back as it is.
        if(!show){
            return data;
        }

        try {
            OnlineIssue issue = this.getIssue();
            data.setIssue(issue);
            data.setShow(issue != null && issue.isShow());

            // With no stored issue this throws, and the catch only turns show off; step, max and
            // next time keep their earlier values.
            int progress = this.getProgress(issue.getNumber());
            // With no stamp yet this is 0, so nextStepTime is just stepTimes[progress], far in the
            // past.
            long time = getProgressTime(issue.getNumber());

            int[] stepTimes = issue.getStepTimes();

            data.setCurrentStep(progress);
            data.setMax(issue.getMaxNumber());
            // Example: stamp t, progress 2 and stepTimes {60000, 120000, 300000} give t + 300000.
            // Once progress reaches the array length the index throws and show becomes false.
            data.setNextStepTime(time + stepTimes[progress]);
        } catch (Exception e) {
            data.setShow(false);
        }
        return data;
    }

    public void flash() {
        this.subject.onNext(loadData(true));
    }

    public void save(boolean show, String number, int maxNumber, int[] stepTimes) {
        OnlineIssue issue = new OnlineIssue();
        issue.setNumber(number);
        issue.setMaxNumber(maxNumber);
        issue.setStepTimes(stepTimes);
        issue.setShow(show);
        getMMKV().edit().putString("online_issue", JSON.toJSONString(issue)).commit();
        this.flash();
    }

    public OnlineIssue getIssue() {
        try {
            String json = getMMKV().getString("online_issue", null);
            if (json != null) {
                return JSON.parseObject(json, OnlineIssue.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Unlike save, this does not flash; nextStep calls flash after writing both progress and time.
     */
    public void saveProgress(String number, int progress) {
        String key = "online_" + number + "_progress";
        getMMKV().edit().putInt(key, progress).commit();
    }

    public void saveProgressTime(String number, long time) {
        String key = "online_" + number + "_time";
        getMMKV().edit().putLong(key, time).commit();
    }

    public long getProgressTime(String number) {
        String key = "online_" + number + "_time";
        return getMMKV().getLong(key, 0);
    }


    public int getProgress(String number) {
        String key = "online_" + number + "_progress";
        return getMMKV().getInt(key, 0);
    }

    /**
     * Advances one step and stamps now as the start of the next wait. It runs only when
     * data.canGet() is true.
     */
    public void nextStep() {
        if (data != null && data.canGet()) {
            String number = data.getIssue().getNumber();
            OnlineServ.getInstance().saveProgress(number, data.getCurrentStep() + 1);
            OnlineServ.getInstance().saveProgressTime(number, System.currentTimeMillis());
            OnlineServ.getInstance().flash();
        }
    }
}
