package cn.seltazo.video.mvp.main.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.main.pv.MainContract;
import cn.seltazo.video.mvp.task.fragment.TaskFragment;
import cn.seltazo.video.mvp.videos.fragment.VideosFragment;
import cn.seltazo.video.mvp.withdrawal.fragment.WithdrawalFragment;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainContract.Presenter>
        implements MainContract.View {
    /**
     * Static soft reference to the instance that last ran initFragment; setCurrentTab reaches the
     * activity only through it.
     */
    private static SoftReference<MainActivity> activity;

    List<BaseFragment> fragments = null;

    @BindView(R.id.main_tabs)
    TabLayout tabs = null;

    /**
     * Does nothing if no instance is held; any exception, such as before initFragment sets the
     * reference, is caught and printed.
     */
    public static void setCurrentTab(int index) {
        try {
            MainActivity mainActivity = activity.get();
            if (mainActivity == null)
                return;
            TabLayout.Tab tab = mainActivity.tabs.getTabAt(index);
            mainActivity.tabs.selectTab(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fragment at tabIndex and hides every other one, each in its own transaction. The
     * fragment is added to fragment_container on first show. State is not saved (see
     * onSaveInstanceState), so a switch also runs while the screen is stopped.
     */
    public void switchTab(int tabIndex) {
        BaseFragment shown = fragments.get(tabIndex);
        for (int i = 0; i < fragments.size(); i++) {
            if (i == tabIndex) {
                continue;
            }
            BaseFragment hidden = fragments.get(i);
            getSupportFragmentManager().beginTransaction().hide(hidden).commitAllowingStateLoss();
        }
        if (shown.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(shown).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, shown).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().show(shown).commitAllowingStateLoss();
        }
    }

    public void initFragment() {
        // This order sets the tab indices: 0 task, 1 videos, 2 withdrawal.
        fragments = new ArrayList<>();
        fragments.add(new TaskFragment());
        fragments.add(new VideosFragment());
        fragments.add(new WithdrawalFragment());
        activity = new SoftReference<>(this);
        switchTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // tabs is bound optionally, so the layout must contain main_tabs or the listener call
        // below fails.
        ButterKnife.bind(this);
        initFragment();
        // Registered after switchTab(0), so the first display does not go through the listener.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabIndex = tab.getPosition();
                switchTab(tabIndex);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected MainContract.Presenter loadPresenter() {
        return new MainContract.Presenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main;
    }

    // State is intentionally not saved
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
