/*
 * Binds MainActivity's tabs field to the main_tabs view and clears it again on unbind.
 */
package cn.seltazo.video.mvp.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Without an explicit source, views are looked up from the window's decor view.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Optional lookup: a layout without main_tabs leaves tabs null instead of failing.
    target.tabs = Utils.findOptionalViewAsType(source, R.id.main_tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
  }
}
