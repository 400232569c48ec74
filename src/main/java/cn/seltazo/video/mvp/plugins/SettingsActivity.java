/*
 * Settings screen with two rows; a click on either opens its URL string resource through
 * IntentUtils.web, and the screen has no presenter logic or data to load.
 */
package cn.seltazo.video.mvp.plugins;

import android.view.View;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.base.BasePresenter;
import cn.seltazo.video.utils.IntentUtils;

/**
 * 设置页：用户协议和隐私政策两行，各自在 WebActivity 中打开。
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // No ViewBinding exists for this screen, so the rows are looked up directly.
        getView().findViewById(R.id.settings_user_policy).setOnClickListener(this::onClick);
        // Both rows share onClick, which tells them apart by view id.
        getView().findViewById(R.id.settings_privacy_policy).setOnClickListener(this::onClick);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return BasePresenter.empty();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain both row ids, since initView uses the findViewById results
        // without a null check.
        return R.layout.activity_settings;
    }

    public void onClick(View view) {
        // A click from any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.settings_user_policy:
                IntentUtils.web(getString(R.string.url_user_policy));
                break;
            case R.id.settings_privacy_policy:
                IntentUtils.web(getString(R.string.url_privacy_policy));
                break;
        }
    }
}
