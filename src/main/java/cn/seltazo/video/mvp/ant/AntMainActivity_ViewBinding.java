/*
 * Binds AntMainActivity's tabs field to the main_tabs view and clears it on unbind.
 */
package cn.seltazo.video.mvp.ant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

import com.google.android.material.tabs.TabLayout;

public class AntMainActivity_ViewBinding implements Unbinder {
  private AntMainActivity target;

  public AntMainActivity_ViewBinding(AntMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AntMainActivity_ViewBinding(AntMainActivity target, View source) {
    this.target = target;

    // An optional lookup leaves tabs null when main_tabs is absent, so the layout must still
    // provide it, since AntMainActivity.initView adds a listener to tabs directly.
    target.tabs = Utils.findOptionalViewAsType(source, R.id.main_tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AntMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
  }
}
