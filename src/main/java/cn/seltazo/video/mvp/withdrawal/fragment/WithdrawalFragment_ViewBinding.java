/*
 * Wires the fragment's fields to views found by id in the given root and attaches debounced
 * listeners that forward clicks from four views to the fragment's onClick. The clickable views are
 * kept in fields so unbind can detach their listeners. unbind nulls every bound field and may be
 * called only once.
 */
package cn.seltazo.video.mvp.withdrawal.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  private WithdrawalFragment target;

  /**
   * The four click-source fields are held only so unbind can remove their listeners.
   */
  private View moneyDayRewardsView;

  private View money3View;

  private View layoutLl3View;

  private View withdrawalDescView;

  public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.withdrawal_grid, "field 'grid'", GridView.class);
    // The same id is also the SimpleAdapter target in the grid item layout, but there it is looked
    // up inside each item view, so the two do not clash.
    target.balanceValue = Utils.findRequiredViewAsType(source, R.id.money, "field 'balanceValue'", TextView.class);
    // These lookups pass no type, so the fields may be any View subclass.
    target.dayRewardsAnim = Utils.findRequiredView(source, R.id.money_day_rewards_anim, "field 'dayRewardsAnim'");
    target.money3Anim = Utils.findRequiredView(source, R.id.money_3_anim, "field 'money3Anim'");
    target.withdrawalLayout30 = Utils.findRequiredView(source, R.id.layout_cl_2, "field 'withdrawalLayout30'");
    target.withdrawalLayoutDayRewards = Utils.findRequiredView(source, R.id.layout_cl_3, "field 'withdrawalLayoutDayRewards'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.goldBalanceValue = Utils.findRequiredViewAsType(source, R.id.gold_money, "field 'goldBalanceValue'", TextView.class);
    View view;
    // Each click view is looked up as required, so a layout missing one of these ids fails here
    // rather than at click time.
    view = Utils.findRequiredView(source, R.id.money_day_rewards, "method 'onClick'");
    moneyDayRewardsView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a
    // withdrawal button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_3, "method 'onClick'");
    money3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ll_3, "method 'onClick'");
    layoutLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_desc, "method 'onClick'");
    withdrawalDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
    target.balanceValue = null;
    target.dayRewardsAnim = null;
    target.money3Anim = null;
    target.withdrawalLayout30 = null;
    target.withdrawalLayoutDayRewards = null;
    target.scrollView = null;
    target.swipeRefreshView = null;
    target.goldBalanceValue = null;

    // Listeners are removed because each one holds the target captured by the constructor.
    moneyDayRewardsView.setOnClickListener(null);
    moneyDayRewardsView = null;
    money3View.setOnClickListener(null);
    money3View = null;
    layoutLl3View.setOnClickListener(null);
    layoutLl3View = null;
    withdrawalDescView.setOnClickListener(null);
    withdrawalDescView = null;
  }
}
