/*
 * Shows and hides overlay views on an activity's content FrameLayout, keyed by layout id. showView
 * inflates the layout through ViewUtils.toView, tags it with the id, binds the activity's
 * ButterKnife fields to it and adds it. hideView finds the view by that tag, removes it and
 * unbinds it. The static map keeps one Unbinder per id across all activities.
 */
package cn.seltazo.video.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.LinkedHashMap;
import java.util.Map;

public class FloatHelper {

    private static Map<Integer, Unbinder> unBinders = new LinkedHashMap<>();

    public static void showView(Activity activity, int viewId) {
        FrameLayout top = activity.findViewById(android.R.id.content);
        // A repeat call for a layout that is still attached does nothing, so each content view
        // holds at most one copy per id.
        if (unBinders.containsKey(viewId) && top.findViewWithTag(viewId) != null) {
            return;
        }
        View resView = ViewUtils.toView(activity, viewId);
        resView.setTag(viewId);
        unBinders.put(viewId, ButterKnife.bind(activity, resView));
        top.addView(resView);
    }

    public static void hideView(Activity activity, int viewId) {
        if (!unBinders.containsKey(viewId)) {
            return;
        }
        FrameLayout top = activity.findViewById(android.R.id.content);
        View resView = top.findViewWithTag(viewId);
        if (resView != null) {
            top.removeView(resView);
            unBinders.remove(viewId).unbind();
        }
    }
}
