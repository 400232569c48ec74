/*
 * Tab fragment that only inflates its layout; it sets up no views or data and returns null as its
 * presenter.
 */
package cn.seltazo.video.mvp.ant.fragment;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.base.BasePresenter;

public class AntHistoryFragment extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ant_history;
    }
}
