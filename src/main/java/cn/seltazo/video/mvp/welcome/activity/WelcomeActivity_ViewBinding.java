/*
 * Connects WelcomeActivity to its views the ButterKnife way. The constructor looks up the required
 * splash container and progress bar, and attaches debouncing click listeners to the two policy
 * buttons only when they exist under the given root. unbind clears all of this once.
 */
package cn.seltazo.video.mvp.welcome.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view7f0800c5;

  private View view7f0800c4;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of the wrong type.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.welcome_splash, "field 'mSplashContainer'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.welcome_progress, "field 'progressBar'", ProgressBar.class);
    // The policy buttons are optional. A null lookup leaves the field null, and unbind then skips
    // that button.
    view = source.findViewById(R.id.dialog_policy_btn_confirm);
    if (view != null) {
      view7f0800c5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.dialog_policy_btn_cancel);
    if (view != null) {
      view7f0800c4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws. Clearing target first marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.progressBar = null;

    if (view7f0800c5 != null) {
      view7f0800c5.setOnClickListener(null);
      view7f0800c5 = null;
    }
    if (view7f0800c4 != null) {
      view7f0800c4.setOnClickListener(null);
      view7f0800c4 = null;
    }
  }
}
