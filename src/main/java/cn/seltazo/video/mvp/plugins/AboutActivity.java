/*
 * Shows the app's version name on the about screen. BaseActivity drives the hooks, and only
 * initData does any work.
 */
package cn.seltazo.video.mvp.plugins;

import android.content.pm.PackageManager;
import android.widget.TextView;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.base.BasePresenter;

/**
 * 关于页：应用名称和版本号。
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initData() {
        String version;
        try {
            // Looks up this app's own package with flag 0, which asks for no extra package
            // details, and reads its version name.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the label reads just "版本 " with nothing after it.
            version = "";
        }
        ((TextView) getView().findViewById(R.id.about_version)).setText("版本 " + version);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter loadPresenter() {
        // A presenter that does nothing; this screen has no presenter logic.
        return BasePresenter.empty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
