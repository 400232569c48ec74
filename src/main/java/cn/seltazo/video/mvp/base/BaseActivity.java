/*
 * Base screen for the MVP layer. onCreate registers the activity with Global, styles the status
 * bar, creates and attaches the presenter from loadPresenter, and sets getLayoutId as the content
 * view. It then runs initView, the presenter's initData and the subclass's initData, in that
 * order. onDestroy detaches the presenter, and lifecycle-bound Rx streams come from an
 * AndroidLifecycle provider.
 */
package cn.seltazo.video.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.Global;
import cn.seltazo.video.utils.YLogger;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseContract.IView {

    public MMKV getKv() {
        return kv;
    }
    public void setKv(MMKV kv) {
        this.kv = kv;
    }
    /**
     * Default MMKV store, opened when the instance is constructed; setKv replaces it.
     */
    private MMKV kv = MMKV.defaultMMKV();
    private final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        return provider;
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String TAG = getClass().getSimpleName();
    public YLogger logger = YLogger.getLogger(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.setCurrentActivity(this);
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).autoDarkModeEnable(true).fitsSystemWindows(true).init();
        // loadPresenter must return non-null, because getPresenter().initData() below has no null
        // check even though initCommonData has one; BasePresenter.empty() gives a presenter that
        // does nothing.
        mPresenter = loadPresenter();
        setContentView(getView());
        initCommonData();

        initView();
        // Presenter data loads after initView, so the views are bound by then, and before the
        // activity's own initData.
        getPresenter().initData();
        initData();
        logger.debug(getClass().getSimpleName(),"activity onCreate");
    }

    private void initCommonData() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P loadPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    private View view;

    public View getView() {
        if (view != null)
            return view;
        // Inflated once and cached, so later calls, including those from subclasses, return the
        // same view tree.
        return view = View.inflate(this, getLayoutId(), null);
    }

    public void exitActivity() {
        Global.getApp();
        this.finish();
    }

    protected P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logger.debug(getClass().getSimpleName(),"activity onDestroy");
        // Drops the presenter's weak link to this activity, so its getIView returns null
        // afterwards.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Lifecycle.Event event) {
        return provider.bindUntilEvent(event);
    }
    public Activity getActivity() {
        return this;
    }
}
