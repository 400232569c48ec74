/*
 * Base for dialogs built from the layout id returned by contentView(). An init overload creates
 * the DialogHelper for an activity or a fragment's activity, and show and dismiss then drive that
 * helper. Dismissing calls the optional dismiss listener first and then drops the helper, so init
 * must run again before the dialog can be shown again. Clicks passed to onClick reach a listener
 * set with setOnClickListener.
 */
package cn.seltazo.video.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.seltazo.video.R;
import cn.seltazo.video.ui.dialog.DialogHelper;
import cn.seltazo.video.utils.YLogger;

public abstract class BaseDialog {
    DialogHelper mHelper = null;
    public YLogger logger = YLogger.getLogger(this);
    private DialogInterface.OnDismissListener dismissListener;
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShow(){
        return mHelper!=null && mHelper.getDialog()!=null && mHelper.getDialog().isShowing();
    }

    public void init(Activity activity,Object listener){
        // The other init overloads pass the dialog itself as the listener.
        mHelper = DialogHelper.solo().create(activity, listener, contentView());
    }
    public void showLoading(){
        mHelper.showLoading();
    }
    public void hideLoading(){
        if (mHelper != null)
            mHelper.hideLoading();
    }
    public BaseDialog init(Activity activity){
        init(activity,this);
        return this;
    }

    public Dialog getDialog(){
        return mHelper != null ? mHelper.getDialog() : null;
    }

    public View getView(){
        return mHelper != null ? mHelper.getView() : null;
    }

    public BaseDialog init(Fragment fragment){
        init(fragment.getActivity(), this);
        return this;
    }

    public void show(){
        // Does nothing before init or after a dismiss has cleared the helper.
        if(mHelper == null) return;
        mHelper.show();
    }
    public void dismiss(){
        try {
            // Only a dialog that is showing gets dismissed; every other call returns at once.
            if(mHelper == null || mHelper.getDialog() == null || !mHelper.getDialog().isShowing()) return;
            // The listener is called here, with the dialog, before the helper closes it.
            if (dismissListener!=null)
                dismissListener.onDismiss(mHelper.getDialog());
            mHelper.dismiss();
            // With the helper cleared, isShow, getDialog and getView all report nothing until init
            // is called again.
            mHelper = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public abstract int contentView();

    public void onClick(View view) {
        if (mOnClick != null) {
            mOnClick.onClick(view);
        }
    }

    private View.OnClickListener mOnClick;

    public void setOnClickListener(View.OnClickListener onClick) {
        mOnClick = onClick;
    }
    public void onActionClick(View view){
        // Both the close id and the main button id dismiss; any other id is ignored.
        switch (view.getId()){
            case R.id.dialog_close:
            case R.id.dialog_main_btn:
                dismiss();
                break;
        }

    }
}
