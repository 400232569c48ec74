/*
 * Drives the cash withdrawal fragment. initData opens four subscriptions (money balance, gold
 * balance, withdrawal data and task data), each cut off when the fragment reaches DESTROY, and
 * hands every emission to the matching view callback. onShow reports that the screen was shown,
 * onWithdrawal submits an amount through TakeSetManger, and flash asks WithdrawalServ to refresh.
 * The attached view must be an RxFragment, because each subscription casts it to one for lifecycle
 * binding.
 */
package cn.seltazo.video.mvp.withdrawal.pv;

import androidx.lifecycle.Lifecycle;

import cn.seltazo.video.msg.manger.TakeSetManger;
import cn.seltazo.video.msg.serv.BalanceServ;
import cn.seltazo.video.msg.serv.DataServ;
import cn.seltazo.video.msg.serv.WithdrawalServ;
import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.msg.serv.model.WithdrawalData;
import cn.seltazo.video.msg.values.TakeConstant;
import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.rx.ActivityOnEventTransformer;
import cn.seltazo.video.rx.FragmentOnEventTransformer;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.View> implements WithdrawalContract.Presenter {


    @Override
    public void initData() {
        // Both balance streams switch to the main thread before they call the view, unlike the
        // withdrawal and task data streams below.
        BalanceServ.get(BalanceServ.BALANCE_MONEY)
                .observable()
                .compose(new FragmentOnEventTransformer<>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getIView().onUpdateBalance(s);
                    }
                });
        BalanceServ.get(BalanceServ.BALANCE_GOLD)
                .observable()
                .compose(new FragmentOnEventTransformer<>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getIView().onUpdateGoldBalance(s);
                    }
                });

        // There is no observeOn here, so onUpdateWithdrawalData runs on the thread that emits.
        WithdrawalServ.getInstance()
                .observable()
                .compose(new FragmentOnEventTransformer<>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .subscribe(new Consumer<WithdrawalData>() {

                    @Override
                    public void accept(WithdrawalData withdrawalData) throws Exception {
                        getIView().onUpdateWithdrawalData(withdrawalData);
                    }
                });

        DataServ.get(DataServ.TASK_DATA)
                .observable()
                .compose(new FragmentOnEventTransformer<>((RxFragment) getIView(), FragmentEvent.DESTROY))
                .subscribe(new Consumer<TaskData>() {
                    @Override
                    public void accept(TaskData taskData) throws Exception {
                        // Only the withdrawal ad unit id is taken from the task data, and a null
                        // id reaches the view unchanged.
                        String unitId = taskData.getWithdrawalUnitId();
                        getIView().onAdCardUpdate(unitId);
                    }
                });

    }

    @Override
    public void onShow() {
        // Unlike the gold presenter, this call sends only the event name and adds no lifecycle
        // bound.
        TakeSetManger.getInstance().call(TakeConstant.CELLS.EVENT_WITHDRAWAL_SHOW);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


    public void onWithdrawal(int money) {
        LinkedHashMap<String, String> arg = new LinkedHashMap<>();
        // For example, money 10 is sent as amount=10.
        arg.put("amount", money + "");
        // Uses the activity-style transformer with the view as lifecycle owner, ending at
        // ON_DESTROY, rather than the fragment transformer used in initData.
        TakeSetManger.getInstance().call(TakeConstant.CELLS.WITHDRAWAL_AMOUNT, arg, true).compose(new ActivityOnEventTransformer<>(getIView(), Lifecycle.Event.ON_DESTROY));
    }

    public void flash() {
        WithdrawalServ.getInstance().flash();

    }
}
