/*
 * Binds AntCheckActivity's progress field to the task_progress view and clears it again on unbind.
 */
package cn.seltazo.video.mvp.ant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.view.DashboardView2;

public class AntCheckActivity_ViewBinding implements Unbinder {
  private AntCheckActivity target;

  public AntCheckActivity_ViewBinding(AntCheckActivity target) {
    // With no explicit root, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AntCheckActivity_ViewBinding(AntCheckActivity target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.task_progress, "field 'progress'", DashboardView2.class);
  }

  @Override
  public void unbind() {
    AntCheckActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
