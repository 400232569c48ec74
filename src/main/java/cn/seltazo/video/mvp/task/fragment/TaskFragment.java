/*
 * Task page fragment that shows what TaskPresenter pushes through TaskContract.View: a step gauge,
 * coin buttons, an online-steps strip, a lottery card, the balance and a countdown. User actions
 * go the other way: clicks, pull-to-refresh and the page being shown again call into the
 * presenter, which answers through the onUpdate methods and onRefreshDone. Coin views are matched
 * to coin data by the id kept as their tag, so onUpdateTask must tag the views before onUpdateCoin
 * can find them. The two tab buttons switch MainActivity tabs directly, without the presenter.
 */
package cn.seltazo.video.mvp.task.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.seltazo.video.R;
import cn.seltazo.video.msg.serv.model.LotteryData;
import cn.seltazo.video.msg.serv.model.OnlineData;
import cn.seltazo.video.msg.serv.model.TaskCoin;
import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.main.activity.MainActivity;
import cn.seltazo.video.mvp.task.pv.TaskContract;
import cn.seltazo.video.mvp.task.pv.TaskPresenter;
import cn.seltazo.video.ui.view.DashboardView2;
import cn.seltazo.video.ui.view.adapter.OnlineAdapter;

import java.util.List;

/**
 * 任务页
 */
public class TaskFragment extends BaseFragment<TaskPresenter> implements TaskContract.View {

    @BindView(R.id.task_progress)
    DashboardView2 dashboardView;
    @BindView(R.id.layout_swipe_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.task_balance)
    TextView balanceValue;

    @BindView(R.id.task_card_lottery_main_btn)
    TextView lotteryMainBtn;
    @Nullable
    @BindView(R.id.task_card_lottery_issue)
    TextView lotteryIssueValue;
    @Nullable
    @BindView(R.id.task_card_lottery_title)
    TextView lotteryTitle;
    @BindView(R.id.task_card_lottery_layout)
    View lotteryLayout;
    @BindView(R.id.task_card_text)
    TextView lotteryText;
    @BindView(R.id.task_card_lottery_countdown_text)
    TextView lotteryCountdownText;

    @BindView(R.id.task_card_online_recyclerView)
    RecyclerView onlineRecyclerView;
    @BindView(R.id.task_card_online_end_layout)
    View onlineEndLayout;
    @BindView(R.id.task_card_online_issue)
    TextView onlineIssueValue;

    /**
     * Each coin view holds two TextViews, text1 then text2, and carries its coin id as its tag.
     */
    @BindView(R.id.task_gold_coin_1)
    ViewGroup goldCoin1View;
    @BindView(R.id.task_gold_coin_2)
    ViewGroup goldCoin2View;
    @BindView(R.id.task_gold_coin_3)
    ViewGroup goldCoin3View;
    @BindView(R.id.task_gold_red_bag)
    ViewGroup goldRedBagView;

    /**
     * Made on the first online data, because its timer reads the data from its first tick.
     */
    private OnlineAdapter onlineAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.task;
    }

    @Override
    protected TaskPresenter loadPresenter() {
        return new TaskPresenter();
    }

    @Override
    public void initView() {
        // The online steps scroll sideways in one row.
        onlineRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The spinner stops in onRefreshDone, once the task page has been loaded again.
        refreshLayout.setOnRefreshListener(() -> getPresenter().flash());
    }

    @Override
    protected void initData() {
        // The first load is left to the presenter, which reports back through the onUpdate
        // methods.
        getPresenter().initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs when a fragment transaction shows or hides the fragment. Only the shown case
        // is passed on, so the presenter hears each time the page becomes visible again.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @OnClick({R.id.task_card_lottery_main_btn, R.id.task_card_online_end_layout, R.id.task_gold_coin_1,
            R.id.task_gold_coin_2, R.id.task_gold_coin_3, R.id.task_gold_red_bag, R.id.task_tv_main_btn,
            R.id.task_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_card_lottery_main_btn:
                getPresenter().onLotteryClick();
                break;
            case R.id.task_gold_coin_1:
            case R.id.task_gold_coin_2:
            case R.id.task_gold_coin_3:
            case R.id.task_gold_red_bag:
                // A view whose tag is null got no coin in the last onUpdateTask, so its click is
                // ignored.
                if (view.getTag() != null) {
                    getPresenter().onCoinClick((String) view.getTag());
                }
                break;
            case R.id.task_tv_main_btn:// 视频页
                MainActivity.setCurrentTab(1);
                break;
            case R.id.task_withdrawal:// 提现页
                MainActivity.setCurrentTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * The gauge shows the step number. coinParams fill the three coins and then the red bag in
     * order; a view with no coin left for it is hidden.
     */
    @Override
    public void onUpdateTask(TaskData task) {
        dashboardView.setCreditValueWithAnim(task.getStepNumber());
        ViewGroup[] views = coinViews();
        List<TaskCoin> coins = task.getCoinParams();
        // Example: with two coin params, coins 1 and 2 get their ids as tags and are filled in,
        // while coin 3 and the red bag get null tags and are hidden.
        for (int i = 0; i < views.length; i++) {
            TaskCoin coin = coins != null && i < coins.size() ? coins.get(i) : null;
            // The tag is set before onUpdateCoin runs, because that method finds the view by this
            // tag. An id left from an earlier load is cleared to null here.
            views[i].setTag(coin != null ? coin.getId() : null);
            if (coin != null) {
                onUpdateCoin(coin.getId(), coin.isShowRed(), coin.getText1(), coin.getText2());
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so the other coins do not
                // shift.
                views[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onUpdateOnline(OnlineData data) {
        if (data.getIssue() != null) {
            onlineIssueValue.setText("第" + data.getIssue().getNumber() + "期");
        }
        // Once every step is taken the end layout replaces the steps.
        onlineEndLayout.setVisibility(data.isEnd() ? View.VISIBLE : View.GONE);
        // The strip shows only when the data asks for it and steps remain. For example, show true
        // with end true gives the end layout and no strip.
        onlineRecyclerView.setVisibility(data.isShow() && !data.isEnd() ? View.VISIBLE : View.GONE);
        // The first call builds the adapter with the data already set before attaching it. Later
        // calls swap in the data and redraw every item.
        if (onlineAdapter == null) {
            onlineAdapter = new OnlineAdapter(onlineRecyclerView, v -> getPresenter().onOnlineClick(), getActivity());
            onlineAdapter.setOnlineData(data);
            onlineRecyclerView.setAdapter(onlineAdapter);
        } else {
            onlineAdapter.setOnlineData(data);
            onlineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateLottery(LotteryData data) {
        // The whole lottery card follows isShow. The issue and prize texts are written only when
        // the data has an issue.
        lotteryLayout.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
        if (data.getIssue() != null) {
            if (lotteryIssueValue != null) {
                lotteryIssueValue.setText("第" + data.getIssue().getNumber() + "期");
            }
            lotteryText.setText("奖金 " + data.getIssue().getMoney() + " 元");
        }
        // A completed lottery turns the button into a disabled "已参与" label. Otherwise it reads
        // "参与抽奖" and stays clickable.
        lotteryMainBtn.setText(data.isComplete() ? "已参与" : "参与抽奖");
        lotteryMainBtn.setEnabled(!data.isComplete());
    }

    /**
     * Finds the coin view tagged with id. Cleared coins (showRed false, no texts) are hidden.
     */
    @Override
    public void onUpdateCoin(String id, boolean showRed, String text1, String text2) {
        for (ViewGroup view : coinViews()) {
            // A null id matches nothing, and untagged views never match. Every view tagged with
            // this id is updated.
            if (id != null && id.equals(view.getTag())) {
                // Visibility follows showRed even for a tagged view, so a coin with showRed false
                // is hidden. Children 0 and 1 must be TextViews, or the casts below throw.
                view.setVisibility(showRed ? View.VISIBLE : View.INVISIBLE);
                ((TextView) view.getChildAt(0)).setText(text1);
                ((TextView) view.getChildAt(1)).setText(text2);
            }
        }
    }

    private ViewGroup[] coinViews() {
        // The order is three coins and then the red bag, which is the order in which onUpdateTask
        // hands out coinParams.
        return new ViewGroup[]{goldCoin1View, goldCoin2View, goldCoin3View, goldRedBagView};
    }

    @Override
    public void onUpdateBalance(String balanceMoney) {
        balanceValue.setText(balanceMoney);
    }

    @Override
    public void onRefreshDone() {
        // Ends the spinner that the pull gesture started.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onUpdateLotteryTime(String text) {
        // The text arrives ready to show; this view does no formatting.
        lotteryCountdownText.setText(text);
    }
}
