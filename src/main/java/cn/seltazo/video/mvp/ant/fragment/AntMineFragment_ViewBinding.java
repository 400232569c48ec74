/*
 * Wires click listeners on the ll_1 and ll_2 rows to AntMineFragment.onClick and keeps the row
 * views so unbind can remove those listeners.
 */
package cn.seltazo.video.mvp.ant.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class AntMineFragment_ViewBinding implements Unbinder {
  private AntMineFragment target;

  private View llView1;

  private View llView2;

  public AntMineFragment_ViewBinding(AntMineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    llView1 = view;
    // Debounced, so rapid repeat taps are ignored until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which onClick tells apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    llView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment.
    llView1.setOnClickListener(null);
    llView1 = null;
    llView2.setOnClickListener(null);
    llView2 = null;
  }
}
