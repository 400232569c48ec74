/*
 * Binds AntHomeFragment's gauge and two buttons from a given root view and nulls those fields on
 * unbind.
 */
package cn.seltazo.video.mvp.ant.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.view.DashboardView2;

public class AntHomeFragment_ViewBinding implements Unbinder {
  private AntHomeFragment target;

  public AntHomeFragment_ViewBinding(AntHomeFragment target, View source) {
    this.target = target;

    // Required lookups: a layout missing any of these ids fails at bind time rather than leaving a
    // null field.
    target.progress = Utils.findRequiredViewAsType(source, R.id.task_progress, "field 'progress'", DashboardView2.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.activity_main_btn2, "field 'sign'", TextView.class);
    target.mainBtn = Utils.findRequiredViewAsType(source, R.id.activity_main_btn, "field 'mainBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AntHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.progress = null;
    target.sign = null;
    target.mainBtn = null;
  }
}
