/*
 * Defines the view and presenter interfaces for the cash withdrawal screen, where the presenter
 * pushes money and gold balances, an ad unit id and withdrawal data into the view.
 */
package cn.seltazo.video.mvp.withdrawal.pv;

import cn.seltazo.video.msg.serv.model.WithdrawalData;
import cn.seltazo.video.mvp.base.BaseContract;

public class WithdrawalContract {

    public interface View extends BaseContract.IView {

        void onUpdateBalance(String money);

        void onUpdateGoldBalance(String gold);

        /**
         * Receives the withdrawal ad unit id taken from task data.
         */
        void onAdCardUpdate(String unitId);

        void onUpdateWithdrawalData(WithdrawalData data);

    }

    public interface Presenter extends BaseContract.IPresenter {

        void onShow();

        @Override
        void initData();
    }

}
