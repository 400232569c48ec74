/*
 * Looks up the activity's three bound views by id in a given root and assigns them to its fields,
 * then clears them again on unbind.
 */
package cn.seltazo.video.mvp.withdrawal.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class WithdrawalGoldActivity_ViewBinding implements Unbinder {
  private WithdrawalGoldActivity target;

  public WithdrawalGoldActivity_ViewBinding(WithdrawalGoldActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalGoldActivity_ViewBinding(WithdrawalGoldActivity target, View source) {
    this.target = target;

    target.grid = Utils.findRequiredViewAsType(source, R.id.withdrawal_gold_grid, "field 'grid'", GridView.class);
    target.goldMoneyValue = Utils.findRequiredViewAsType(source, R.id.gold_money, "field 'goldMoneyValue'", TextView.class);
    target.goldMoneyDescValue = Utils.findRequiredViewAsType(source, R.id.gold_money_desc, "field 'goldMoneyDescValue'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalGoldActivity target = this.target;
    // A second unbind fails fast because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid = null;
    target.goldMoneyValue = null;
    target.goldMoneyDescValue = null;
  }
}
