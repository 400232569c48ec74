package cn.seltazo.video;

import android.content.Intent;

import cn.seltazo.video.mvp.welcome.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: Robolectric creates the manifest's Application and launches the launcher
 * activity against the server stand-in, then prints what the screen shows. It presses nothing.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        run(Long.getLong("start.ms", 3000));
        System.out.println("---- screen ----");
        System.out.print(screenText());
        System.out.println("----------------");
    }
}
