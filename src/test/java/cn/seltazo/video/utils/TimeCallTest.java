/*
 * Checks that TimeCall.interval ticks 0, 1, 2 on the main looper once a second. A cancel() made
 * inside onNext ends the ticks, and onComplete still runs exactly once when cancel is called
 * twice.
 */
package cn.seltazo.video.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimeCallTest {

    @Test
    public void cancelStopsTheTicksAndCompletesOnce() {
        final List<Long> ticks = new ArrayList<>();
        // A one-element array lets the anonymous callback change the counter from inside its
        // methods.
        final int[] completed = {0};
        TimeCall.interval(1, TimeUnit.SECONDS, new TimeCall.Callback() {
            @Override
            public void onNext(Long aLong) {
                ticks.add(aLong);
                if (aLong == 2) {
                    cancel();
                    // The second cancel checks that cancelling again neither completes again nor
                    // fails.
                    cancel();
                }
            }

            @Override
            public void onComplete() {
                completed[0]++;
            }
        });
        // Ten seconds of fake time would give about ten ticks if cancel had no effect. Ending at
        // exactly 0, 1, 2 shows that it stopped them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList(0L, 1L, 2L), ticks);
        assertEquals(1, completed[0]);
    }
}
