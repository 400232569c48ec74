/*
 * Screen that shows a DashboardView2 gauge reset to zero, with a presenter that does nothing.
 */
package cn.seltazo.video.mvp.ant;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.ui.view.DashboardView2;

public class AntCheckActivity extends BaseActivity {

    @BindView(R.id.task_progress)
    DashboardView2 progress;

    @Override
    protected void initData() {
        // progress stays null until the bind in initView has run, so this depends on initView
        // being called first.
        progress.setCreditValueWithAnim(0);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this,getView());
    }

    @Override
    protected BasePresenter loadPresenter() {
        // Anonymous presenter with an empty initData.
        return new BasePresenter() {
            @Override
            public void initData() {

            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ant_check;
    }

}
