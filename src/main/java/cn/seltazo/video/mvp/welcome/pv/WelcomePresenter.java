/*
 * Chooses the welcome view's first step from a boolean stored under the "policy" key, and writes
 * the user's choice back under that same key.
 */
package cn.seltazo.video.mvp.welcome.pv;

import cn.seltazo.video.mvp.base.BasePresenter;

/**
 * 欢迎Presenter
 */
public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    @Override
    public void initData() {
        // 检查是否同意协议
        if (!getKv().decodeBool("policy", false)) {
            // 没有同意，显示隐私协议弹框
            getIView().showPolicyDialog();
        } else {
            // 已同意，加载数据
            getIView().loadData();
        }

    }

    @Override
    public void updatePolicyState(boolean state) {
        // Same key initData reads, so storing true makes the next initData call loadData instead
        // of showing the dialog.
        getKv().encode("policy", state);
    }
}
