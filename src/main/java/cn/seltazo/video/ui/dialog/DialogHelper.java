/*
 * Builds full-screen dialogs that cannot be cancelled, from a layout resource. A touch-blocking
 * loading overlay sits above the content, and a target object's ButterKnife fields and click
 * handlers are bound to both. Helpers come fresh from helper() or solo(), or from binder(), which
 * keeps one helper per argument-derived key in a static map. A helper holds one dialog at a time:
 * show() closes and unbinds the earlier one before create() builds the next. dismiss() or hide()
 * releases the bindings.
 */
package cn.seltazo.video.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.ViewUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class DialogHelper {

    public final static Object DIALOG_POLICY ="dialog_policy";
    public final static Object DIALOG_TIMER_REWARDS ="dialog_timer_rewards";
    /**
     * Static and never pruned, so every helper obtained through binder stays reachable, with its
     * last view, until the process ends.
     */
    private static Map<String, DialogHelper> binders = new LinkedHashMap<>();

    public static DialogHelper helper() {

        return new DialogHelper();
    }

    public static DialogHelper binder(Object... args) {

        // Strings are appended as they are and other arguments by hashCode, joined with
        // underscores; binder(DIALOG_POLICY, activity) yields "dialog_policy_" followed by the
        // activity's hash code. A null argument throws NullPointerException.
        String key = "";
        for (int i = 0; i < args.length; i++) {

            if (args[i] instanceof String) {

                key += args[i];
            } else {

                key += args[i].hashCode();
            }
            if (i + 1 < args.length) {

                key += "_";
            }
        }
        DialogHelper helper = binders.get(key);

        // The same key returns the same helper, so repeated callers share its dialog and a new
        // show replaces the old one.
        if (helper == null) {

            helper = helper();

            binders.put(key, helper);
        }
        return helper;
    }

    public static DialogHelper solo() {

        return helper();
    }

    private Unbinder unbinder;
    private Dialog dialog;
    private View view;
    private View loading;

    public void showLoading() {
        if (loading != null) {

            loading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loading != null) {

            loading.setVisibility(View.GONE);
        }
    }

    public DialogHelper create(Activity activity, Object target, int id) {

        view = ViewUtils.toView(activity, id);

        // The overlay comes from R.layout.dialog_block and starts hidden; showLoading and
        // hideLoading only toggle its visibility and do nothing before create has run.
        loading = ViewUtils.toView(activity, R.layout.dialog_block);

        // The loading overlay swallows all touches while visible
        loading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        loading.setClickable(true);
        hideLoading();

        FrameLayout content = new FrameLayout(activity);

        // The content is added first and the overlay second, so the overlay draws on top and gets
        // touches first.
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(loading, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Binding to the FrameLayout rather than the layout alone lets the target's bindings
        // resolve ids in both the content and the overlay.
        unbinder = ButterKnife.bind(target, content);
        dialog = new Dialog(activity, R.style.TransparentDialog);
        // Neither outside touches nor the back key close the dialog, so it closes only through
        // dismiss or hide.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(content, params);
        Window w = dialog.getWindow();

        //设置窗口和整个桌面的间隙
        w.getDecorView().setPadding(0, 0, 0, 0);
        w.setGravity(Gravity.NO_GRAVITY);
        w.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        // Together with the matching layout size and attributes, the window fills the whole screen
        // and hides the status bar.
        w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //设置窗口参数
        WindowManager.LayoutParams wl = w.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(wl);

        return this;
    }

    /**
     * The activity is also the bind target, so its own annotated fields receive the dialog's
     * views.
     */
    public void show(Activity activity, int id) {

        show(activity, activity, id);
    }

    public void show(Activity activity, Object target, int id) {

        // A dialog from an earlier show is closed and unbound first.
        dismiss();
        create(activity, target, id);
        dialog.show();
    }

    public void hide(Activity activity){

        try{
            // A finishing activity skips the dismiss and unbind, yet the references are still
            // dropped, so a later dismiss does not try again; exceptions are only printed.
            if(activity != null && !activity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();

                    unbinder.unbind();
                }
            }
            dialog = null;
            unbinder = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Re-shows the dialog built by the last create; before any create, dialog is null and this
     * throws.
     */
    public void show() {

        dialog.show();
    }

    public void dismiss() {

        try{
            if (dialog != null) {
                dialog.dismiss();
                unbinder.unbind();
                dialog = null;
            }
            unbinder = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Dialog getDialog() {

        return dialog;
    }

    public View getView() {

        return view;
    }
}
