/*
 * Presenter base that holds its view only through a weak reference, set by attachView and cleared
 * by detachView, and opens the default MMKV store on attach.
 */
package cn.seltazo.video.mvp.base;

import cn.seltazo.video.utils.YLogger;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseContract.IView> implements BaseContract.IPresenter {

    public void initPresenter() {
        kv =  MMKV.defaultMMKV();
    }
    /**
     * Presenter with a no-op initData, for screens that need no presenter logic.
     */
    public static BasePresenter empty() {
        return new BasePresenter() {
            @Override
            public void initData() {

            }
        };
    }

    public MMKV getKv() {
        return kv;
    }

    /**
     * Null until attachView runs initPresenter.
     */
    protected MMKV kv = null;

    public YLogger logger = YLogger.getLogger(this);

    protected V iView;

    private WeakReference actReference;

    @Override
    public void attachView(BaseContract.IView baseView) {
        actReference = new WeakReference(baseView);
        initPresenter();
    }

    @Override
    public void detachView() {
        if (actReference != null) {
            actReference.clear();
            actReference = null;
        }
    }
    @Override
    public V getIView() {
        // Before attachView or after detachView the reference is null; the resulting exception is
        // caught and null returned, as when the view has been collected.
        try {
            if (actReference.get() == null)
                return null;
            return ((V) actReference.get());
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
}
