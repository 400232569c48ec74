/*
 * Exercises the Ant screens under Robolectric: tab switching in AntMainActivity, the home sign-in
 * button whose outcome depends on the hour, the check screen's gauge, the rows on the mine tab,
 * and the settings and about screens. Started activities are read back from the application
 * shadow's queue. The shown fragment is taken to be the first BaseFragment that is not hidden.
 */
package cn.seltazo.video.mvp.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.seltazo.video.AppTestBase;
import cn.seltazo.video.R;
import cn.seltazo.video.mvp.ant.fragment.AntHistoryFragment;
import cn.seltazo.video.mvp.ant.fragment.AntMineFragment;
import cn.seltazo.video.mvp.base.BaseFragment;
import cn.seltazo.video.mvp.plugins.AboutActivity;
import cn.seltazo.video.mvp.plugins.SettingsActivity;
import cn.seltazo.video.mvp.web.WebActivity;
import cn.seltazo.video.ui.view.DashboardView2;
import cn.seltazo.video.utils.TimeUtils;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AntTest extends AppTestBase {

    private static String next() {
        // Each call removes one started intent from the application's queue and returns its class
        // name, or null when nothing was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Fragment shownIn(AntMainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments that are not BaseFragment are skipped, and the first visible BaseFragment
            // counts as the shown one.
            if (f instanceof BaseFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchFragments() {
        AntMainActivity activity = Robolectric.buildActivity(AntMainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        tabs.getTabAt(1).select();
        assertTrue(waitFor(3000, () -> shownIn(activity) instanceof AntHistoryFragment));
        tabs.getTabAt(2).select();
        assertTrue(waitFor(3000, () -> shownIn(activity) instanceof AntMineFragment));
    }

    @Test
    public void homeSignsInByTheHourAndOpensTheCheck() {
        AntMainActivity activity = Robolectric.buildActivity(AntMainActivity.class).setup().get();
        click(R.id.activity_main_btn2);
        // The expected outcome follows the clock at test time. From 08:00 up to but not including
        // 10:00, for example at 9, sign-in succeeds; at 10 or later, or before 8, a toast refuses
        // it and the button keeps its text.
        int hour = Integer.parseInt(TimeUtils.format("HH"));
        TextView sign = (TextView) findShown(R.id.activity_main_btn2);
        if (hour >= 8 && hour < 10) {
            assertEquals("签到完毕", sign.getText().toString());
        } else {
            assertEquals("您已错过签到时间啦，请于明日提前来哦", ShadowToast.getTextOfLatestToast());
            assertEquals("立即签到", sign.getText().toString());
        }
        click(R.id.activity_main_btn);
        // The check button must have started AntCheckActivity.
        assertEquals(AntCheckActivity.class.getName(), next());
    }

    @Test
    public void checkScreenShowsTheGauge() {
        Robolectric.buildActivity(AntCheckActivity.class).setup();
        assertTrue(waitFor(3000, () -> findShown(R.id.task_progress) instanceof DashboardView2));
    }

    @Test
    public void mineRowsOpenSettingsAndAbout() {
        AntMainActivity activity = Robolectric.buildActivity(AntMainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.main_tabs)).getTabAt(2).select();
        click(R.id.ll_1);
        assertEquals(SettingsActivity.class.getName(), next());
        // A short run between the two clicks, so the second row's click counts on its own.
        run(100);
        click(R.id.ll_2);
        assertEquals(AboutActivity.class.getName(), next());
    }

    @Test
    public void settingsOpensThePoliciesAndAboutShowsTheVersion() {
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // The expected URLs come from the app's string resources, in the same order as the rows.
        String[] urls = {RuntimeEnvironment.getApplication().getString(R.string.url_user_policy),
                RuntimeEnvironment.getApplication().getString(R.string.url_privacy_policy)};
        int[] rows = {R.id.settings_user_policy, R.id.settings_privacy_policy};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            // Each row must start WebActivity with its policy URL in the "url" extra.
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
        Robolectric.buildActivity(AboutActivity.class).setup();
        String text = screenText();
        assertTrue(text, text.contains(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
        // The about screen must show both the app name and the version text.
        assertTrue(text, text.contains("版本 1.0"));
    }
}
