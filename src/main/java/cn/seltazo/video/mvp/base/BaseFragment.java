/*
 * Fragment counterpart of the base activity. The getView override inflates the layout lazily, and
 * onCreateView binds it with ButterKnife. onViewCreated then styles the status bar, creates and
 * attaches the presenter and runs initView, while initData is posted to run later. Unlike the
 * activity, this class never calls the presenter's own initData; onDestroy detaches the presenter.
 */
package cn.seltazo.video.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.YLogger;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseContract.IView {

    public YLogger logger = new YLogger(this.getClass().getSimpleName());
    MMKV kv = MMKV.defaultMMKV();
    public MMKV getKv() {
        return kv;
    }
    /**
     * Works only while the fragment is attached, since it goes through getActivity().
     */
    public void runOnUiThread(Runnable runnable) {
        getActivity().runOnUiThread(runnable);
    }
    @Override
    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Separate AndroidLifecycle provider; bindUntilEvent uses it rather than RxFragment's own
     * binding methods.
     */
    private final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Calls the overridden getView, which inflates the layout on first use, so the inflater
        // and container arguments go unused.
        View view = getView();
        ButterKnife.bind(this, getView());
        return view;
    }

    protected abstract P loadPresenter();

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_bg).autoDarkModeEnable(true).fitsSystemWindows(true).init();
        mPresenter = loadPresenter();
        initCommonData();
        initView();

        // View.post holds the task until the view is attached to a window, so initData runs after
        // initView and outside onViewCreated.
        view.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    private void initCommonData() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    private View view;

    /**
     * Overrides Fragment.getView so it does not return null: the first call inflates the layout
     * against the host activity and caches it for every later call.
     */
    @Override
    public View getView() {
        if (view != null)
            return view;
        return view = View.inflate(getActivity(), getLayoutId(), null);
    }

    public void exitActivity() {
        getActivity().finish();
    }


    protected P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Lifecycle.Event event) {
        return provider.bindUntilEvent(event);
    }

}
