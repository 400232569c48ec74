/*
 * Binds the task fragment's views and click handlers from an inflated layout, and later releases
 * them. The constructor looks up each view by resource id, stores it in the matching fragment
 * field, and routes every clickable view to the fragment's single onClick method. Clickable views
 * are also kept in this object's own fields so unbind can remove their listeners. unbind clears
 * the fragment's fields and listeners and may be called only once per binding.
 */
package cn.seltazo.video.mvp.task.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.view.DashboardView2;

public class TaskFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound; unbind sets it to null, and that null value is how a repeated
     * unbind is detected.
     */
    private TaskFragment target;
    /**
     * This field and the seven after it hold every view that gets a click listener, so unbind can
     * detach each one. The main button and withdrawal views are held only here, not in the
     * fragment.
     */
    private View viewLotteryMainBtn;
    private View viewOnlineEndLayout;
    private View viewGoldCoin1;
    private View viewGoldCoin2;
    private View viewGoldCoin3;
    private View viewGoldRedBag;
    private View viewMainBtn;
    private View viewWithdrawal;

    public TaskFragment_ViewBinding(final TaskFragment taskFragment, View view) {
        this.target = taskFragment;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has another type. The quoted string names the field in that error message.
        taskFragment.dashboardView = Utils.findRequiredViewAsType(view, R.id.task_progress, "field 'dashboardView'", DashboardView2.class);
        taskFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.layout_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        taskFragment.balanceValue = Utils.findRequiredViewAsType(view, R.id.task_balance, "field 'balanceValue'", TextView.class);
        // The lottery button is fetched once as a plain View to attach the listener, then cast to
        // TextView for the fragment field. Both references point to the same view.
        View guageView = Utils.findRequiredView(view, R.id.task_card_lottery_main_btn, "method 'onClick'");
        taskFragment.lotteryMainBtn = Utils.castView(guageView, R.id.task_card_lottery_main_btn, "field 'lotteryMainBtn'", TextView.class);
        viewLotteryMainBtn = guageView;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been dispatched. Every listener in this constructor calls the same onClick, so
        // the fragment must tell the views apart, for example by view id.
        guageView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });
        // Unlike the required lookups, findOptionalViewAsType returns null when the id is absent,
        // so the fragment must allow these two fields to be null.
        taskFragment.lotteryIssueValue = Utils.findOptionalViewAsType(view, R.id.task_card_lottery_issue, "field 'lotteryIssueValue'", TextView.class);
        taskFragment.lotteryTitle = Utils.findOptionalViewAsType(view, R.id.task_card_lottery_title, "field 'lotteryTitle'", TextView.class);
        // Stored as a plain View with no cast, so any view type is accepted at this id.
        taskFragment.lotteryLayout = Utils.findRequiredView(view, R.id.task_card_lottery_layout, "field 'lotteryLayout'");
        taskFragment.lotteryText = Utils.findRequiredViewAsType(view, R.id.task_card_text, "field 'lotteryText'", TextView.class);
        taskFragment.lotteryCountdownText = Utils.findRequiredViewAsType(view, R.id.task_card_lottery_countdown_text, "field 'lotteryCountdownText'", TextView.class);

        taskFragment.onlineRecyclerView = Utils.findRequiredViewAsType(view, R.id.task_card_online_recyclerView, "field 'onlineRecyclerView'", RecyclerView.class);
        // onlineEndLayout is also a plain View, so the same object serves as both the fragment
        // field and the listener target.
        View endView = Utils.findRequiredView(view, R.id.task_card_online_end_layout, "field 'onlineEndLayout' and method 'onClick'");
        taskFragment.onlineEndLayout = endView;
        viewOnlineEndLayout = endView;
        endView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });
        taskFragment.onlineIssueValue = Utils.findRequiredViewAsType(view, R.id.task_card_online_issue, "field 'onlineIssueValue'", TextView.class);
        // The three gold coins and the red bag must be ViewGroups in the layout; castView throws
        // if the view at the id has another type.
        View coin1View = Utils.findRequiredView(view, R.id.task_gold_coin_1, "field 'goldCoin1View' and method 'onClick'");
        taskFragment.goldCoin1View = Utils.castView(coin1View, R.id.task_gold_coin_1, "field 'goldCoin1View'", ViewGroup.class);
        viewGoldCoin1 = coin1View;
        coin1View.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });
        View coin2View = Utils.findRequiredView(view, R.id.task_gold_coin_2, "field 'goldCoin2View' and method 'onClick'");
        taskFragment.goldCoin2View = Utils.castView(coin2View, R.id.task_gold_coin_2, "field 'goldCoin2View'", ViewGroup.class);
        viewGoldCoin2 = coin2View;
        coin2View.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });
        View coin3View = Utils.findRequiredView(view, R.id.task_gold_coin_3, "field 'goldCoin3View' and method 'onClick'");
        taskFragment.goldCoin3View = Utils.castView(coin3View, R.id.task_gold_coin_3, "field 'goldCoin3View'", ViewGroup.class);
        viewGoldCoin3 = coin3View;
        coin3View.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });
        View redBagView = Utils.findRequiredView(view, R.id.task_gold_red_bag, "field 'goldRedBagView' and method 'onClick'");
        taskFragment.goldRedBagView = Utils.castView(redBagView, R.id.task_gold_red_bag, "field 'goldRedBagView'", ViewGroup.class);
        viewGoldRedBag = redBagView;
        redBagView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });

        // Only a listener is attached here; clicks from this view and the withdrawal view reach
        // onClick, but the fragment keeps no field for either.
        View startTakingView = Utils.findRequiredView(view, R.id.task_tv_main_btn, "method 'onClick'");
        viewMainBtn = startTakingView;
        startTakingView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });
        View withdrawalView = Utils.findRequiredView(view, R.id.task_withdrawal, "method 'onClick'");
        viewWithdrawal = withdrawalView;
        withdrawalView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                taskFragment.onClick(view);
            }
        });
    }

    /**
     * Reverses the constructor: it nulls the fragment's view fields, then detaches and drops each
     * click listener.
     */
    public void unbind() {
        TaskFragment taskFragment = this.target;
        if (taskFragment == null) {
            // A second unbind, or any unbind after the first, lands here because target was
            // cleared the first time.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first ensures that any later call takes the exception branch above.
            this.target = null;
            taskFragment.dashboardView = null;
            taskFragment.refreshLayout = null;
            taskFragment.balanceValue = null;
            taskFragment.lotteryMainBtn = null;
            taskFragment.lotteryIssueValue = null;
            taskFragment.lotteryTitle = null;
            taskFragment.lotteryLayout = null;
            taskFragment.lotteryText = null;
            taskFragment.lotteryCountdownText = null;

            taskFragment.onlineRecyclerView = null;
            taskFragment.onlineEndLayout = null;
            taskFragment.onlineIssueValue = null;
            taskFragment.goldCoin1View = null;
            taskFragment.goldCoin2View = null;
            taskFragment.goldCoin3View = null;
            taskFragment.goldRedBagView = null;
            // Removing the listeners stops the views from calling into the fragment after unbind,
            // even if the views themselves stay alive.
            this.viewLotteryMainBtn.setOnClickListener(null);
            this.viewLotteryMainBtn = null;
            this.viewOnlineEndLayout.setOnClickListener(null);
            this.viewOnlineEndLayout = null;
            this.viewGoldCoin1.setOnClickListener(null);
            this.viewGoldCoin1 = null;
            this.viewGoldCoin2.setOnClickListener(null);
            this.viewGoldCoin2 = null;
            this.viewGoldCoin3.setOnClickListener(null);
            this.viewGoldCoin3 = null;
            this.viewGoldRedBag.setOnClickListener(null);
            this.viewGoldRedBag = null;
            this.viewMainBtn.setOnClickListener(null);
            this.viewMainBtn = null;
            this.viewWithdrawal.setOnClickListener(null);
            this.viewWithdrawal = null;
        }
    }
}
