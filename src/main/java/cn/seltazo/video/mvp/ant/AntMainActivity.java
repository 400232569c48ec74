package cn.seltazo.video.mvp.ant;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.ant.fragment.AntHistoryFragment;
import cn.seltazo.video.mvp.ant.fragment.AntHomeFragment;
import cn.seltazo.video.mvp.ant.fragment.AntMineFragment;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.main.pv.MainContract;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class AntMainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * Holds the latest instance so static code can reach it. It stays null until initFragment
     * runs. The referenced activity may be collected, and then get() returns null.
     */
    private static SoftReference<AntMainActivity> activity;

    List<BaseFragment> fragments = null;

    @BindView(R.id.main_tabs)
    TabLayout tabs = null;

    /**
     * Selects a tab from outside the activity. The selection reaches switchTab through the
     * listener added in initView. If the instance is gone, this returns quietly. Any exception,
     * such as the reference not being set yet, is printed and swallowed.
     */
    public static void setCurrentTab(int index) {
        try {
            AntMainActivity activity = AntMainActivity.activity.get();
            if (activity == null) {
                return;
            }
            TabLayout.Tab tabAt = activity.tabs.getTabAt(index);
            activity.tabs.selectTab(tabAt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fragment at position and hides every other one, each in its own transaction, on
     * this instance. position must be between 0 and 2.
     */
    public void switchTab(int position) {
        BaseFragment fragment = fragments.get(position);
        for (int i = 0; i < fragments.size(); i++) {
            if (i != position) {
                BaseFragment other = fragments.get(i);
                getSupportFragmentManager().beginTransaction().hide(other).commit();
            }
        }
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            // A fragment not yet added is first attached to fragment_container and then shown. The
            // two commits run asynchronously, in commit order.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    /**
     * List order sets the tab positions: 0 home, 1 history, 2 mine. It must match the tab order.
     */
    public void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new AntHomeFragment());
        fragments.add(new AntHistoryFragment());
        fragments.add(new AntMineFragment());
        activity = new SoftReference<>(this);
        switchTab(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Does not call super, so no view or fragment state is saved for re-creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        initFragment();

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switchTab(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    protected MainContract.Presenter loadPresenter() {
        return new MainContract.Presenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ant_main;
    }
}
