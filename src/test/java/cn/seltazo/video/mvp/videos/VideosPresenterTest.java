/*
 * Checks that a progress step the view fails to show does not count toward the reward, so a claim
 * made right after it is refused. FailingOnceView records what reaches the screen in seen. The
 * test attaches the view, then calls initData, then lets 50 ms of main-looper time pass so the
 * first update can reach the view, and then clicks the rewards timer item.
 */
package cn.seltazo.video.mvp.videos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import cn.seltazo.video.mvp.videos.pv.VideosContract;
import cn.seltazo.video.mvp.videos.pv.VideosPresenter;

import com.trello.rxlifecycle3.LifecycleTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideosPresenterTest {

    /** The videos screen as the presenter sees it: its first progress update fails. */
    private static class FailingOnceView implements VideosContract.View {
        final List<String> seen = new ArrayList<>();
        /**
         * The view is its own lifecycle owner, and the registry stays in its first state because
         * the test moves no events.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        public void updateProgressByTimerRewards(int val) {
            // The presence check comes first, so only the first call throws. The first call sees
            // an empty list, adds "failed" and throws. Every later call finds "failed" and does
            // nothing.
            if (!seen.contains("failed") && seen.add("failed")) {
                throw new IllegalStateException("progress view gone");
            }
        }

        public void showDialogByTimerRewards() {
            seen.add("dialog");
        }

        public void toast(String msg) {
            seen.add(msg);
        }

        public boolean isVisible() {
            return true;
        }

        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        public boolean showAnimByTimerRewards(int duration) {
            return true;
        }

        public void updateUserAmount(String amount) {
        }

        public void updateUserGoldAmount(String amount) {
        }

        public void updateLoopByTimerRewards(int number, int max) {
        }

        public LifecycleTransformer bindUntilEvent(Lifecycle.Event event) {
            return null;
        }
    }

    @Test
    public void aFailedStepAllowsNoClaim() {
        FailingOnceView view = new FailingOnceView();
        VideosPresenter presenter = new VideosPresenter();
        presenter.attachView(view);
        presenter.initData();
        // Runs the main-looper tasks due within the next 50 ms of fake time. Clicking before this
        // would come ahead of the failing update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        presenter.onRewardsTimerItemClick();
        // Exactly this list means one progress update reached the view and no dialog was shown.
        // The refusal toast is the only message.
        assertEquals(Arrays.asList("failed", "奖励还未填满不能领取哦!!"), view.seen);
    }
}
