/*
 * Drives the app's task cells from end to end. Each test calls a named cell through TakeSetManger,
 * taps the dialogs the cell puts on screen, and reads the cell's Action stream through a
 * TestObserver. Before each test the server is reset, MainServ is initialised and must emit true,
 * and AboutActivity is started. Results are checked three ways: the result map of the "complete"
 * action, the app's balance streams in BalanceServ, and the task page read straight over HTTP.
 * Each stream is expected to complete exactly once after its dialogs are done.
 */
package cn.seltazo.video.msg.manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.seltazo.video.AppTestBase;
import cn.seltazo.video.R;
import cn.seltazo.video.msg.processor.HandlerProcessor;
import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.msg.resp.model.TakeCellRO;
import cn.seltazo.video.msg.resp.model.TaskRO;
import cn.seltazo.video.msg.serv.BalanceServ;
import cn.seltazo.video.msg.serv.MainServ;
import cn.seltazo.video.msg.serv.model.TaskCoin;
import cn.seltazo.video.msg.values.APIValues;
import cn.seltazo.video.mvp.main.activity.MainActivity;
import cn.seltazo.video.mvp.plugins.AboutActivity;

import com.google.android.material.tabs.TabLayout;

import http.HttpUtils;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every handler through the cells the server stand-in serves, started as the screens start them.
 */
public class CellsTest extends AppTestBase {

    @Before
    public void loadUserAndSets() {
        boolean[] ready = {false};
        // The app's user lives for the whole run: each test starts it from nothing earned.
        server.reset();
        MainServ.getInstance().init();
        // Only an emitted TRUE sets ready; false or null leaves it unset, so the 10 s wait fails
        // the setup.
        MainServ.getInstance().observable().subscribe(ok -> ready[0] = Boolean.TRUE.equals(ok));
        assertTrue(waitFor(10000, () -> ready[0]));
        Robolectric.buildActivity(AboutActivity.class).setup();
    }

    /**
     * With no extra arguments the cell is called by name alone. Otherwise param[0] and param[1]
     * become one key/value entry, further arguments are ignored, and the overload taking a map and
     * true is used. For example, call("withdrawal_amount", "amount", "10") sends {amount=10}. A
     * single extra argument would fail at param[1].
     */
    private static TestObserver<Action> call(String name, String... param) {
        if (param.length == 0) {
            return TakeSetManger.getInstance().call(name).test();
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put(param[0], param[1]);
        return TakeSetManger.getInstance().call(name, params, true).test();
    }

    /** Waits for the take's action with this event on the cell's stream. */
    private static Action await(TestObserver<Action> cell, String take, String event) {
        Action[] found = {null};
        waitFor(20000, () -> {
            // The values are copied before the loop because the stream may grow while it is read.
            // If several actions match, the last one is kept.
            for (Action a : new ArrayList<>(cell.values())) {
                if (a.getName().equals(take) && a.getEvent().equals(event)) {
                    found[0] = a;
                }
            }
            return found[0] != null;
        });
        // The failure message lists every action seen, so a missing take shows what arrived
        // instead.
        assertNotNull(take + " " + event + " in " + cell.values(), found[0]);
        return found[0];
    }

    private static void awaitEnd(TestObserver<Action> cell) {
        // Exactly one completion is required. A stream that ends with an error never satisfies
        // this, so such a test fails after 10 s.
        assertTrue(waitFor(10000, () -> cell.completions() == 1));
    }

    private static String balance(String key) {
        // This blocks until the balance stream for key has a value and returns it as a string, so
        // it compares directly with the string values in action results.
        return String.valueOf(BalanceServ.get(key).observable().blockingFirst());
    }

    private static TaskRO task() {
        // The task page is read straight through HttpUtils, which gives a source for balances that
        // is separate from the app's own services.
        return HttpUtils.get(APIValues.URL_GET_TASK, TaskRO.class).blockingFirst();
    }

    private static void waitText(String text) {
        // On timeout the message dumps the whole screen text.
        assertTrue(text + " not in:\n" + screenText(), waitFor(15000, () -> screenText().contains(text)));
    }

    @Test
    public void newUserGiftWithWxLoginPaysThenRedirectAndWithdrawalShare() {
        // The money balance is held as a BigDecimal so that 1.00 can be added without float
        // rounding.
        BigDecimal before = new BigDecimal(task().getBalance());
        TestObserver<Action> gift = call("task_create");
        // Each click advances the gift cell one dialog: first the main dialog, then the WeChat
        // login dialog, then the dialog holding the awaited text.
        click(R.id.dialog_main_btn);
        click(R.id.dialog_login_wx_btn);
        waitText("去提现");
        click(R.id.dialog_main_btn);
        Action done = await(gift, "complete", "complete");
        assertEquals("success", done.getResult().get("eventState"));
        // The gift adds exactly 1.00, so 0.50 before must give 1.50. BigDecimal.equals also
        // compares scale, so the result must carry two decimals: 1.5 would not match.
        assertEquals(before.add(new BigDecimal("1.00")), new BigDecimal(done.getResult().get("balance_money")));
        // The app's stored money balance must equal the server's answer.
        assertEquals(done.getResult().get("balance_money"), balance("balance_money"));
        awaitEnd(gift);
        // Each dialog closed once the server answered its click.
        assertTrue(waitFor(3000, () -> findShown(R.id.dialog_main_btn) == null));

        // The gift is gone from the sets now, so the task tab starts no cell.
        TakeSetManger.getInstance().init().blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This call uses the overload taking a name and a boolean, not the call helper.
        TestObserver<Action> goldShow = TakeSetManger.getInstance().call("withdrawal_gold_show", true).test();
        waitText("去赚金豆");
        click(R.id.dialog_main_btn);
        await(goldShow, "redirect", "confirm");
        // Confirming the redirect selects tab 1 of the main screen.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.main_tabs)).getSelectedTabPosition());

        TestObserver<Action> cash = call("withdrawal_amount", "amount", "10");
        waitText("分享给好友");
        click(R.id.dialog_main_btn);
        await(cash, "share", "confirm");
        // The share step starts a chooser. The actual send intent sits inside it as EXTRA_INTENT,
        // and its text must hold a share link under the server's base URL.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "share/"));
        awaitEnd(cash);

        String money = balance("balance_money");
        // An amount far above any balance must end in an error result and leave balance_money as
        // it was.
        TestObserver<Action> tooMuch = call("withdrawal_amount", "amount", "99999999");
        assertEquals("error", await(tooMuch, "complete", "complete").getResult().get("eventState"));
        waitText("余额不足");
        assertEquals(money, balance("balance_money"));
    }

    @Test
    public void goldCoinPaysOnceAfterItsAdThenGoldWithdrawal() {
        TaskRO task = task();
        TaskCoin coin = null;
        // This picks the first coin with isShowRed set. If no coin has it, coin stays null and the
        // test fails at getId().
        for (TaskCoin c : task.getCoinParams()) {
            if (coin == null && c.isShowRed()) {
                coin = c;
            }
        }
        TestObserver<Action> first = call("rewards_gold_coin", "id", coin.getId());
        waitText("视频加载中");
        waitText("金币即可到账");
        Action done = await(first, "complete", "complete");
        // Expected gold is the old gold balance plus the coin's text1, both parsed as longs: for
        // example, 500 + 30 = 530.
        long gold = Long.parseLong(task.getGoldBalance()) + Long.parseLong(coin.getText1());
        assertEquals(String.valueOf(gold), done.getResult().get("balance_gold"));
        assertEquals(String.valueOf(gold), balance("balance_gold"));
        // The coin dialog still works, so the stream goes on.
        assertFalse(first.completions() == 1);
        waitText("点击领取到余额");
        click(R.id.dialog_main_btn);
        waitText("+" + coin.getText1() + "金币");
        awaitEnd(first);

        // Taking the same coin id a second time must fail with an error and leave the gold balance
        // unchanged.
        TestObserver<Action> again = call("rewards_gold_coin", "id", coin.getId());
        waitText("这个金币已经领过了");
        assertEquals("error", await(again, "complete", "complete").getResult().get("eventState"));
        assertEquals(String.valueOf(gold), balance("balance_gold"));

        TestObserver<Action> withdraw = call("withdrawal_gold_amount", "amount", "100");
        waitText("加速清理");
        click(R.id.dialog_main_btn);
        // A withdrawal of 100 lowers gold by exactly 100, for example from 530 to 430.
        assertEquals(String.valueOf(gold - 100), await(withdraw, "complete", "complete").getResult().get("balance_gold"));
        waitText("金豆提现成功");
        click(R.id.dialog_main_btn);
        awaitEnd(withdraw);
    }

    @Test
    public void rewardAdWithoutPromptTypeShowsNoPrompt() {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("name", "rewards_gold_coin");
        form.put("params", Collections.singletonMap("id", task().getCoinParams().get(0).getId()));
        // The cell is fetched straight from the cell endpoint so it can be edited before any
        // handler sees it.
        TakeCellRO cell = HttpUtils.post(APIValues.URL_GET_CELL, TakeCellRO.class, form).blockingFirst();
        // Removing promptType from the first take's params covers a reward-ad take that has none.
        cell.getTakes().get(0).getParams().remove("promptType");
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver are collected here. The handler is reset in finally so
        // that later tests get the default back.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            TestObserver<Action> coin = HandlerProcessor.startup(cell).action().test();
            waitText("视频加载中");
            await(coin, "ads_rewards_full_screen", "confirm");
            assertEquals(new ArrayList<>(), errors);
            // No toast view may be shown when promptType is absent.
            assertNull(findShown(R.id.toast_main_title));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void lotteryOnlineAndWithdrawalNotice() {
        TestObserver<Action> lottery = call("rewards_lottery");
        assertTrue(waitFor(10000, () -> findShown(R.id.dialog_main_progress_desc) != null));
        // The progress text has the form current/max, and its current part is read before the tap.
        String shown = ((TextView) findShown(R.id.dialog_main_progress_desc)).getText().toString();
        click(R.id.dialog_main_btn);
        assertTrue(waitFor(5000, () -> "视频播放完即可参与本期抽奖".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        await(lottery, "ads_interstitial", "confirm");
        Action done = await(lottery, "complete", "complete");
        // One lottery entry raises progress by one: a shown value of 3/10 must give a progress of
        // 4.
        assertEquals(Integer.parseInt(shown.split("/")[0]) + 1, Integer.parseInt(done.getResult().get("progress")));
        awaitEnd(lottery);

        TestObserver<Action> online = call("rewards_online");
        await(online, "ads_full_screen", "confirm");
        waitText("在线奖励");
        click(R.id.dialog_main_btn);
        // The money balance in the online reward's result must match the app's stored balance.
        assertEquals(await(online, "complete", "complete").getResult().get("balance_money"), balance("balance_money"));
        awaitEnd(online);

        TestObserver<Action> notice = call("withdrawal_show");
        waitText("满1元即可提现到微信零钱");
        // The notice cell completes after showing its text, without any click.
        awaitEnd(notice);
    }
}
