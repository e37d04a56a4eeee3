/*
 * setPercent, or the spinner's changing start angle, decides the arc that is drawn. onSizeChanged
 * insets the oval by half the stroke so the ring stays inside the padding. onDraw paints the grey
 * track first and then the gradient arc, starting from the top.
 */
package com.timqi.sectorprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for ColorfulRingProgressView of com.timqi.sectorprogressview (not served): a ring
 * whose arc shows a percentage (0 to 100) in a two-colour gradient over a grey track, and which
 * can spin while the amount of work is unknown.
 */
public class ColorfulRingProgressView extends View {
    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int FG_COLOR_START = 0xFFFFE400;
    private static final int FG_COLOR_END = 0xFFFF4800;
    private static final float STROKE_WIDTH_DP = 3f;
    private static final float INDETERMINATE_PERCENT = 25f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private float percent;
    private float startAngle;
    private ValueAnimator spinner;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        // The XML attributes are not read and the colours are fixed. The library's view takes its
        // colours, percent, start angle and stroke width from attrs.
        super(context, attrs);
        strokeWidth = STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    /** Shows percent (clamped to 0..100) of the ring. */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    /** Spins a quarter arc round the ring until stopAnimateIndeterminate. */
    public void animateIndeterminate() {
        if (spinner != null) {
            return;
        }
        percent = INDETERMINATE_PERCENT;
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinner.start();
    }

    /** Stops the spinning; the ring is drawn from the top again. */
    public void stopAnimateIndeterminate() {
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
        startAngle = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(fallback + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = strokeWidth / 2f;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                w - getPaddingRight() - half, h - getPaddingBottom() - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(null);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0f, 360f, false, paint);
        if (percent > 0f) {
            paint.setColor(Color.BLACK);
            paint.setShader(new LinearGradient(oval.left, oval.top, oval.left, oval.bottom,
                    FG_COLOR_START, FG_COLOR_END, Shader.TileMode.MIRROR));
            canvas.drawArc(oval, startAngle - 90f, percent * 3.6f, false, paint);
        }
    }
}
