/*
 * Presenter for the web screen, typed to WebContract.View through BasePresenter; detaching only
 * defers to the base class.
 */
package cn.seltazo.video.mvp.web.pv;

import cn.seltazo.video.mvp.base.BasePresenter;

public class WebPresenter extends BasePresenter<WebContract.View> implements WebContract.Presenter {
    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onShow() {

    }
}
