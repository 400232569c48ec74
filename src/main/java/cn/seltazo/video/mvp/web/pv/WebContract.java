/*
 * Declares the web screen's MVP pair: a presenter with data and on-show hooks, and a view that
 * loads a URL.
 */
package cn.seltazo.video.mvp.web.pv;

import cn.seltazo.video.mvp.base.BaseContract;

public class WebContract {

    public interface Presenter extends BaseContract.IPresenter {
        @Override
        void initData();
        void onShow();
    }

    public interface View extends BaseContract.IView {
        void loadUrl(String url);
    }
}
