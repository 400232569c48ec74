/*
 * Declares what the video screen and its presenter may call on each other. The view side covers
 * the timed-rewards bar, the totals, the dialog and a visibility query. The presenter side covers
 * initialisation and the user's clicks and dialog answers.
 */
package cn.seltazo.video.mvp.videos.pv;

import cn.seltazo.video.mvp.base.BaseContract;

public class VideosContract {

    public interface View extends BaseContract.IView {

        void showDialogByTimerRewards();

        /**
         * Amounts travel as strings. The shown view parses this one as a double and the gold
         * amount as an integer.
         */
        void updateUserAmount(String amount);

        void updateUserGoldAmount(String amount);

        void updateLoopByTimerRewards(int number, int max);

        void updateProgressByTimerRewards(int val);

        boolean showAnimByTimerRewards(int duration);



        /**
         * The presenter's timer checks this to decide whether to advance a step.
         */
        boolean isVisible();

    }

    public interface Presenter {

        void initData();

        void onRewardsTimerItemClick();

        void testBtn();

        void onTimerRewardsDialogCancel();

        void onTimerRewardsDialogConfirm(int pos);

    }

}
