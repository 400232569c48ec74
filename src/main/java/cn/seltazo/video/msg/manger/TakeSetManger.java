package cn.seltazo.video.msg.manger;

import cn.seltazo.video.msg.processor.HandlerProcessor;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.resp.model.TakeCellRO;
import cn.seltazo.video.msg.values.APIValues;
import cn.seltazo.video.rx.ActionCommonConsumer;

import http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the take sets (every cell the server defines, by name) and starts cells for the screens.
 * A call runs its cell at once; the returned stream replays the cell's actions, so a caller that
 * subscribes late, or never, misses nothing. Every action also goes through ActionCommonConsumer,
 * so the balances follow the results.
 */
public class TakeSetManger {

    private static TakeSetManger instance = new TakeSetManger();

    private volatile Map<String, TakeCellRO> sets = new LinkedHashMap<>();

    public static TakeSetManger getInstance() {
        return instance;
    }

    /**
     * Loads the take sets; emits once they are kept.
     */
    public Observable<Object> init() {
        return HttpUtils.get(APIValues.URL_GET_TAKES, TakeCellRO[].class).map(cells -> {
            Map<String, TakeCellRO> map = new LinkedHashMap<>();
            for (TakeCellRO cell : cells) {
                map.put(cell.getName(), cell);
            }
            sets = map;
            return true;
        });
    }

    public Observable<Action> call(String name) {
        return call(name, new LinkedHashMap<>(), false);
    }

    public Observable<Action> call(String name, boolean fresh) {
        return call(name, new LinkedHashMap<>(), fresh);
    }

    /**
     * fresh asks take/getCell for the cell made from name and params; otherwise the cell comes
     * from the take sets, and a name with no cell starts nothing.
     */
    public Observable<Action> call(String name, Map<String, String> params, boolean fresh) {
        ReplaySubject<Action> subject = ReplaySubject.create();
        Observable<TakeCellRO> cell;
        if (fresh) {
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("name", name);
            form.put("params", params);
            cell = HttpUtils.post(APIValues.URL_GET_CELL, TakeCellRO.class, form);
        } else if (sets.containsKey(name)) {
            cell = Observable.just(sets.get(name));
        } else {
            subject.onComplete();
            return subject;
        }
        cell.subscribe(ro -> HandlerProcessor.startup(ro).action().doOnNext(new ActionCommonConsumer()).subscribe(subject), subject::onError);
        return subject;
    }
}
