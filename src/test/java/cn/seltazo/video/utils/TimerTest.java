/*
 * Checks a Timer created with 100 whose callback's hasStep gates each step. The test has three
 * phases. While steps are allowed, the first loop update arrives within 150 ms. While they are
 * refused for 10 s, there are no steps and no loop updates, yet the timer keeps running. Once
 * allowed again, the loops run to getMax(), onLoopEnd fires once and the timer stops.
 */
package cn.seltazo.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    @Test
    public void stepsOnlyWhileAllowedCountsLoopsAndStopsAfterTheRound() {
        final boolean[] allowed = {true};
        final List<Integer> loops = new ArrayList<>();
        final int[] steps = {0};
        final int[] ends = {0};
        Timer timer = Timer.create(100);
        timer.start(null, new Timer.Callback() {
            @Override
            public boolean hasStep() {
                return allowed[0];
            }

            @Override
            public void onProgress(int step) {
                steps[0]++;
            }

            @Override
            public void onLoopUpdate(int loopSecond) {
                loops.add(loopSecond);
            }

            @Override
            public void onLoopEnd() {
                ends[0]++;
            }
        });
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(150));
        assertEquals(1, loops.size());

        // The same callback is reused, so refusing steps only needs this flag flipped.
        allowed[0] = false;
        int stepsBefore = steps[0];
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(stepsBefore, steps[0]);
        assertEquals(1, loops.size());
        // Refusing steps pauses progress but does not stop the timer.
        assertTrue(timer.isRunning());

        allowed[0] = true;
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(timer.getMax(), loops.size());
        // The number of loop updates equals getMax(), and the last value is one less than that.
        // With a max of 3, for example, the last update would be 2.
        assertEquals(timer.getMax() - 1, (int) loops.get(loops.size() - 1));
        assertEquals(1, ends[0]);
        assertFalse(timer.isRunning());
        int stepsAtEnd = steps[0];
        looper.idleFor(Duration.ofSeconds(10));
        // After the round ends, further time adds no steps, so the timer is not left ticking.
        assertEquals(stepsAtEnd, steps[0]);
    }
}
