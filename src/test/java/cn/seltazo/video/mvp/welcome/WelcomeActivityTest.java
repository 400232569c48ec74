/*
 * Drives the welcome screen's policy dialog and the startup path that follows it, using the click,
 * waitFor, findShown, screenText and server helpers inherited from AppTestBase. Agreeing stores
 * "policy" as true, grants the policy to UMConfigure, loads task data and opens AntMainActivity.
 * Refusing twice stores false and finishes. The two policy links open WebActivity with their URLs.
 * A failed load shows a retry dialog that can succeed. A start with the policy already stored
 * skips the dialog and counts one more push app start.
 */
package cn.seltazo.video.mvp.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.seltazo.video.App;
import cn.seltazo.video.AppTestBase;
import cn.seltazo.video.R;
import cn.seltazo.video.msg.serv.DataServ;
import cn.seltazo.video.mvp.ant.AntMainActivity;
import cn.seltazo.video.mvp.web.WebActivity;
import cn.seltazo.video.mvp.welcome.activity.WelcomeActivity;

import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class WelcomeActivityTest extends AppTestBase {

    /**
     * setup moves the activity through create, start and resume, so the dialog is on screen when
     * each test begins.
     */
    private static WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private static Intent nextActivity(WelcomeActivity activity) {
        // The next page opens only after asynchronous work, so this waits up to 10 s for the
        // activity to finish before it reads the Intent that the shadow recorded.
        waitFor(10000, () -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freshStartAgreeInitsAndOpensTheNextPage() {
        WelcomeActivity activity = launch();
        click(R.id.dialog_policy_btn_confirm);

        // The default here is false, so the check passes only if true was written.
        assertTrue(MMKV.defaultMMKV().decodeBool("policy", false));
        assertEquals(Boolean.TRUE, UMConfigure.getPolicyGrantResult());
        Intent next = nextActivity(activity);
        assertEquals(AntMainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(DataServ.get(DataServ.TASK_DATA).getData());
    }

    @Test
    public void refusingTwiceStoresTheRefusalAndFinishes() {
        WelcomeActivity activity = launch();
        click(R.id.dialog_policy_btn_cancel);
        // The first refusal does not finish the activity. It brings up a second prompt whose
        // button text offers to exit the app.
        assertTrue(waitFor(5000, () -> screenText().contains("不同意（退出APP）")));
        assertFalse(activity.isFinishing());

        click(R.id.dialog_policy_btn_cancel);
        assertTrue(activity.isFinishing());
        // The default here is true, so only a stored false passes.
        assertFalse(MMKV.defaultMMKV().decodeBool("policy", true));
    }

    @Test
    public void policyLinksOpenTheirPages() {
        launch();
        assertTrue(waitFor(5000, () -> findShown(R.id.dialog_policy_text) != null));
        TextView tips = (TextView) findShown(R.id.dialog_policy_text);
        // The links are taken in text order, and the test expects the user policy link first and
        // the privacy policy link second.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        String[] urls = {RuntimeEnvironment.getApplication().getString(R.string.url_user_policy),
                RuntimeEnvironment.getApplication().getString(R.string.url_privacy_policy)};
        for (int i = 0; i < urls.length; i++) {
            links[i].onClick(tips);
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
    }

    @Test
    public void failedLoadShowsTheRetryDialogWhichRetries() {
        WelcomeActivity activity = launch();
        // Set after launch but before confirming, so the load started by the confirm goes to a
        // loopback port where no connection is expected to succeed.
        System.setProperty("seltazo.api", "http://127.0.0.1:1/");
        click(R.id.dialog_policy_btn_confirm);
        assertTrue(waitFor(10000, () -> findShown(R.id.dialog_main_btn) != null));
        assertFalse(activity.isFinishing());

        // The API is pointed back at the test server before the retry button is pressed, so the
        // retry succeeds.
        System.setProperty("seltazo.api", server.baseUrl());
        click(R.id.dialog_main_btn);
        assertEquals(AntMainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsTheDialogAndPushesAppStart() {
        // The agreement is stored and the App's onCreate runs again, so startup sees the policy
        // already accepted.
        MMKV.defaultMMKV().encode("policy", true);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // The count is read before launch, so the +1 below counts only this launch.
        int starts = PushAgent.getInstance(RuntimeEnvironment.getApplication()).getAppStartCount();
        WelcomeActivity activity = launch();

        assertEquals(AntMainActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertFalse(screenText().contains("同意"));
        assertEquals(starts + 1, PushAgent.getInstance(activity).getAppStartCount());
        // Registration reports asynchronously through the PushHelper log tag, so the test waits
        // for the success message.
        assertTrue(waitFor(5000, () -> ShadowLog.getLogsForTag("PushHelper").stream()
                .anyMatch(log -> log.msg.contains("注册成功"))));
    }
}
