package cn.seltazo.video.msg.processor.handler;

import android.app.Activity;
import android.view.View;

import cn.seltazo.video.msg.processor.HandlerProcessor;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.processor.model.Condition;
import cn.seltazo.video.msg.processor.model.Take;
import cn.seltazo.video.msg.processor.utils.ActionUtils;
import cn.seltazo.video.msg.resp.model.TakeUploadResultRO;
import cn.seltazo.video.ui.Global;
import cn.seltazo.video.ui.base.BaseDialog;
import cn.seltazo.video.ui.dialog.rx.DialogOnActionNextObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.Objects;

/**
 * One take of a cell. HandlerProcessor creates it by reflection, so every subclass keeps a public
 * no-argument constructor. Status is "un_create" until the take starts, "create" while it works,
 * then the event of the action it sent.
 */
public abstract class ChainHandler {

    protected HandlerProcessor processor;
    private Take take;
    private volatile String status = Action.UN_CREATE;
    private boolean preloaded = false;

    /**
     * The dialog a dialog take shows; onDialogClick closes it once the server answered.
     */
    protected BaseDialog dialog;

    public void init(HandlerProcessor processor, Take take) {
        this.processor = processor;
        this.take = take;
    }

    /**
     * True when one of the take's conditions has the action's event and target.
     */
    public boolean needWork(Action action) {
        for (Condition condition : take.getCondition()) {
            if (Objects.equals(condition.getEvent(), action.getEvent()) && Objects.equals(condition.getTarget(), action.getTarget())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the take: preloads it unless the previous take already did, warms up the takes that
     * follow its confirm, and runs doWork on the main thread.
     */
    public void work(Action action) {
        if (!preloaded) {
            preload(action);
        }
        status = Action.CREATE;
        onActionAfterChanged(action);
        processor.nextPreload(Action.CONFIRM(take));
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                doWork();
            }
        });
    }

    public void preload(Action action) {
        preloaded = true;
    }

    public void onActionAfterChanged(Action action) {
    }

    public abstract void doWork();

    /**
     * Uploads the take's action. The status changes on the processor's thread, so the check that
     * ends the stream after the previous answer still sees this take working.
     */
    public Observable<TakeUploadResultRO> next(final Action action) {
        processor.thread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                status = action.getEvent();
            }
        });
        return processor.next(action);
    }

    /**
     * A dialog click: its action goes to the server, then DialogOnActionNextObserver closes the
     * dialog. Views that map to no action are ignored.
     */
    protected void onDialogClick(View view) {
        Action action = ActionUtils.click2Action(take, view);
        if (action != null) {
            next(action).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogOnActionNextObserver(view, dialog));
        }
    }

    public String getStatus() {
        return status;
    }

    public Take getTake() {
        return take;
    }

    public String getString(String key, String def) {
        Map<String, String> params = take.getParams();
        String value = params != null ? params.get(key) : null;
        return value != null ? value : def;
    }

    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(getString(key, null).trim());
        } catch (Exception e) {
            return def;
        }
    }

    public Activity getActivity() {
        return Global.getLifecycleActivity();
    }
}
