/*
 * Opens WebActivity with a "url" extra and checks that its WebView loaded that address. It then
 * calls the WebChromeClient directly. Progress 40 shows the bar at 40, progress 100 hides it, and
 * a received title appears in titleValue. Last, it calls the app's back-key listener on the
 * WebView, with and without back history.
 */
package cn.seltazo.video.mvp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.seltazo.video.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

public class WebActivityTest extends AppTestBase {

    @Test
    public void loadsTheUrlShowsProgressAndTitleAndGoesBack() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "https://api.example/a.html")).setup().get();
        // The shadow records the loaded URL, the clients and goBack calls, so the test can read
        // them without rendering.
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("https://api.example/a.html", web.getLastLoadedUrl());

        web.getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        // At 100 the bar becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        web.getWebChromeClient().onReceivedTitle(activity.webView, "Page A");
        assertEquals("Page A", activity.titleValue.getText().toString());

        // WebView hands key events to its engine, so the app's key listener is called directly.
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.getField(activity.webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history the listener returns false, leaving the back key to the activity.
        assertFalse(keys.onKey(activity.webView, KeyEvent.KEYCODE_BACK, back));
        // Makes canGoBack answer true, so the next back press goes back inside the page and is
        // consumed.
        web.setCanGoBack(true);
        assertTrue(keys.onKey(activity.webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
    }
}
