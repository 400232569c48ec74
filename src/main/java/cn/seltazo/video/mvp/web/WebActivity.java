/*
 * Full-screen web page that reads the "url" extra from the launching intent and loads it into a
 * WebView, with a progress bar and a title line fed by the page. initView configures the WebView:
 * in-app navigation, back-key history, JavaScript, app cache, and progress and title callbacks.
 * initData then loads the URL, so the views must be bound before it runs.
 */
package cn.seltazo.video.mvp.web;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.seltazo.video.R;
import cn.seltazo.video.mvp.base.BaseActivity;
import cn.seltazo.video.mvp.web.pv.WebContract;
import cn.seltazo.video.mvp.web.pv.WebPresenter;
import cn.seltazo.video.utils.YLogger;

public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {

    @BindView(R.id.webview) WebView                webView = null;
    @BindView(R.id.progress) ProgressBar           progressBar = null;
    @BindView(R.id.title) TextView                 titleValue;
    YLogger logger = YLogger.getLogger(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {

        // The launcher must put the page address under the key "url".
        String url = getIntent().getStringExtra("url");

        loadUrl(url);

    }

    @Override
    protected void initView() {

        //--------init webView
        ButterKnife.bind(this);

        //那么系统将会执行默认的op,去加载请求去的URL
        //WebViewClient就是帮助WebView去处理一些页面控制和请求通知的
        //能够监听处理各种通知 请求等事件。
        webView.setWebViewClient(new WebViewClient() {

        });

        //------拦截后退键
        webView.setOnKeyListener(new View.OnKeyListener() {
            // Only a back-key press with page history is consumed. Every other key, and back on
            // the first page, returns false and falls through to the activity's normal handling.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //是否有按键响应，如果事件的状态是按键按下(KeyEvent.ACTION_DOWN)。
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //是否是返回键响应状态，如果是，
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        //就退出到前一个页面
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        webView.getSettings().setAppCacheEnabled(true); //设置是否启用应用缓存 WebView 使用 HTML5 的应用缓存功能。
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Example: 0 sets the value without showing the bar, 40 shows it at 40, and 99 or
                // 100 sets the value and then hides it. INVISIBLE keeps the bar's layout space.
                progressBar.setProgress(newProgress);
                if(newProgress!=0) progressBar.setVisibility(View.VISIBLE);

                if( newProgress >= 99 ){
                    progressBar.setVisibility(View.INVISIBLE);
                }

                logger.debug("webView progress", newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Null or empty titles are ignored, so the previous title stays on screen.
                if( !TextUtils.isEmpty(title) ){
                    titleValue.setText(title);
                }

            }

        });

    }

    @Override
    protected WebPresenter loadPresenter() {
        return new WebPresenter();
    }

    @Override
    public void loadUrl(String url) {
        // Both initData and the WebContract.View contract use this entry point.
        webView.loadUrl(url);
    }

}
