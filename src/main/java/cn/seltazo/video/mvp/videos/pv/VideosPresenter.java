/*
 * Runs a repeating reward timer for the video screen and turns its callbacks into view updates:
 * progress on each step, a round counter on each loop, and a long shake once the bar is full.
 * initData starts the timer. A click on the bar either claims the reward (restart the timer and
 * show the dialog) or refuses it with a toast and a short shake. A single Timer is created lazily
 * and reused, and startTimer returns early while it is running.
 */
package cn.seltazo.video.mvp.videos.pv;

import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.utils.Timer;

public class VideosPresenter extends BasePresenter<VideosContract.View> implements VideosContract.Presenter {

    /**
     * Stays null until startTimer first runs from initData.
     */
    private Timer timer = null;

    @Override
    public void initData() {

        startTimer();

    }

    @Override
    public void onRewardsTimerItemClick() {


        // The timer is not running only after onLoopEnd stopped it (an error starts a new round),
        // so this branch is the claim.
        if( timer != null && !timer.isRunning()){

            System.out.println("弹出dialog");

            //领取
            startTimer();

            // The timer restarts before the dialog appears, so a new round begins whichever button
            // the user picks.
            getIView().showDialogByTimerRewards();
        }
        else{

            // Reached while the round is still filling, and also when the timer is still null
            // because startTimer has not run yet.
            getIView().toast("奖励还未填满不能领取哦!!");
            getIView().showAnimByTimerRewards(300);
        }


    }

    @Override
    public void testBtn() {


        //----------存金币
        int num = kv.decodeInt("userGold", 0) + 123;
        // Values are passed to the view as strings, and the view parses them back, gold as an int
        // and amount as a double. Example: a prior gold of 0 shows 123.
        kv.encode( "userGold", num);
        getIView().updateUserGoldAmount(num+"");

        double amount = kv.decodeDouble("userAmount", 0) + 123.12d;
        kv.encode( "userAmount", amount);
        getIView().updateUserAmount(amount+"");

    }

    /**
     * synchronized so that concurrent callers cannot both create or both start the timer.
     */
    public synchronized void startTimer(){

        if( timer == null ){
            timer = Timer.create(1000);
        }

        // This guard makes repeat calls, such as the one from onError, do nothing while a round is
        // in progress.
        if( timer.isRunning() ){
            return;
        }

        timer.start(getIView(), new Timer.Callback() {

            @Override
            public void onProgress(int step) {

                // The bar gets step modulo 1000, which is 0 to 999 for non-negative steps.
                // Example: step 2500 sets progress 500.
                getIView().updateProgressByTimerRewards(step % 1000);

            }

            /**
             * 走完一轮
             */
            @Override
            public void onLoopUpdate(int loopSecond) {
                super.onLoopUpdate(loopSecond);

                // The counter is shown one-based. Example: loopSecond 0 with max 10 shows "1/10".
                getIView().updateLoopByTimerRewards(loopSecond+1, timer.getMax());

            }

            @Override
            public boolean hasStep() {
                // Steps advance only while a view is attached and visible.
                return getIView()!=null && getIView().isVisible();
            }


            @Override
            public void onLoopEnd() {
                super.onLoopEnd();

                // A 1000 ms shake marks a full bar, versus 300 ms on a refused click. Stopping the
                // timer afterwards lets the next click reach the claim branch.
                getIView().showAnimByTimerRewards(1000);

                timer.stop();

            }

            @Override
            public void onError() {
                super.onError();

                // A failed step ends the round unfinished, so a new round starts and the next click
                // is refused until it is full.
                startTimer();
            }

        });

    }

    @Override
    public void onTimerRewardsDialogCancel() {

    }

    @Override
    public void onTimerRewardsDialogConfirm(int pos) {

    }

    @Override
    public void detachView() {
        super.detachView();
    }


}
