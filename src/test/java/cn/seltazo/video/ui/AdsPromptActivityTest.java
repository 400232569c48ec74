/*
 * Launches AdsPromptActivity with a promptDuration of 1 and title and text extras, then checks the
 * timing. Nothing shows after 100 ms. Both texts appear within 6 s while the activity is still
 * open. The activity then finishes within a further 3 s.
 */
package cn.seltazo.video.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.seltazo.video.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsPromptActivityTest extends AppTestBase {

    @Test
    public void showsThePromptAfterFourSecondsThenFinishes() {
        AdsPromptActivity activity = Robolectric.buildActivity(AdsPromptActivity.class, new Intent()
                .putExtra("promptDuration", 1).putExtra("promptTitle", "奖励提醒")
                .putExtra("promptText", "看完领奖")).setup().get();
        run(100);
        // Shortly after launch the prompt must not be showing yet.
        assertFalse(screenText().contains("奖励提醒"));
        assertTrue(waitFor(6000, () -> screenText().contains("奖励提醒") && screenText().contains("看完领奖")));
        assertFalse(activity.isFinishing());
        assertTrue(waitFor(3000, activity::isFinishing));
    }
}
