/*
 * Connects a BaseRewardsDialog to its inflated view. The constructor looks up each optional view
 * by id, stores it in the dialog's fields, and routes clicks on the main and close buttons to the
 * dialog's onClick through debouncing listeners. A view missing from the layout leaves its field
 * null instead of failing. unbind reverses all of this and may run only once per binding.
 */
package cn.seltazo.video.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class BaseRewardsDialog_ViewBinding implements Unbinder {
    private BaseRewardsDialog target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View closeButtonClickView;

    private View mainButtonClickView;

    @UiThread
    public BaseRewardsDialog_ViewBinding(final BaseRewardsDialog target, View source) {
        this.target = target;
        target.mainBtnTip = Utils.findOptionalViewAsType(source, R.id.dialog_main_btn_tip, "field 'mainBtnTip'", TextView.class);
        target.titleValue= Utils.findOptionalViewAsType(source, R.id.dialog_main_title, "field 'titleValue'", TextView.class);
        target.title2Value = Utils.findOptionalViewAsType(source, R.id.dialog_main_title2, "field 'title2Value'", TextView.class);
        // A plain lookup lets mainButton be any View; show checks its type before it sets text or
        // an icon.
        View view = source.findViewById(R.id.dialog_main_btn);
        target.mainButton =  view;
        if (view!=null) {
            mainButtonClickView = view;
            // The debouncing listener drops a second click that arrives before the first has been
            // handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.mainTipValue = Utils.findOptionalViewAsType(source,R.id.dialog_main_tip, "field 'mainTipValue'", TextView.class);
        target.moneyTopValue = source.findViewById(R.id.dialog_main_money_top);
        target.backgroundAnim = source.findViewById(R.id.dialog_main_bg_anim);
        // The close view is only wired for clicks here; show looks it up again into closeView by
        // closeViewId.
        view = source.findViewById(R.id.dialog_close);
        if (view!=null) {
            closeButtonClickView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRewardsDialog target = this.target;
        // A second unbind throws IllegalStateException because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainBtnTip = null;
        target.titleValue = null;
        target.title2Value = null;
        target.mainButton = null;
        target.mainTipValue = null;
        target.moneyTopValue = null;
        target.backgroundAnim = null;

        if (mainButtonClickView!=null) {
            mainButtonClickView.setOnClickListener(null);
            mainButtonClickView = null;
        }
        if (closeButtonClickView!=null) {
            closeButtonClickView.setOnClickListener(null);
            closeButtonClickView = null;
        }
    }
}
