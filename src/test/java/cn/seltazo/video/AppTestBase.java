package cn.seltazo.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Base of the app's tests: the server stand-in on 127.0.0.1 with the seltazo.api setting pointing
 * at it, and a main looper that runs in step with real time, since the app's requests answer on
 * other threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    /**
     * One server for the whole run: the app's services are singletons that keep their user, so a
     * server of their own per test class would not know it.
     */
    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("seltazo.api", server.baseUrl());
    }

    @Before
    public void resetHost() throws Exception {
        // A debounced click at the end of an earlier test may have left ButterKnife's clicks off:
        // its re-enable was queued on a looper that has been reset since.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper until the condition holds; false once timeoutMs has passed. */
    public static boolean waitFor(long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return true;
    }

    /** Runs the main looper for ms of real time. */
    public static void run(long ms) {
        waitFor(ms, () -> false);
    }

    /** The shown texts of every window: the activities, the dialogs over them and the toasts. */
    public static String screenText() {
        StringBuilder out = new StringBuilder();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            collect(windows.getRootView(name), out);
        }
        return out.toString();
    }

    /** The shown view with this id in the top-most window that has one, or null. */
    public static View findShown(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            View view = root == null ? null : root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Waits for the shown view with this id, then clicks it. */
    public static void click(int id) {
        if (!waitFor(5000, () -> findShown(id) != null)) {
            throw new AssertionError("no shown view " + id + " in:\n" + screenText());
        }
        findShown(id).performClick();
    }

    private static void collect(View view, StringBuilder out) {
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
