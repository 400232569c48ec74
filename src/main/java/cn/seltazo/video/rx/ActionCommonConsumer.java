/*
 * Copies balance values from an action's result map into the shared money and gold BalanceServ
 * stores. A null result or a missing key leaves that balance untouched.
 */
package cn.seltazo.video.rx;

import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.serv.BalanceServ;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ActionCommonConsumer implements Consumer<Action> {

    @Override
    public void accept(Action action) throws Exception {
        Map<String, String> result = action.getResult();

        // A key that is present with a null value is still saved.
        if (result != null && result.containsKey("balance_money")) {
            BalanceServ.get(BalanceServ.BALANCE_MONEY).save(result.get("balance_money"));
        }

        if (result != null && result.containsKey("balance_gold")) {
            BalanceServ.get(BalanceServ.BALANCE_GOLD).save(result.get("balance_gold"));
        }


    }
}
