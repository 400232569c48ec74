/*
 * Binds WebFragment's three view fields from a given root view and clears them on unbind. Every id
 * is required, so a missing view fails at construction, and a second unbind throws.
 */
package cn.seltazo.video.mvp.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * The root is passed in explicitly, and WebFragment supplies getView() from initView.
   */
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.titleValue = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleValue'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind hits the check above and throws.
    this.target = null;

    target.webView = null;
    target.titleValue = null;
    target.progressBar = null;
  }
}
