/*
 * Drives the task screen. initData subscribes the view to five data sources, each delivering on
 * the main thread and tied to the fragment's DESTROY event. It also starts a one-second ticker
 * that rewrites the lottery countdown label. The click methods send reward requests through
 * TakeSetManger and, on success, push the results back into the lottery, online or coin state.
 * onShow and flash ask TaskServ to reload, and the view is told the refresh is done when
 * TaskServ's observable emits. Every stream casts the view to RxFragment, so the view must be one.
 */
package cn.seltazo.video.mvp.task.pv;

import cn.seltazo.video.msg.manger.TakeSetManger;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.serv.BalanceServ;
import cn.seltazo.video.msg.serv.DataServ;
import cn.seltazo.video.msg.serv.LotteryServ;
import cn.seltazo.video.msg.serv.OnlineServ;
import cn.seltazo.video.msg.serv.TaskServ;
import cn.seltazo.video.msg.serv.model.LotteryData;
import cn.seltazo.video.msg.serv.model.OnlineData;
import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.msg.values.TakeConstant;
import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.rx.FragmentOnEventTransformer;
import cn.seltazo.video.rx.SchedulerTransformer;
import cn.seltazo.video.utils.TextUtils;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TaskPresenter extends BasePresenter<TaskContract.View> implements TaskContract.Presenter {
    @Override
    public void initData() {
        // The five subscriptions share one shape. The cast requires the view to be an RxFragment,
        // or a ClassCastException is thrown. Each stream is composed with
        // FragmentOnEventTransformer for FragmentEvent.DESTROY, and observeOn makes every view
        // callback run on the Android main thread.
        DataServ.get(DataServ.TASK_DATA)
                .observable()
                .compose(new FragmentOnEventTransformer<TaskData>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskData>() {
                    @Override
                    public void accept(TaskData data) throws Exception {
                        getIView().onUpdateTask(data);
                    }
                });
        // The emitted value is ignored. Each emission only ends the view's refresh, which is how
        // refreshes started by flash() and onShow() get reported.
        TaskServ.getInstance()
                .observable()
                .compose(new FragmentOnEventTransformer<>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getIView().onRefreshDone();
                    }
                });
        OnlineServ.getInstance()
                .observable()
                .compose(new FragmentOnEventTransformer<OnlineData>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OnlineData>() {
                    @Override
                    public void accept(OnlineData data) throws Exception {
                        getIView().onUpdateOnline(data);
                    }
                });
        LotteryServ.getInstance()
                .observable()
                .compose(new FragmentOnEventTransformer<LotteryData>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LotteryData>() {
                    @Override
                    public void accept(LotteryData data) throws Exception {
                        getIView().onUpdateLottery(data);
                    }
                });
        // The balance arrives as a String and is passed through unformatted.
        BalanceServ.get(BalanceServ.BALANCE_MONEY)
                .observable()
                .compose(new FragmentOnEventTransformer<String>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getIView().onUpdateBalance(s);
                    }
                });

        // Sent after all subscriptions are in place; the return value is not used here.
        TakeSetManger.getInstance().call(TakeConstant.CELLS.EVENT_TASK_CREATE);

        // Each tick rebuilds the lottery label from LotteryServ's current data. Nothing is sent
        // while the data is null or the view detached, or while it is neither complete nor shown.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .compose(new FragmentOnEventTransformer<Long>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .compose(new SchedulerTransformer<Long>())
                .subscribe(new Consumer<Long>() {
                    int num = 0;

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // interval emits 0, 1, 2 and so on once per second. At tick 0 the
                        // countdown is 600, at tick 599 it is 1, and from tick 600 on it is 0 or
                        // below, so the "ending soon" text is shown.
                        long countdown = 600L - aLong;
                        long time = System.currentTimeMillis() + countdown;
                        LotteryData data = LotteryServ.getInstance().getData();
                        if (data != null && getIView() != null) {
                            // Completion is checked before isShow, so a completed lottery always
                            // shows the participated message, whatever its show flag.
                            if (data.isComplete()) {
                                getIView().onUpdateLotteryTime("[已参与]请于明日查看获奖名单");
                            } else if (data.isShow()) {
                                if (countdown <= 0) {
                                    getIView().onUpdateLotteryTime("即将结束");
                                } else {
                                    getIView().onUpdateLotteryTime("剩" + TextUtils.timeFormat(time, "00:00"));
                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void onShow() {
        // Triggers a task reload; its completion reaches the view through the TaskServ
        // subscription in initData.
        TaskServ.getInstance().flash();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Requests the lottery reward; only results carrying an "issue" entry update the saved lottery
     * progress.
     */
    public void onLotteryClick() {
        TakeSetManger.getInstance().call(TakeConstant.CELLS.REWARDS_LOTTERY)
                .compose(new FragmentOnEventTransformer<Action>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .compose(new SchedulerTransformer<Action>())
                .filter(new Predicate<Action>() {
                    @Override
                    public boolean test(Action action) throws Exception {
                        // Results without "issue" are dropped and never reach saveProgress.
                        return action.getResult().containsKey("issue");
                    }
                })
                .subscribe(new Consumer<Action>() {
                    @Override
                    public void accept(Action action) throws Exception {
                        Map<String, String> res = action.getResult();
                        String issue = res.get("issue");
                        // "progress" must be present and numeric. For example, issue "12" with
                        // progress "3" saves ("12", 3), while a missing or non-numeric value makes
                        // Integer.valueOf throw inside the subscriber.
                        Integer progress = Integer.valueOf(res.get("progress"));
                        LotteryServ.getInstance().saveProgress(issue, progress);
                    }
                });

    }

    /**
     * Requests the online reward; failures are only printed.
     */
    public void onOnlineClick() {
        TakeSetManger.getInstance().call(TakeConstant.CELLS.REWARDS_ONLINE)
                .compose(new FragmentOnEventTransformer<Action>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .compose(new SchedulerTransformer<Action>())
                .subscribe(new Consumer<Action>() {
                               @Override
                               public void accept(Action action) throws Exception {
                                   // The online state moves to its next step before flash reloads
                                   // it, so the reload reflects the advanced step. Results that
                                   // are not complete change nothing.
                                   if (action.isComplete()) {
                                       OnlineServ.getInstance().nextStep();
                                       OnlineServ.getInstance().flash();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                               }
                           }
                );
    }

    /**
     * Same reload as onShow, used for explicit refreshes such as pull-to-refresh.
     */
    public void flash() {
        TaskServ.getInstance().flash();
    }

    /**
     * Requests the gold-coin reward for the given id, sent as the "id" parameter. A completed
     * result tells the view to reset that coin.
     */
    public void onCoinClick(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        TakeSetManger.getInstance().call(TakeConstant.CELLS.REWARDS_GOLD_COIN, params, true)
                .compose(new FragmentOnEventTransformer<Action>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .compose(new SchedulerTransformer<Action>())
                .subscribe(new Consumer<Action>() {
                               @Override
                               public void accept(Action action) throws Exception {
                                   if (action.isComplete()) {
                                       // Any exception from the view update is swallowed, for
                                       // example a NullPointerException if getIView() returns null
                                       // by the time the result arrives.
                                       try {
                                           getIView().onUpdateCoin(id, false, null, null);
                                       } catch (Exception e) {
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();
                               }
                           }
                );
    }
}
