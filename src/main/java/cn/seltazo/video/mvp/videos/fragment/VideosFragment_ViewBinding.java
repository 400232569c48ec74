/*
 * Binds VideosFragment's annotated fields to views found under a root view and routes the two
 * click ids to the fragment's onClick; unbind undoes all of it. The constructor must run before
 * the fragment reads any field. unbind may run only once, because it throws once the target is
 * already cleared.
 */
package cn.seltazo.video.mvp.videos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class VideosFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and then used as the marker that the bindings are already cleared.
   */
  private VideosFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View rewardsTimerLayoutView;

  private View testBtnView;

  public VideosFragment_ViewBinding(final VideosFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.rewardTimerProgress = Utils.findRequiredViewAsType(source, R.id.rewards_timer_pb_progress, "field 'rewardTimerProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rewards_timer_layout, "field 'rewardTimerLayout'");
    target.rewardTimerLayout = Utils.castView(view, R.id.rewards_timer_layout, "field 'rewardTimerLayout'", ViewGroup.class);
    rewardsTimerLayoutView = view;
    // A debouncing listener drops repeat taps that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loopText = Utils.findRequiredViewAsType(source, R.id.rewards_timer_pb_loop_text, "field 'loopText'", TextView.class);
    target.userRedBagValue = Utils.findRequiredViewAsType(source, R.id.videos_header_red_bag_value, "field 'userRedBagValue'", TextView.class);
    target.userGoldValue = Utils.findRequiredViewAsType(source, R.id.videos_header_gold_value, "field 'userGoldValue'", TextView.class);
    // test_btn_1 is looked up optionally. When it is absent no listener is set and testBtnView
    // stays null, which unbind checks for.
    view = source.findViewById(R.id.test_btn_1);
    if (view != null) {
      testBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    VideosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.rewardTimerProgress = null;
    target.rewardTimerLayout = null;
    target.loopText = null;
    target.userRedBagValue = null;
    target.userGoldValue = null;

    // The constructor always sets this view (it was a required lookup), so it needs no null check,
    // unlike testBtnView.
    rewardsTimerLayoutView.setOnClickListener(null);
    rewardsTimerLayoutView = null;
    if (testBtnView != null) {
      testBtnView.setOnClickListener(null);
      testBtnView = null;
    }
  }
}
