/*
 * Keeps a progress value from 0 to 100, redraws it as a wedge starting at twelve o'clock, and
 * tells an optional listener about each change made through setProgress.
 */
package com.l4b.app.general.presentation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pie that fills clockwise with the progress (0 to 100). The listener hears each change, with
 * the sweep angles before and after, and when the pie is full.
 */
public class ProgressPieView extends View {
    public static final int MAX = 100;

    public interface OnProgressListener {
        void onProgressChanged(int angleFrom, int angleTo);

        void onProgressCompleted();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private OnProgressListener listener;

    public ProgressPieView(Context context) {
        this(context, null);
    }

    public ProgressPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E53935"));
        paint.setAlpha(160);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        // Out-of-range input is clamped, e.g. -5 gives 0 and 150 gives 100.
        int clamped = Math.max(0, Math.min(MAX, value));
        // The old angle is taken before progress changes, so the listener gets both ends of the
        // move.
        int from = angle(progress);
        progress = clamped;
        invalidate();
        // The listener is called even when the value is unchanged, and onProgressCompleted fires
        // on every set that lands on 100.
        if (listener != null) {
            listener.onProgressChanged(from, angle(progress));
            if (progress == MAX) {
                listener.onProgressCompleted();
            }
        }
    }

    private static int angle(int value) {
        // Integer math truncates: 33 gives 33*360/100 = 118 degrees, 50 gives 180.
        return value * 360 / MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A start of -90 is the top; with useCenter true the arc is closed to the centre, making a
        // pie slice inside the padded bounds.
        canvas.drawArc(bounds, -90, angle(progress), true, paint);
    }
}
