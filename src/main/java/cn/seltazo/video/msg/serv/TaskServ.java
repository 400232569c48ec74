/*
 * Fetches the task configuration over HTTP and sends each response to the task data store, the
 * lottery and online services and both balances. flash and init do the same saves, and each pushes
 * true or false onto a BehaviorSubject that replays the latest outcome to subscribers of
 * observable. init also records startup success in an AsyncSubject. Once an attempt has completed
 * with true, later init calls return true without a request, until retry replaces the subject.
 */
package cn.seltazo.video.msg.serv;

import cn.seltazo.video.msg.resp.model.TaskRO;
import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.msg.values.APIValues;

import http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.BehaviorSubject;

public class TaskServ extends ServM<TaskServ> {
    static TaskServ instance = new TaskServ();
    /**
     * Outcome of every refresh, from flash or init: true after the response was stored, false
     * after a failed request.
     */
    private BehaviorSubject<Boolean> subject = BehaviorSubject.create();
    /**
     * An AsyncSubject yields its value only after completing, so getValue is null while a request
     * is pending or after it failed.
     */
    private AsyncSubject<Boolean> initSubject = AsyncSubject.create();

    public static TaskServ getInstance() {
        return instance;
    }

    @Override
    public Observable observable() {
        return subject;
    }
    public Observable initObservable() {
        return initSubject;
    }

    public Observable<TaskRO> load() {
        return HttpUtils.get(APIValues.URL_GET_TASK, TaskRO.class);
    }

    /**
     * Leaves initSubject untouched, so a success here does not let a later init skip its request.
     */
    public void flash() {
        load().compose(getScheduler()).subscribe(new Consumer<TaskRO>() {
            @Override
            public void accept(TaskRO ro) throws Exception {
                DataServ.get(DataServ.TASK_DATA).save(new TaskData(ro.getCoinParams(),ro.getStepNumber(),ro.getSplashAdUnitId(),ro.getTaskAdUnitId(),ro.getWithdrawalUnitId()));
                LotteryServ.getInstance().save(ro.isLotteryShow(), ro.getLotteryIssue(), ro.getLotteryMaxNumber(), ro.getLotteryMoney());
                OnlineServ.getInstance().save(ro.isOnlineShow(), ro.getOnlineIssue(), ro.getOnlineMaxNumber(), ro.getOnlineStepTimes());
                BalanceServ.get(BalanceServ.BALANCE_MONEY).save(ro.getBalance());
                BalanceServ.get(BalanceServ.BALANCE_GOLD).save(ro.getGoldBalance());
                // Emitted only after all five saves, so a subscriber reacting to true can read the
                // updated stores.
                subject.onNext(true);
                logger.debug("init onNext",true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                subject.onNext(false);
                logger.debug("init onError",false);
            }
        });
    }

    /**
     * Drops the current attempt, even a completed success, so the next init makes a request;
     * returning this allows retry().init().
     */
    public TaskServ retry() {
        initSubject = AsyncSubject.create();
        return this;
    }

    public Observable<Boolean> init() {
        // Null before any attempt, while one is pending or after an error, so only a completed
        // true takes the shortcut; a second init during a pending request starts its own.
        Boolean value = initSubject.getValue();
        if (value != null && value) {
            return Observable.<Boolean>just(true);
        }
        // Each attempt gets a fresh subject, so callers must use the returned observable rather
        // than one fetched earlier.
        // The callbacks signal this attempt's own subject, so a later init or retry cannot leave
        // it unanswered.
        final AsyncSubject<Boolean> attempt = AsyncSubject.create();
        initSubject = attempt;
        load().compose(getScheduler()).subscribe(new Consumer<TaskRO>() {
            @Override
            public void accept(TaskRO ro) throws Exception {
                DataServ.get(DataServ.TASK_DATA).save(new TaskData(ro.getCoinParams(),ro.getStepNumber(),ro.getSplashAdUnitId(),ro.getTaskAdUnitId(),ro.getWithdrawalUnitId()));
                LotteryServ.getInstance().save(ro.isLotteryShow(), ro.getLotteryIssue(), ro.getLotteryMaxNumber(), ro.getLotteryMoney());
                OnlineServ.getInstance().save(ro.isOnlineShow(), ro.getOnlineIssue(), ro.getOnlineMaxNumber(), ro.getOnlineStepTimes());
                BalanceServ.get(BalanceServ.BALANCE_MONEY).save(ro.getBalance());
                BalanceServ.get(BalanceServ.BALANCE_GOLD).save(ro.getGoldBalance());
                subject.onNext(true);
                attempt.onNext(true);
                attempt.onComplete();
                logger.debug("init onNext",true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                subject.onNext(false);
                attempt.onError(e);
                attempt.onComplete();
                logger.debug("init onError",false);
            }
        });
        return attempt;
    }


}
