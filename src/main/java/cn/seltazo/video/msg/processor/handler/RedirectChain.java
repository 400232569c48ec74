package cn.seltazo.video.msg.processor.handler;

import android.app.Activity;

import cn.seltazo.video.msg.processor.model.Action;
import cn.seltazo.video.mvp.base.Routers;
import cn.seltazo.video.mvp.main.activity.MainActivity;
import cn.seltazo.video.mvp.welcome.activity.WelcomeActivity;
import cn.seltazo.video.utils.IntentUtils;

/**
 * Opens the take's "path" (a Routers page) or else its http(s) "url" in WebActivity, then
 * confirms. With neither the take fails.
 */
public class RedirectChain extends ChainHandler {

    @Override
    public void doWork() {
        Activity activity = getActivity();
        String path = getString("path", "");
        String url = getString("url", "");
        if (Routers.PAGES_MAIN.equals(path)) {
            IntentUtils.startMain(activity);
        } else if (Routers.PAGES_VIDEOS.equals(path)) {
            // Tab order in MainActivity: 0 task, 1 videos, 2 withdrawal. A screen above the main
            // screen closes, so that the tab shows.
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
            MainActivity.setCurrentTab(1);
        } else if (Routers.PAGES_WELCOME.equals(path)) {
            IntentUtils.navigation(activity, WelcomeActivity.class);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            IntentUtils.web(url);
        } else {
            next(Action.FAILED(getTake()));
            return;
        }
        next(Action.CONFIRM(getTake()));
    }
}
