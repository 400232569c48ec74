/*
 * Contract for the main screen: a view interface with no extra methods, and a presenter whose
 * initData, called from BaseActivity.onCreate, does nothing.
 */
package cn.seltazo.video.mvp.main.pv;

import cn.seltazo.video.mvp.base.BaseContract;
import cn.seltazo.video.mvp.base.BasePresenter;

public class MainContract {
    public interface View extends BaseContract.IView {
    }

    public interface IPresenter {
        void initData();
    }

    public static class Presenter extends BasePresenter<View> implements IPresenter {

        @Override
        public void initData() {
        }
    }
}
