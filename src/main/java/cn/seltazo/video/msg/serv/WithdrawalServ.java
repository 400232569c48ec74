/*
 * Keeps the withdrawal options, stored as JSON in MMKV under "withdrawal" and published through a
 * BehaviorSubject that starts with what loadData finds. flash fetches fresh options and merges the
 * response into the current data. A failed request republishes the stored or default data instead.
 */
package cn.seltazo.video.msg.serv;

import cn.seltazo.video.msg.resp.model.WithdrawalRO;
import cn.seltazo.video.msg.serv.model.WithdrawalData;
import cn.seltazo.video.msg.values.APIValues;
import cn.seltazo.video.rx.SchedulerTransformer;

import com.alibaba.fastjson.JSON;

import http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.List;

public class WithdrawalServ extends ServM<WithdrawalServ>{
    static WithdrawalServ instance = new WithdrawalServ();
    /**
     * Must stay declared before subject: field initializers run in textual order and subject's
     * initializer calls loadData, which sets data, so placed after it this null would overwrite
     * the loaded value.
     */
    WithdrawalData data = null;
    private BehaviorSubject<WithdrawalData> subject = BehaviorSubject.createDefault(loadData());

    public static WithdrawalServ getInstance() {
        return instance;
    }

    public WithdrawalData loadData() {

        try {
            data = JSON.parseObject(getMMKV().getString("withdrawal", null), WithdrawalData.class);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing left data null, defaults are built with both flags on and fixed amount lists;
        // they are not written to MMKV here.
        if (data == null) {
            data = new WithdrawalData();
            data.setWithdrawal30Show(true);
            data.setDayRewardsShow(true);
            data.setWithdrawalAmounts(Arrays.asList("30","50","80","100","200","500"));
            data.setWithdrawalGoldAmounts(Arrays.asList("25","30","50"));
        }
        return data;
    }

    @Override
    public Observable observable() {
        return subject;
    }
    public void flash() {
        HttpUtils.get(APIValues.URL_GET_WITHDRAWAL, WithdrawalRO.class).compose(new SchedulerTransformer<WithdrawalRO>()).subscribe(new Consumer<WithdrawalRO>() {
            @Override
            public void accept(WithdrawalRO ro) throws Exception {
                save(ro.getWithdrawalAmounts(), ro.getWithdrawalGoldAmounts(), ro.isWithdrawal30Show(), ro.isDayRewardsShow());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                subject.onNext(loadData());
            }
        });

    }

    /**
     * A null argument keeps the current value, so a partial response changes only what it carries.
     * The same object is then persisted with commit and emitted again.
     */
    private void save(List<String> withdrawalAmounts, List<String> withdrawalGoldAmounts, Boolean withdrawal30Show, Boolean dayRewardsShow) {
        if (withdrawalAmounts!=null) {
            data.setWithdrawalAmounts(withdrawalAmounts);
        }
        if (withdrawal30Show!=null) {
            data.setWithdrawal30Show(withdrawal30Show);
        }
        if (dayRewardsShow!=null) {
            data.setDayRewardsShow(dayRewardsShow);
        }
        if (withdrawalGoldAmounts!=null) {
            data.setWithdrawalGoldAmounts(withdrawalGoldAmounts);
        }
        getMMKV().putString("withdrawal", JSON.toJSONString(data)).commit();
        subject.onNext(data);
    }
}
