/*
 * Keeps one balance string per key in the shared MMKV store and publishes it through a
 * BehaviorSubject. get builds one instance per key and caches it in a static map; the constructor
 * loads the stored value, "00.00" when absent, and seeds the subject with it. save writes and
 * commits, then flash reloads and emits, so subscribers get the new value and late ones the
 * latest.
 */
package cn.seltazo.video.msg.serv;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.Map;

public class BalanceServ extends  ServM{

    public static final String BALANCE_GOLD = "balance_gold";
    public static final String BALANCE_MONEY = "balance_money";



    private static Map<String, BalanceServ> map = new LinkedHashMap<>();
    private final String key;
    private String balance = null;

    private BehaviorSubject<String> subject;

    public BalanceServ(String key) {
        this.key = key;
        loadData();
        subject = BehaviorSubject.createDefault(balance);
    }

    public void loadData() {
        // Storage key is the instance key plus "_balance"; for BALANCE_GOLD that is
        // "balance_gold_balance".
        balance = getMMKV().getString(this.key+"_balance", "00.00");
    }
    @Override
    public Observable observable() {
        return subject;
    }

    public void flash() {
        loadData();
        subject.onNext(balance);
    }

    public void save(String balance) {
        try{
            if(balance == null){
                // A null balance is stored as "0", not as the load default "00.00".
                balance = "0";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        this.balance = balance;
        logger.debug(this.key+"_balance","flash",balance);
        this.getMMKV().putString(this.key+"_balance", balance).commit();
        // flash reads the value back from MMKV rather than reusing the field, so subscribers see
        // what was committed.
        this.flash();
    }

    public static  BalanceServ get(String key) {
        if(!map.containsKey(key)) {
            map.put(key, new BalanceServ(key));
        }

        return map.get(key);
    }
}
