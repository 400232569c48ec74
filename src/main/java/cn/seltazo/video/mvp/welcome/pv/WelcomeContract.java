package cn.seltazo.video.mvp.welcome.pv;

import cn.seltazo.video.mvp.base.BaseContract;

/**
 * 欢迎页面契约接口类
 */
public class WelcomeContract {

    /**
     * I欢迎View
     */
    public interface View extends BaseContract.IView {
        /**
         * 显示隐私政策弹框
         */
        void showPolicyDialog();

        /**
         * 跳转到下一页面
         */
        void toNextPage();

        /**
         * 加载数据
         */
        void loadData();
    }

    /**
     * 欢迎presenter接口
     */
    public interface Presenter {
        /**
         * 初始化数据接口
         */
        void initData();

        /**
         * 同意隐私协议接口
         */
        void updatePolicyState(boolean state);
    }
}
