/*
 * Declares the gold withdrawal screen's view and presenter interfaces, a narrower form of the
 * withdrawal contract with only gold balance and withdrawal data callbacks.
 */
package cn.seltazo.video.mvp.withdrawal.pv;

import cn.seltazo.video.msg.serv.model.WithdrawalData;
import cn.seltazo.video.mvp.base.BaseContract;

public class WithdrawalGoldContract {

    public interface View extends BaseContract.IView {

        void onUpdateGoldBalance(String gold);


        void onUpdateWithdrawalData(WithdrawalData data);

    }

    public interface Presenter extends BaseContract.IPresenter {

        void onShow();

        @Override
        void initData();
    }

}
