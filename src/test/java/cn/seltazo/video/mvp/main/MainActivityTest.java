/*
 * Runs the app's main screen against its services. Setup registers through MainServ, reloads the
 * task page, and waits for the online issue before building MainActivity; each test then drives
 * one tab or screen with clicks. Cells started by taps are pushed through by clickThrough, which
 * presses each shown dialog button once until a condition holds. Balances are compared between
 * BalanceServ and the views. Choreographer frames are paused, so animations advance only when the
 * looper clock moves. Some checks reach private fields by reflection: the swipe listener and the
 * online adapter's countdown.
 */
package cn.seltazo.video.mvp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.seltazo.video.AppTestBase;
import cn.seltazo.video.R;
import cn.seltazo.video.msg.serv.BalanceServ;
import cn.seltazo.video.msg.serv.DataServ;
import cn.seltazo.video.msg.serv.LotteryServ;
import cn.seltazo.video.msg.serv.MainServ;
import cn.seltazo.video.msg.serv.OnlineServ;
import cn.seltazo.video.msg.serv.TaskServ;
import cn.seltazo.video.msg.serv.WithdrawalServ;
import cn.seltazo.video.msg.serv.model.TaskData;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.main.activity.MainActivity;
import cn.seltazo.video.mvp.task.fragment.TaskFragment;
import cn.seltazo.video.mvp.videos.fragment.VideosFragment;
import cn.seltazo.video.mvp.withdrawal.activity.WithdrawalGoldActivity;
import cn.seltazo.video.mvp.withdrawal.fragment.WithdrawalFragment;
import cn.seltazo.video.ui.view.DashboardView2;
import cn.seltazo.video.ui.view.adapter.OnlineAdapter;


import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class MainActivityTest extends AppTestBase {

    /**
     * The controller is kept so tests can drive the lifecycle by hand, for example pausing and
     * stopping the main screen while another activity runs.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Registers and loads the task page as the welcome screen does, then opens the main screen. */
    @Before
    public void start() {
        // Frames wait for the clock as on a device; else endless animations run them back to back.
        ShadowChoreographer.setPaused(true);
        // This stays null until MainServ emits, and only an emitted TRUE passes the 20 s wait.
        Object[] ok = {null};
        MainServ.getInstance().initSdk();
        MainServ.getInstance().init();
        MainServ.getInstance().observable().subscribe(b -> ok[0] = b);
        assertTrue(waitFor(20000, () -> Boolean.TRUE.equals(ok[0])));
        // Storage is fresh in each test while the services are not, so the page is loaded again.
        TaskServ.getInstance().flash();
        // The online issue must exist before MainActivity is built, because the tests read it from
        // the task card.
        assertTrue(waitFor(10000, () -> OnlineServ.getInstance().getIssue() != null));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns the first BaseFragment that is not hidden, or null while none is attached.
     */
    private Fragment shown() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private void tab(int index) {
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(index).select();
    }

    /**
     * Returns null when no view with this id is shown. A view that is not a TextView throws a
     * ClassCastException.
     */
    private static String text(int id) {
        View view = findShown(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String value(String key) {
        // This blocks for the first value of the balance stream and returns it as text, for
        // comparison with view text.
        return BalanceServ.get(key).observable().blockingFirst().toString();
    }

    private static double balance(String key) {
        // The same balance as a double, for sums and for comparisons with a tolerance.
        return Double.parseDouble(value(key));
    }

    /** Clicks each dialog button a cell shows once, until done holds. */
    private static boolean clickThrough(long timeoutMs, BooleanSupplier done) {
        // Pressed buttons are remembered by instance. A button is clicked only once, but a new
        // dialog that reuses the id gets a fresh click.
        List<View> clicked = new ArrayList<>();
        return waitFor(timeoutMs, () -> {
            // Both the main dialog button and the WeChat login button are tried on every poll.
            for (int id : new int[]{R.id.dialog_main_btn, R.id.dialog_login_wx_btn}) {
                View button = findShown(id);
                if (button != null && !clicked.contains(button)) {
                    clicked.add(button);
                    button.performClick();
                }
            }
            // The wait ends only when done holds; clicking alone never ends it.
            return done.getAsBoolean();
        });
    }

    /** Pulls the shown tab down as a finger would, then waits for its spinner to stop. */
    private boolean pullToRefresh() throws Exception {
        SwipeRefreshLayout refresh = shown().getView().findViewById(R.id.layout_swipe_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener.
        // setRefreshing(true) does not notify the listener, so the spinner is set first and the
        // listener is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Succeeds once the page's refresh turns refreshing back off within 5 s.
        return waitFor(5000, () -> !refresh.isRefreshing());
    }

    @Test
    public void tabsSwitchFragments() {
        assertTrue(waitFor(3000, () -> shown() instanceof TaskFragment));
        tab(1);
        assertTrue(waitFor(3000, () -> shown() instanceof VideosFragment));
        tab(2);
        assertTrue(waitFor(3000, () -> shown() instanceof WithdrawalFragment));
    }

    @Test
    public void backLeavesNoErrorBehind() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            RecyclerView steps = activity.findViewById(R.id.task_card_online_recyclerView);
            assertTrue(waitFor(3000, () -> steps.getAdapter() != null));
            // Lets the online adapter's countdown tick for a while before leaving.
            run(1500);
            activity.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(activity.isFinishing());
            // The controller completes the lifecycle by hand. The extra 3 s lets late callbacks
            // arrive, and any error they raise would land in errors.
            controller.pause().stop().destroy();
            run(3000);
            assertTrue(activity.isDestroyed());
            assertEquals(new ArrayList<>(), errors);
            // The adapter's private countdown subscription must be disposed once the activity is
            // destroyed.
            Field countDown = OnlineAdapter.class.getDeclaredField("countDownTask");
            countDown.setAccessible(true);
            assertTrue(((Disposable) countDown.get(steps.getAdapter())).isDisposed());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void taskTabShowsTheTaskPageAndRefreshes() throws Exception {
        TaskData task = DataServ.get(DataServ.TASK_DATA).getData();
        // The task balance text must equal the money stream's value as a string, so both must use
        // the same format.
        assertTrue(waitFor(5000, () -> value(BalanceServ.BALANCE_MONEY).equals(text(R.id.task_balance))));
        DashboardView2 gauge = (DashboardView2) findShown(R.id.task_progress);
        // The gauge's credit value follows TaskData's step number.
        assertTrue(waitFor(3000, () -> gauge.getCreditValue() == task.getStepNumber()));
        ViewGroup coin = activity.findViewById(R.id.task_gold_coin_1);
        // The first coin view carries the id of the first coin param as its tag.
        assertTrue(waitFor(3000, () -> task.getCoinParams().get(0).getId().equals(coin.getTag())));
        String issue = LotteryServ.getInstance().getData().getIssue().getNumber();
        assertEquals("第" + issue + "期", text(R.id.task_card_lottery_issue));
        assertEquals("奖金 " + LotteryServ.getInstance().getData().getIssue().getMoney() + " 元", text(R.id.task_card_text));
        // The countdown ticks once a second, so it is far from its end a second later.
        run(1000);
        assertTrue(text(R.id.task_card_lottery_countdown_text).startsWith("剩"));
        assertEquals("第" + OnlineServ.getInstance().getIssue().getNumber() + "期", text(R.id.task_card_online_issue));

        assertTrue(pullToRefresh());

        // The withdrawal link switches to the withdrawal tab. After returning to tab 0 and a 50 ms
        // run, the main button leads to the videos tab.
        click(R.id.task_withdrawal);
        assertTrue(waitFor(3000, () -> shown() instanceof WithdrawalFragment));
        tab(0);
        run(50);
        click(R.id.task_tv_main_btn);
        assertTrue(waitFor(3000, () -> shown() instanceof VideosFragment));
    }

    @Test
    public void tappedCoinIsTakenAndPaid() {
        ViewGroup[] coin = {null};
        assertTrue(waitFor(5000, () -> {
            // Keeps the first shown view among the three coins and the red bag, and waits until
            // that view carries a tag.
            for (int id : new int[]{R.id.task_gold_coin_1, R.id.task_gold_coin_2, R.id.task_gold_coin_3, R.id.task_gold_red_bag}) {
                coin[0] = coin[0] != null ? coin[0] : (ViewGroup) findShown(id);
            }
            return coin[0] != null && coin[0].getTag() != null;
        }));
        // The coin's first child shows its gold as a plain integer, say 30. Gold must then rise by
        // exactly that amount, for example from 500 to 530, within 0.001.
        int gold = Integer.parseInt(((TextView) coin[0].getChildAt(0)).getText().toString());
        double before = balance(BalanceServ.BALANCE_GOLD);
        coin[0].performClick();
        // The coin counts as taken once its view is no longer VISIBLE.
        assertTrue(clickThrough(30000, () -> coin[0].getVisibility() != View.VISIBLE));
        assertEquals(before + gold, balance(BalanceServ.BALANCE_GOLD), 0.001);
    }

    @Test
    public void lotteryTapSavesTheServersProgressAndTheCardFollows() {
        LotteryServ lottery = LotteryServ.getInstance();
        String issue = lottery.getData().getIssue().getNumber();
        int before = lottery.getProgress(issue);
        click(R.id.task_card_lottery_main_btn);
        // Done once the stored progress for this issue differs from its value before the tap.
        assertTrue(clickThrough(15000, () -> lottery.getProgress(issue) != before));
        // Progress at or above the issue's maximum means joined, and the button text must follow:
        // 10 of 10 is joined, 4 of 10 is not.
        boolean joined = lottery.getProgress(issue) >= lottery.getData().getIssue().getMaxNumber();
        assertTrue(waitFor(3000, () -> (joined ? "已参与" : "参与抽奖").equals(text(R.id.task_card_lottery_main_btn))));
    }

    @Test
    public void dueOnlineStepIsTakenAndMovesOn() {
        OnlineServ online = OnlineServ.getInstance();
        // loadData(true) gives the current step. If that is step 2, its row is tapped and the step
        // must become 3.
        int step = online.loadData(true).getCurrentStep();
        RecyclerView steps = (RecyclerView) findShown(R.id.task_card_online_recyclerView);
        // The row for this step must be laid out before it can be clicked.
        assertTrue(waitFor(5000, () -> steps.findViewHolderForAdapterPosition(step) != null));
        double before = balance(BalanceServ.BALANCE_MONEY);
        steps.findViewHolderForAdapterPosition(step).itemView.performClick();
        assertTrue(clickThrough(15000, () -> online.loadData(true).getCurrentStep() == step + 1));
        // Money only has to rise; the amount itself is not checked.
        assertTrue(waitFor(3000, () -> balance(BalanceServ.BALANCE_MONEY) > before));
    }

    @Test
    public void videosTimerRefusesEarlyClaimsAndTheTestButtonAdds() {
        tab(1);
        assertTrue(waitFor(3000, () -> shown() instanceof VideosFragment));
        run(100);
        click(R.id.rewards_timer_layout);
        // Clicked before the timer fills, the layout only shows a toast.
        assertEquals("奖励还未填满不能领取哦!!", ShadowToast.getTextOfLatestToast());

        // A round is 30 loops of 1 s; short clock steps let frames and timer ticks take turns.
        for (int i = 0; i < 400 && !"30/30".equals(text(R.id.rewards_timer_pb_loop_text)); i++) {
            // Up to 400 steps of 100 ms, so 40 s of clock for a 30 s round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("30/30", text(R.id.rewards_timer_pb_loop_text));
        click(R.id.rewards_timer_layout);
        assertTrue(waitFor(3000, () -> screenText().contains("计时奖励已就绪")));
        click(R.id.dialog_main_btn);
        assertTrue(waitFor(3000, () -> !screenText().contains("计时奖励已就绪")));

        run(100); // a debounced click counts once per looper turn
        click(R.id.test_btn_1);
        // The test button must set the gold header to 123 and the red-bag header to a value
        // starting with 123.12.
        assertTrue(waitFor(3000, () -> "123".equals(text(R.id.videos_header_gold_value))));
        assertTrue(waitFor(3000, () -> text(R.id.videos_header_red_bag_value).startsWith("123.12")));
        // The test button also stores 123 under userGold in the default MMKV.
        assertEquals(123, MMKV.defaultMMKV().decodeInt("userGold", 0));
    }

    @Test
    public void withdrawalTabShowsBalancesGridAndRunsItsButtons() throws Exception {
        tab(2);
        double money = balance(BalanceServ.BALANCE_MONEY);
        // The money text is compared as a number, so 1.5 and 1.50 both match.
        assertTrue(waitFor(5000, () -> text(R.id.money) != null && Double.parseDouble(text(R.id.money)) == money));
        assertTrue(waitFor(5000, () -> value(BalanceServ.BALANCE_GOLD).equals(text(R.id.gold_money))));
        ViewGroup ads = activity.findViewById(R.id.ad_card_view);
        // The ad card counts as filled once any child view has been added.
        assertTrue(waitFor(5000, () -> ads.getChildCount() > 0));

        click(R.id.withdrawal_desc);
        assertTrue(waitFor(3000, () -> screenText().contains("我知道了")));
        click(R.id.dialog_main_btn);

        GridView grid = (GridView) findShown(R.id.withdrawal_grid);
        assertTrue(pullToRefresh());
        // After the refresh the grid holds six amounts, and the last one, at index 5, is 200.
        assertTrue(waitFor(5000, () -> grid.getAdapter().getCount() == 6
                && "200".equals(((Map<?, ?>) grid.getAdapter().getItem(5)).get("money"))));
        // More than anyone holds, so the server refuses and says why.
        grid.performItemClick(null, 5, 5);
        assertTrue(waitFor(10000, () -> screenText().contains("余额不足：提现200.00元")));

        run(100);
        // The pause before this click lets it count as a separate click.
        click(R.id.layout_ll_3);
        assertEquals(WithdrawalGoldActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goldScreenShowsGoldAndRunsAGoldWithdrawal() {
        Robolectric.buildActivity(WithdrawalGoldActivity.class).setup();
        assertTrue(waitFor(5000, () -> value(BalanceServ.BALANCE_GOLD).equals(text(R.id.gold_money))));
        assertTrue(text(R.id.gold_money_desc).startsWith("约"));
        GridView grid = (GridView) findShown(R.id.withdrawal_gold_grid);
        // A fresh WithdrawalServ load fills the grid again. Its third item, index 2, must be the
        // 50000-gold entry.
        WithdrawalServ.getInstance().flash();
        assertTrue(waitFor(5000, () -> grid.getAdapter().getCount() == 3
                && "50000金豆".equals(((Map<?, ?>) grid.getAdapter().getItem(2)).get("moneyDesc"))));
        grid.performItemClick(null, 2, 2);
        // clickThrough presses the following dialogs until the shortfall text appears.
        assertTrue(clickThrough(20000, () -> screenText().contains("金豆不足：需要50000金豆")));
    }

    @Test
    public void goldScreensEarnButtonLeavesForTheVideosTab() {
        // The main screen is paused and stopped first, as it would be beneath a new activity.
        controller.pause().stop();
        ActivityController<WithdrawalGoldActivity> gold = Robolectric.buildActivity(WithdrawalGoldActivity.class).setup();
        // The gold dialog's button; the main screen's new-user dialog may come up above it.
        ArrayList<View> go = new ArrayList<>();
        assertTrue(waitFor(10000, () -> {
            // Every window root is searched, because the button may not be in the top window.
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                WindowManagerGlobal.getInstance().getRootView(name).findViewsWithText(go, "去赚金豆", View.FIND_VIEWS_WITH_TEXT);
            }
            return !go.isEmpty();
        }));
        // Only the first match is clicked.
        go.get(0).performClick();
        assertTrue(waitFor(5000, () -> gold.get().isFinishing()));
        // The lifecycle is handed back in device order: the gold screen pauses, the main screen
        // restarts and resumes, then the gold screen stops and is destroyed.
        gold.pause();
        controller.restart().resume();
        gold.stop().destroy();
        assertTrue(waitFor(3000, () -> shown() instanceof VideosFragment));
        // The earn button must leave the main screen on tab 1, the videos tab.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.main_tabs)).getSelectedTabPosition());
    }
}
