/*
 * Profile tab whose two rows open SettingsActivity and AboutActivity; its presenter is an empty
 * anonymous one and it loads no data.
 */
package cn.seltazo.video.mvp.ant.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.mvp.plugins.AboutActivity;
import cn.seltazo.video.mvp.plugins.SettingsActivity;
import cn.seltazo.video.utils.IntentUtils;

public class AntMineFragment extends BaseFragment {

    @Override

    protected void initView() {
        // This bind attaches the @OnClick handler, so the rows do nothing until initView runs.
        ButterKnife.bind(this,getView());
    }

    @Override
    protected BasePresenter loadPresenter() {
        return new BasePresenter() {
            @Override
            public void initData() {

            }
        };
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_1, R.id.ll_2})
    public void onClick(View view) {
        // Any id other than ll_1 and ll_2 is ignored.
        switch (view.getId()) {
            case R.id.ll_1:
                IntentUtils.navigation(getContext(), SettingsActivity.class);
                break;
            case R.id.ll_2:
                IntentUtils.navigation(getContext(), AboutActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ant_mine;
    }
}
