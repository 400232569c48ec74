/*
 * Defines the contract between the task screen's presenter and its view: the presenter starts
 * loading and refreshes on show, and the view receives task, online, lottery, coin, balance and
 * countdown updates.
 */
package cn.seltazo.video.mvp.task.pv;

import cn.seltazo.video.msg.serv.model.LotteryData;
import cn.seltazo.video.msg.serv.model.OnlineData;
import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.mvp.base.BaseContract;

public class TaskContract {

    public interface Presenter extends BaseContract.IPresenter {
        void initData();

        void onShow();

    }

    public interface View extends BaseContract.IView {
        void onUpdateTask(TaskData task);

        void onUpdateOnline(OnlineData data);

        void onUpdateLottery(LotteryData data);

        /**
         * The id identifies which coin to update; the presenter passes false and null texts once a
         * coin reward completes.
         */
        void onUpdateCoin(String id, boolean showRed, String text1, String text2);

        void onUpdateBalance(String balanceMoney);//主页余额

        void onRefreshDone();// 刷新完成

        void onUpdateLotteryTime(String text);
    }
}
