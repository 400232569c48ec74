/*
 * Builds the app's standard dialogs on the TransparentDialog style: two consent dialogs whose text
 * has clickable links to the user agreement and privacy policy URLs, a full-screen blocking
 * progress dialog, and a scrolling withdrawal note with a close button. Each method inflates a
 * layout, wires it up and returns the Dialog. All of them except showProgress also show it, and
 * every dialog ignores the back key and touches outside it.
 */
package cn.seltazo.video.ui.dialog.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.seltazo.video.R;
import cn.seltazo.video.utils.IntentUtils;

import java.text.MessageFormat;

public class DialogUtils {


    /**
     * 协议和政策
     */
    public static Dialog showPolicyDialogTwo(Activity context, View.OnClickListener listener) {
        // Both URLs come from string resources and are captured by the click spans below.
        String privacyPolicy = context.getResources().getString(R.string.url_privacy_policy);
        String userPolicy = context.getResources().getString(R.string.url_user_policy);
        String policy = "根据国家规定，需同意协议内容方可进入应用，您可以通过阅读完整版{0}和{1}解详细信息。\n如您同意，请点击“同意”开始接受我们的服务。";
        // MessageFormat puts the bracketed labels at {0} and {1}; the template has no ASCII
        // apostrophes, which MessageFormat would treat as quote marks.
        policy = MessageFormat.format(policy, "《用户协议》", "《隐私政策》");

        int userPolicyIndex = policy.indexOf("《用户协议》");
        // 6 is the length of each bracketed label (two brackets plus four characters), so a label
        // found at index 30 is spanned over [30, 36). If a label were missing, indexOf would
        // return -1 and setSpan would throw.
        int userPolicyEndIndex = userPolicyIndex + 6;
        int privatePolicyIndex = policy.indexOf("《隐私政策》");
        int privatePolicyEndIndex = privatePolicyIndex + 6;
        final SpannableString str = new SpannableString(policy);
        // Tapping the label opens the URL through IntentUtils.web; the span only receives taps
        // because LinkMovementMethod is set on the TextView below.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentUtils.web(userPolicy);
            }
        }, userPolicyIndex, userPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opaque blue over the same range, so the link text stands out.
        str.setSpan(new ForegroundColorSpan(0xFF33A3DC), userPolicyIndex, userPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentUtils.web(privacyPolicy);
            }
        }, privatePolicyIndex, privatePolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(0xFF33A3DC), privatePolicyIndex, privatePolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        View view = View.inflate(context, R.layout.dialog_policy, null);
        // Both buttons share one listener, which has to tell them apart by view id. Nothing here
        // dismisses the dialog, so the listener must use the returned dialog to close it.
        view.findViewById(R.id.dialog_policy_btn_cancel).setOnClickListener(listener);
        ((TextView) view.findViewById(R.id.dialog_policy_btn_cancel)).setText("不同意（退出APP）");
        view.findViewById(R.id.dialog_policy_btn_confirm).setOnClickListener(listener);
        TextView tips = view.findViewById(R.id.dialog_policy_text);
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(str);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, the two buttons are the only way out of the dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }


    /**
     * 协议和政策
     */
    public static Dialog showPolicyDialog(Activity context, View.OnClickListener listener) {
        String privacyPolicy = context.getResources().getString(R.string.url_privacy_policy);
        String userPolicy = context.getResources().getString(R.string.url_user_policy);
        // {0} takes the app name, and {1} and {2} take the bracketed labels.
        String policy = "欢迎来到「{0}」!!\n\n为了更好地保护您的权益，在此为您介绍在服务的过程中我们将如何规范安全地收集、存储、保护、使用及对外提供您的信息，请您充分了解:请您在使用我们的服务前仔细阅读{1}及{2}。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。\n相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启;权限开启后，您还可以随时通过设备设置关闭权限:你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。";
        policy = MessageFormat.format(policy, context.getResources().getString(R.string.app_name), "《用户协议》", "《隐私政策》");

        int userPolicyIndex = policy.indexOf("《用户协议》");
        int userPolicyEndIndex = userPolicyIndex + 6;
        // The template also mentions the privacy policy without brackets; searching for the
        // bracketed label keeps the link on the inserted label only.
        int privatePolicyIndex = policy.indexOf("《隐私政策》");
        int privatePolicyEndIndex = privatePolicyIndex + 6;
        final SpannableString str = new SpannableString(policy);
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentUtils.web(userPolicy);
            }
        }, userPolicyIndex, userPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(0xFF33A3DC), userPolicyIndex, userPolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentUtils.web(privacyPolicy);
            }
        }, privatePolicyIndex, privatePolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(0xFF33A3DC), privatePolicyIndex, privatePolicyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        View view = View.inflate(context, R.layout.dialog_policy, null);
        // Unlike in showPolicyDialogTwo, the cancel button keeps its text from the layout.
        view.findViewById(R.id.dialog_policy_btn_cancel).setOnClickListener(listener);
        view.findViewById(R.id.dialog_policy_btn_confirm).setOnClickListener(listener);
        TextView tips = view.findViewById(R.id.dialog_policy_text);
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(str);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * The dialog is not shown here; the caller calls show() and dismiss() on the returned dialog.
     */
    public static Dialog showProgress(Activity context) {
        Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        View view = View.inflate(context, R.layout.dialog_block, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        // Clears the window decor's padding so the content can reach the screen edges.
        decorView.setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.NO_GRAVITY);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // FLAG_FULLSCREEN hides the status bar while the dialog is on top.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout and the attributes are both set to full screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        return dialog;
    }

    /**
     * 提现说明
     */
    public static Dialog showWithdrawalDesc(Activity context) {
        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        View view = View.inflate(context, R.layout.dialog_withdrawal_info, null);
        ((TextView) view.findViewById(R.id.dialog_main_text)).setMovementMethod(ScrollingMovementMethod.getInstance());
        // The close button is the only way to dismiss this dialog, since back presses and outside
        // touches are turned off below.
        view.findViewById(R.id.dialog_main_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

}
