/*
 * Starts one-off or looping animations on views and TextViews. Each method builds its animator,
 * sets the duration, interpolator and repeat, and starts it at once without returning it, so
 * callers cannot cancel an animation through this class. The property animators (ObjectAnimator,
 * ValueAnimator, AnimatorSet) change real view properties such as translation, scale and rotation.
 * tran and rotate use legacy view Animations, which only move what is drawn. The numberTo
 * overloads count a TextView from the number it currently shows up to a target, so its text must
 * already hold a plain number.
 */
package cn.seltazo.video.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画工具类
 */
public class AnimUtils {

    /**
     * 震动
     *
     * @param view     视图
     * @param duration 时长
     */
    public static void shake(View view, int duration) {
        // CycleInterpolator(4) turns progress into a sine wave with four full periods, so
        // translationX runs 0 + 8·sin(...). The view swings between -8 and +8 pixels four times
        // and ends back at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X.getName(), 0, 8);
        animator.setDuration(duration);
        animator.setInterpolator(new CycleInterpolator(4));
        animator.start();
    }

    /**
     * 循环缩放效果
     *
     * @param view 视图
     */
    public static void zoom(View view) {
        // The set's 1300 ms duration overrides the children's durations, and its interpolator is
        // passed down to them, so X and Y scale in step.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 1.1F, 1.0F);
        // A repeat count of 1000 means 1001 plays of 1.0 → 1.1 → 1.0, about 1001 × 1.3 s, or
        // roughly 22 minutes.
        scaleX.setRepeatCount(1000);
        scaleX.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 1.1F, 1.0F);
        scaleY.setRepeatCount(1000);
        scaleY.setRepeatMode(ObjectAnimator.RESTART);
        animatorSet.setDuration(1300);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * 数字变化动画
     *
     * @param tvView   文本框
     * @param number   数字
     * @param dPattern 格式
     * @param timeLimt 时间
     */
    public static void numberTo(TextView tvView, double number, String dPattern, int timeLimt) {

        ValueAnimator valueAnimator;
        // The start value is parsed from the view's current text, so "12.5" works. Empty,
        // non-numeric or formatted text makes Float.valueOf throw NumberFormatException.
        valueAnimator = ValueAnimator.ofFloat(Float.valueOf(tvView.getText() + ""), Float.valueOf(number + ""));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float values = (Float) animation.getAnimatedValue();
                // Each frame formats the animated float with dPattern and renders the result as
                // HTML, so the pattern may carry markup. A later numberTo call on the same view
                // parses this displayed text as its start value.
                tvView.setText(Html.fromHtml(NumberUtils.format(values, dPattern)));
            }
        });
        valueAnimator.setDuration(timeLimt);
        // A factor of 1.5 gives a stronger ease-out than the default, so the count slows more
        // sharply near the target.
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        valueAnimator.start();

    }

    /**
     * 数字变化动画
     *
     * @param tvView   文本框
     * @param number   数字
     * @param dPattern 格式
     * @param timeLimt 时间
     */
    public static void numberTo(TextView tvView, int number, String dPattern, int timeLimt) {

        ValueAnimator valueAnimator;
        // Integer variant: the current text must be a whole number such as "42". Text like "4.2"
        // or "1,000" throws NumberFormatException.
        valueAnimator = ValueAnimator.ofInt(Integer.valueOf(tvView.getText() + ""), Integer.valueOf(number + ""));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer values = (Integer) animation.getAnimatedValue();
                tvView.setText(Html.fromHtml(NumberUtils.format(values.intValue(), dPattern)));
            }
        });
        valueAnimator.setDuration(timeLimt);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        valueAnimator.start();

    }


    /**
     * 数字变化动画
     *
     * @param isInt    true 按整数变化，false 按小数变化
     * @param tvView   文本框
     * @param number   目标数字
     * @param timeLimt 时间
     */
    public static void numberTo(boolean isInt, TextView tvView, double number, int timeLimt) {
        ValueAnimator valueAnimator;

        // isInt picks the animator type. false counts in floats shown through
        // NumberUtils.formatDouble; true counts in whole numbers shown as plain text.
        if (!isInt) {
            valueAnimator = ValueAnimator.ofFloat(Float.valueOf(tvView.getText() + ""), Float.valueOf(number + ""));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float values = (Float) animation.getAnimatedValue();
                    tvView.setText(NumberUtils.formatDouble(values) + "");
                }
            });
        } else {

            // The cast truncates the target toward zero, so 9.8 animates to 9 and -2.7 to -2.
            valueAnimator = ValueAnimator.ofInt(Integer.parseInt(tvView.getText().toString()), (int) number);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int values = (Integer) animation.getAnimatedValue();
                    tvView.setText(values + "");
                }
            });
        }

        valueAnimator.setDuration(timeLimt);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * 平移动画
     *
     * @param view
     * @param duration
     * @param fromYDelta
     * @param toYDelta
     * @param startOffset
     */
    public static void tran(View view, int duration, float fromYDelta, float toYDelta, int startOffset) {
        // X stays fixed at 0 absolute pixels. Y is measured in multiples of the view's own height,
        // so fromYDelta 1.0 to toYDelta 0 slides the view up from one height below into place.
        TranslateAnimation tranAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.RELATIVE_TO_SELF,
                fromYDelta,
                TranslateAnimation.RELATIVE_TO_SELF,
                toYDelta
        );

        tranAnim.setDuration(duration);
        if (startOffset != 0) {
            tranAnim.setStartOffset(startOffset);
        }
        tranAnim.setInterpolator(new AccelerateInterpolator());
        // Fill-after keeps the view drawn at toYDelta once the animation ends. It moves only the
        // drawing, not the layout position or touch area.
        tranAnim.setFillAfter(true);

        view.startAnimation(tranAnim);
    }

    /**
     * 旋转
     *
     * @param view
     */
    public static void rotate(View view) {

        // Pivot 0.5/0.5 relative to self is the view's centre, and 0 to -180 degrees is a
        // counter-clockwise half turn every 3 s. In the default restart mode each repeat jumps
        // back to 0 before turning again.
        RotateAnimation rotateAnimation = new RotateAnimation(0, -180, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new FastOutLinearInInterpolator());
        //动画持续时间
        rotateAnimation.setDuration(3000);
        //动画播放次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);

    }

    /**
     * 放大效果
     *
     * @param view
     */
    public static void zoomIn(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The values 0.5 → 1.1 → 1.0 grow the view from half size past full size and settle back,
        // a short overshoot within 500 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.1f, 1.0f);

        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }


    /**
     * 抖动
     *
     * @param view
     */

    public static void redBagShake(View view) {

        // The rotation keyframes 0, -45, 45, -45, 0 degrees swing the view left, right, left and
        // back to level over one second, played once.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view,
                View.ROTATION.getName(), 0F, -45F, 45F, -45F, 0F);
        oa1.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        set.play(oa1);
        set.start();
    }


    /**
     * 上下左右浮动动画
     *
     * @param view
     * @param startDelay
     */
    public static void upDown(View view, int startDelay) {
        List<Animator> mAnimList = new ArrayList<Animator>();

        // X drifts ±2 px over 2 s and Y drifts ±4 px over 3 s, both repeating forever. Because the
        // periods differ, the combined path repeats only every 6 s.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationX", -2.0f, 2.0f, -2.0f);
        anim1.setDuration(2000);
        anim1.setRepeatCount(ValueAnimator.INFINITE);
        anim1.setRepeatMode(ValueAnimator.RESTART);
        anim1.start();
        mAnimList.add(anim1);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "translationY", -4.0f, 4.0f, -4.0f);
        anim2.setDuration(3000);
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        anim1.setRepeatMode(ValueAnimator.RESTART);
        anim1.setInterpolator(new AccelerateDecelerateInterpolator());
        anim2.start();
        mAnimList.add(anim2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(mAnimList);
        animatorSet.setStartDelay(startDelay);
        animatorSet.start();
    }


}
