/*
 * Connects the gold withdrawal view to shared services. initData subscribes to the gold balance
 * and to withdrawal data, and each subscription ends when the view's lifecycle reaches ON_DESTROY.
 * onShow and onGoldWithdrawal send requests through TakeSetManger, and flash hands a refresh
 * request to WithdrawalServ.
 */
package cn.seltazo.video.mvp.withdrawal.pv;

import androidx.lifecycle.Lifecycle;

import cn.seltazo.video.msg.manger.TakeSetManger;
import cn.seltazo.video.msg.serv.BalanceServ;
import cn.seltazo.video.msg.serv.WithdrawalServ;
import cn.seltazo.video.msg.serv.model.WithdrawalData;
import cn.seltazo.video.msg.values.TakeConstant;
import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.rx.ActivityOnEventTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class WithdrawalGoldPresenter extends BasePresenter<WithdrawalGoldContract.View>
        implements WithdrawalGoldContract.Presenter {


    @Override
    public void initData() {
        // The balance is moved to the Android main thread before onUpdateGoldBalance runs.
        BalanceServ.get(BalanceServ.BALANCE_GOLD)
                .observable()
                .compose(new ActivityOnEventTransformer<>(getIView(), Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getIView().onUpdateGoldBalance(s);
                    }
                });

        // This subscription has no observeOn, so onUpdateWithdrawalData runs on whatever thread
        // WithdrawalServ emits on.
        WithdrawalServ.getInstance()
                .observable()
                .compose(new ActivityOnEventTransformer<>(getIView(), Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<WithdrawalData>() {
                    @Override
                    public void accept(WithdrawalData withdrawalData) throws Exception {
                        getIView().onUpdateWithdrawalData(withdrawalData);
                    }
                });
    }

    @Override
    public void onShow() {
        // Passes the gold-screen show event and true to TakeSetManger, and gives the returned
        // stream an ON_STOP lifecycle bound.
        TakeSetManger.getInstance().call(TakeConstant.CELLS.EVENT_WITHDRAWAL_GOLD_SHOW, true).compose(new ActivityOnEventTransformer<>(getIView(), Lifecycle.Event.ON_STOP));
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    public void onGoldWithdrawal(int gold) {
        // The amount goes in as a string, so a gold value of 500 is sent as amount=500.
        LinkedHashMap<String, String> arg = new LinkedHashMap<>();
        arg.put("amount", gold + "");
        TakeSetManger.getInstance().call(TakeConstant.CELLS.WITHDRAWAL_GOLD_AMOUNT, arg, true).compose(new ActivityOnEventTransformer<>(getIView(), Lifecycle.Event.ON_DESTROY));
    }

    public void flash() {
        // Only forwards a refresh request to the shared WithdrawalServ instance and does not touch
        // the view.
        WithdrawalServ.getInstance().flash();

    }
}
