/*
 * Runs one cell's chain of takes. startup turns a TakeCellRO into takes, builds one ChainHandler
 * for each take from a name-to-class table, and feeds an INIT action through call. Each action
 * given to next is first posted to the server, and the returned params are merged into the
 * action's result. nativeNext then records the event, publishes the action on the action() subject
 * and hands it to each handler whose needWork accepts it. After each server reply, checkAndClear
 * completes that subject once no handler is still in the CREATE status.
 */
package cn.seltazo.video.msg.processor;

import cn.seltazo.video.msg.processor.handler.AdsInterstitialFullScreenChain;
import cn.seltazo.video.msg.processor.handler.AdsRewardFullScreenChain;
import cn.seltazo.video.msg.processor.handler.ChainHandler;
import cn.seltazo.video.msg.processor.handler.ClearDialogChain;
import cn.seltazo.video.msg.processor.handler.CoinDialogChain;
import cn.seltazo.video.msg.processor.handler.CompleteChain;
import cn.seltazo.video.msg.processor.handler.LoginWXChain;
import cn.seltazo.video.msg.processor.handler.NewUserDialogChain;
import cn.seltazo.video.msg.processor.handler.NewUserDialogExChain;
import cn.seltazo.video.msg.processor.handler.RedirectChain;
import cn.seltazo.video.msg.processor.handler.RewardsDialogChain;
import cn.seltazo.video.msg.processor.handler.ShareChain;
import cn.seltazo.video.msg.processor.handler.ToastCommonChain;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.processor.model.Take;
import cn.seltazo.video.msg.req.ActionUploadFormData;
import cn.seltazo.video.msg.resp.MessageException;
import cn.seltazo.video.msg.resp.model.TakeCellRO;
import cn.seltazo.video.msg.resp.model.TakeUploadResultRO;
import cn.seltazo.video.msg.utils.ROUtils;
import cn.seltazo.video.msg.values.APIValues;
import cn.seltazo.video.msg.values.TakeConstant;
import cn.seltazo.video.utils.YLogger;

import http.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HandlerProcessor {


    /**
     * The table is static, so every processor shares it. Each constructor puts the same entries
     * again, and a repeated put only overwrites the old one. The interstitial and full-screen ad
     * names both map to one handler class.
     */
    private static Map<String, Class> handleClass = new LinkedHashMap<>();

    public HandlerProcessor() {
        handleClass.put(TakeConstant.ADS_INTERSTITIAL, AdsInterstitialFullScreenChain.class);
        handleClass.put(TakeConstant.ADS_FULL_SCREEN, AdsInterstitialFullScreenChain.class);
        handleClass.put(TakeConstant.DIALOG_COIN, CoinDialogChain.class);
        handleClass.put(TakeConstant.DIALOG_LOGIN_WX, LoginWXChain.class);
        handleClass.put(TakeConstant.DIALOG_NEW_USER, NewUserDialogChain.class);
        handleClass.put(TakeConstant.DIALOG_NEW_USER_EX, NewUserDialogExChain.class);
        handleClass.put(TakeConstant.REDIRECT, RedirectChain.class);
        handleClass.put(TakeConstant.DIALOG_REWARDS, RewardsDialogChain.class);
        handleClass.put(TakeConstant.COMPLETE, CompleteChain.class);
        handleClass.put(TakeConstant.DIALOG_CLEAR, ClearDialogChain.class);
        handleClass.put(TakeConstant.ADS_REWARDS_FULL_SCREEN, AdsRewardFullScreenChain.class);
        handleClass.put(TakeConstant.TOAST_COMMON, ToastCommonChain.class);
        handleClass.put(TakeConstant.SHARE, ShareChain.class);

    }


    private YLogger logger = YLogger.getLogger(this);


    private String cellName;
    private String cellId;

    /**
     * Holds the last event seen for each take name in nativeNext, in the order names first
     * appeared. A later event for the same name replaces the earlier one. The whole map is sent
     * with a CELL_COMPLETE upload.
     */
    private Map<String, String> eventRecords = new LinkedHashMap<>();


    /**
     * Builds a fresh handler by reflection, so each mapped class needs an accessible no-argument
     * constructor. An unknown name or a failed instantiation gives null.
     */
    public ChainHandler newHandler(String name) {
        Class aClass = handleClass.get(name);
        if (aClass == null) {
            return  null;
        }
        try {
            return (ChainHandler) aClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The returned processor has already sent its INIT action through call.
     */
    public static HandlerProcessor startup(TakeCellRO cellRO) {
        List<Take> takes = ROUtils.convertTake(cellRO);
        HandlerProcessor processor = new HandlerProcessor();
        return processor.call(takes, cellRO.getName(), cellRO.getId(), Action.INIT(cellRO.getName(), cellRO.getId()));
    }


    /**
     * Handlers are kept in take order. initHandlers appends one per take, and nothing in this
     * class removes them.
     */
    List<ChainHandler> handlers = new ArrayList<>();

    /**
     * Carries every dispatched action to subscribers of action(). It is ended by errors from call
     * or nextError, or by completion from checkAndClear.
     */
    private PublishSubject<Action> actionCallSubject = PublishSubject.create();
    private Scheduler workThread = Schedulers.single();


    /**
     * Failures are never thrown to the caller. If no handler accepts the INIT action, the action
     * subject gets error -102. An unmapped take name (initHandler's RuntimeException) or any other
     * exception gives -103. Calling this again on the same processor appends another set of
     * handlers.
     */
    public HandlerProcessor call(List<Take> takes, String cellName, String cellId, Action action) {
        this.cellName = cellName;
        this.cellId = cellId;
        try {
            initHandlers(takes);
            boolean hasNext = hasNext(action);
            if (hasNext) {
                next(action);
            }else {
                actionCallSubject.onError(new MessageException("call Error NotFound init take", -102));
            }
        } catch(Exception e){
            actionCallSubject.onError(new MessageException("call Error NotFound init Handler", -103));
        }
        return this;
    }

    /**
     * A null from newHandler becomes an exception, so call reports the whole setup as failed
     * rather than running a chain with a gap in it.
     */
    private void initHandler(Take take) {
        ChainHandler handler = newHandler(take.getName());
        if (handler == null) {
            throw new RuntimeException("Handler不存在");
        }
        handler.init(this, take);
        handlers.add(handler);

    }

    private void initHandlers(List<Take> takes) {
        for (Take take : takes) {
            initHandler(take);
        }
    }


    /**
     * Returns true as soon as one handler accepts the action, and false when there are no
     * handlers.
     */
    public boolean hasNext(Action action) {
        boolean isNext = false;
        for (ChainHandler handler : handlers) {
            if (handler.needWork(action)) {
                isNext = true;
                break;
            }
        }
        return isNext;
    }


    /**
     * A handler still in CREATE counts as unfinished. While any remain, the action subject stays
     * open and only their names are logged. Once none remain, the subject completes and the cell
     * ends for every subscriber.
     */
    public void checkAndClear() {
        logger.debug("checkAndClear start");
        Iterator<ChainHandler> iterator = handlers.iterator();
        boolean isWorking = false;

        List<String> list = new ArrayList<>();
        while (iterator.hasNext()) {
            ChainHandler handler = iterator.next();

            String status = handler.getStatus();

            if (Objects.equals(status, Action.CREATE)) {
                isWorking = true;
                list.add(handler.getTake().getName() + "_status_" + status);
            }
        }
        if (isWorking) {

            logger.debug("checkAndClear end cellName", getCellName(), list, "任务未结束 无法clear");

        } else {
            actionCallSubject.onComplete();
            logger.debug("checkAndClear end cellName", getCellName(), list, "任务已全面结束");
        }
    }


    /**
     * Steps run in this order: upload, merge the server params into action.getResult(), emit and
     * complete the returned subject, then nativeNext and checkAndClear. This way handlers see the
     * merged result. An upload error only errors the returned observable, and nothing is
     * dispatched. The AsyncSubject replays its one reply to late subscribers.
     */
    public Observable<TakeUploadResultRO> next(final Action action) {
        AsyncSubject<TakeUploadResultRO> subject = AsyncSubject.create();
        nextAndUpload(action, TakeUploadResultRO.class)
                .observeOn(Schedulers.single())
                .subscribe(new Consumer<TakeUploadResultRO>() {
                    @Override
                    public void accept(TakeUploadResultRO takeUploadResultRO) throws Exception {
                        Map<String, String> params = takeUploadResultRO.getParams();
                        action.getResult().putAll(params);
                        subject.onNext(takeUploadResultRO);
                        subject.onComplete();
                        nativeNext(action);
                        checkAndClear();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        subject.onError(throwable);
                    }
                });
        return subject.observeOn(thread()).subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The form carries the cell ids, the action's event, target, name and params, and the take's
     * extra data. A CELL_COMPLETE event also attaches every event recorded so far. Any exception
     * while building becomes an error observable instead of a throw.
     */
    public <T> Observable<T> nextAndUpload(Action action, final Class<T> mClass) {
        try {
            Map<String, String> params = action.getParams();
            ActionUploadFormData data = new ActionUploadFormData();

            data.setCellId(getCellId());
            data.setCellName(getCellName());
            data.setEvent(action.getEvent());
            data.setTakeId(action.getTarget());
            data.setTakeName(action.getName());

            data.getParams().putAll(params);
            if(action != null && action.getTake() != null && action.getTake().getExtData() != null) {
                data.getTakeExtData().putAll(action.getTake().getExtData());
            }
            if (Action.CELL_COMPLETE.equals(action.getEvent())) {
                data.getEvents().putAll(getEvents());
            }
            return HttpUtils.post(APIValues.URL_TAKE_NEXT, mClass, data);
        } catch(Exception throwable) {
            return Observable.error(throwable);
        }
    }

    /**
     * Dispatches locally without an upload. Handlers are iterated over an array copy, so a handler
     * added while others work does not get this action. The method returns true in every case.
     */
    public boolean nativeNext(final Action action) {
        logger.debug("take next", "action", action.getName(), "event", action.getEvent(), "params", action.getParams());
        eventRecords.put(action.getName(), action.getEvent());
        actionCallSubject.onNext(action);
        if (action.isComplete()) {
            logger.debug("take next", "action", action.getName(), "onComplete");
        }
        if (hasNext(action)) {
            ChainHandler[] chainHandlers = handlers.toArray(new ChainHandler[0]);
            for (ChainHandler handler : chainHandlers) {
                if (handler.needWork(action)) {
                    handler.work(action);
                }
            }
        }

        return true;
    }

    public <T> PublishSubject<Action> action() {
        return actionCallSubject;
    }

    /**
     * This is the shared single-thread scheduler that upload replies are also observed on.
     */
    public Scheduler thread() {
        return workThread;
    }


    /**
     * Lets a handler end the cell with an error, which subscribers of action() receive as a
     * terminal event.
     */
    public void nextError(Throwable e) {
        actionCallSubject.onError(e);
    }

    public Map<String, String> getEvents() {
        return eventRecords;
    }

    public String getCellName() {
        return cellName;
    }

    public String getCellId() {
        return cellId;
    }

    /**
     * 下一个事件预执行
     * @param action
     */
    public void nextPreload(Action action){
        // The handler list is copied when this is called. Each accepting handler's preload then
        // runs on the single scheduler. A failing preload is caught and printed, so the remaining
        // handlers still preload.
        if (hasNext(action)) {
            logger.debug("take preload next", "action", action.getName(), "event", action.getEvent(), "params", action.getParams());
            Observable.fromArray(handlers.toArray(new ChainHandler[0]))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .filter(new Predicate<ChainHandler>() {
                        @Override
                        public boolean test(ChainHandler chainHandler) throws Exception {
                            return chainHandler.needWork(action);
                        }
                    })
                    .forEach(new Consumer<ChainHandler>() {
                        @Override
                        public void accept(ChainHandler chainHandler) {
                            try {
                                chainHandler.preload(action);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }else {
            logger.debug("take preload next failed", "action", action.getName(), "event", action.getEvent());
        }
    }


}
