/*
 * Holds four independent checks. MMessageUtils.signatures must differ when only the key differs.
 * DoubleUtil.format must give 0.5 under a locale with a comma decimal separator. A FloatHelper
 * overlay shown on a destroyed activity and then on a new one must appear once on the new one.
 * hideView must remove the overlay it showed.
 */
package cn.seltazo.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import cn.seltazo.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void signatureDependsOnTheKey() {
        // Arrays.equals compares the contents of the two results rather than their references.
        assertFalse(Arrays.equals(MMessageUtils.signatures("a", "k1"), MMessageUtils.signatures("a", "k2")));
    }

    @Test
    public void formatParsesUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        try {
            // GERMANY uses a comma as the decimal separator, so 0.5 with "0.00" reads as "0,50"
            // there. The result must still come back as exactly 0.5.
            Locale.setDefault(Locale.GERMANY);
            assertEquals(0.5, DoubleUtil.format(0.5, "0.00"), 0);
        } finally {
            // The default locale is shared by the whole JVM, so it is put back even if the assert
            // fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void overlayShowsOnTheNextActivity() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        FloatHelper.showView(first.get(), R.layout.toast_common);
        // Destroying the first activity before the second show checks that the overlay is not left
        // tied to the first one.
        first.destroy();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        FloatHelper.showView(second, R.layout.toast_common);
        // A plain Activity with no content view has an empty content frame, so one child is just
        // the overlay, added once.
        assertEquals(1, ((ViewGroup) second.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void hideViewRemovesTheOverlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatHelper.showView(activity, R.layout.toast_common);
        FloatHelper.hideView(activity, R.layout.toast_common);
        // The content frame is back to empty once the overlay is removed.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
