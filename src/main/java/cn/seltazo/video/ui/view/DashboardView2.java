/*
 * Custom gauge view that paints a grey track and an orange arc over it from creditValue, which
 * setCreditValueWithAnim changes frame by frame. Each animation frame stores the new value and
 * invalidates the view, and onDraw reads that value to size the arc and write the number.
 */
package cn.seltazo.video.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘：一段 270 度的弧，按 value / MAX 填充，中间写出数值。
 */
public class DashboardView2 extends View {

    /**
     * A value at or above MAX fills the whole arc; the text still shows the value itself.
     */
    private static final int MAX = 100;
    /**
     * Android measures angles clockwise from three o'clock, so 135° starts at the lower left. A
     * 270° sweep ends at the lower right and leaves a gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int creditValue = 0;
    private ValueAnimator animator;

    public DashboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public int getCreditValue() {
        return creditValue;
    }

    /**
     * Counts from the value now shown to the new one over one second, redrawing on each frame. A
     * call during a running animation starts from where that one has got to.
     */
    public void setCreditValueWithAnim(int value) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from creditValue, which a cancelled animation leaves at its last frame.
        animator = ValueAnimator.ofInt(creditValue, value);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                creditValue = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when the padding leaves no room.
        if (size <= 0) {
            return;
        }
        // The stroke is 1/12 of the square, and the oval is inset by one stroke on each side so
        // the thick line stays inside the square. Example: size 120 gives a stroke of 10 and an
        // oval 100 across.
        float stroke = size / 12f;
        // Centers the square inside the padded area along the longer side.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + stroke, top + stroke, left + size - stroke, top + size - stroke);

        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#FF9800"));
        // The value is clamped to 0..MAX. For example, 50 gives a fraction of 0.5 and a 135°
        // sweep, -5 gives none, and 150 gives the full 270°.
        float fraction = Math.max(0, Math.min(creditValue, MAX)) / (float) MAX;
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * fraction, false, arcPaint);

        textPaint.setTextSize(size / 4f);
        // Subtracting the mean of ascent and descent puts the vertical middle of the glyphs at the
        // oval's center.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(creditValue), oval.centerX(), baseline, textPaint);
    }
}
