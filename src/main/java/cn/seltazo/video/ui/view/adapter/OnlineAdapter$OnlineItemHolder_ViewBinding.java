/*
 * Wires the two text views of an online row holder from its inflated item view and later clears
 * them. The constructor runs during ButterKnife.bind, and unbind drops the holder reference so it
 * cannot be called twice.
 */
package cn.seltazo.video.ui.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.seltazo.video.R;

public class OnlineAdapter$OnlineItemHolder_ViewBinding implements Unbinder {
    private OnlineAdapter.OnlineItemHolder target;

    public OnlineAdapter$OnlineItemHolder_ViewBinding(OnlineAdapter.OnlineItemHolder target, View source) {
        this.target = target;

        // Optional lookup yields null instead of throwing when the layout lacks the id.
        target.unGetterValue = Utils.findOptionalViewAsType(source, R.id.online_item_un_getter, "field 'unGetterValue'", TextView.class);
        target.getterValue = Utils.findOptionalViewAsType(source, R.id.online_item_getter, "field 'getterValue'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineAdapter.OnlineItemHolder target = this.target;
        // A second unbind call fails here, since the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unGetterValue = null;
        target.getterValue = null;
    }
}
