/*
 * Route path strings for the welcome, main and videos pages.
 */
package cn.seltazo.video.mvp.base;

public class Routers {
    public static final String PAGES_WELCOME = "/pages/welcome";
    public static final String PAGES_MAIN = "/pages/main";
    public static final String PAGES_VIDEOS = "/pages/videos";
}
