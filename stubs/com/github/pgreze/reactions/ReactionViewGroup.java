/*
 * Places a rounded bar of icons above the touched parent view, or below it when there is no room
 * above, working from the parent's position relative to this view; the touch under the finger sets
 * the selected icon, and each change of selection measures and lays the bar out again.
 */
package com.github.pgreze.reactions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for android-reactions' ReactionViewGroup (com.github.pgreze:android-reactions is not
 * served): a rounded bar of reaction icons shown over (or under) the touched view. While the finger
 * moves over the bar the icon under it grows and shows its label; lifting on an icon reports its
 * position to the selection listener, which dismisses the popup when it returns true; lifting
 * outside the bar dismisses it.
 */
public class ReactionViewGroup extends ViewGroup {
    private static final float SELECTED_SCALE = 1.5f;

    private final ReactionsConfig config;
    private final ImageView[] icons;
    private final TextView label;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final int[] parentLocation = new int[2];
    private int parentWidth;
    private int parentHeight;
    private boolean shown;
    private int selected = -1;
    private Function1<? super Integer, Boolean> reactionSelectedListener;
    private Function0<?> dismissListener;

    public ReactionViewGroup(Context context, ReactionsConfig config) {
        super(context);
        this.config = config;
        setWillNotDraw(false);
        barPaint.setColor(Color.WHITE);
        icons = new ImageView[config.reactions.size()];
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(config.reactions.get(i));
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icons[i] = icon;
            addView(icon);
        }
        label = new TextView(context);
        label.setTextColor(config.textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSizeSp);
        label.setBackgroundColor(0x99000000);
        label.setVisibility(GONE);
        addView(label);
        setVisibility(INVISIBLE);
    }

    public void setReactionSelectedListener(Function1<? super Integer, Boolean> listener) {
        this.reactionSelectedListener = listener;
    }

    public void setDismissListener(Function0<?> listener) {
        this.dismissListener = listener;
    }

    /** Shows the bar for a touch starting at event on parent (the view the popup belongs to). */
    public void show(MotionEvent event, View parent) {
        parent.getLocationOnScreen(parentLocation);
        int[] own = new int[2];
        getLocationOnScreen(own);
        parentLocation[0] -= own[0];
        parentLocation[1] -= own[1];
        parentWidth = parent.getWidth();
        parentHeight = parent.getHeight();
        shown = true;
        selected = -1;
        setVisibility(VISIBLE);
        requestLayout();
    }

    /** Hides the bar and forgets the selection (the popup is going away). */
    public void dismiss() {
        shown = false;
        select(-1);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = config.reactionSize;
        int big = (int) (size * SELECTED_SCALE);
        for (ImageView icon : icons) {
            int spec = MeasureSpec.makeMeasureSpec(icon == selectedIcon() ? big : size, MeasureSpec.EXACTLY);
            icon.measure(spec, spec);
        }
        label.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    private ImageView selectedIcon() {
        return selected >= 0 ? icons[selected] : null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = config.reactionSize;
        int gap = config.horizontalMargin;
        int pad = config.verticalMargin;
        float barWidth = icons.length * size + (icons.length + 1) * gap;
        float barHeight = size + 2 * pad;
        int width = r - l;
        float left;
        switch (config.popupGravity) {
            case PARENT_LEFT:
                left = parentLocation[0];
                break;
            case PARENT_RIGHT:
                left = parentLocation[0] + parentWidth - barWidth;
                break;
            case SCREEN_LEFT:
                left = gap;
                break;
            case SCREEN_RIGHT:
                left = width - gap - barWidth;
                break;
            case CENTER:
                left = (width - barWidth) / 2f;
                break;
            default:
                left = parentLocation[0] + (parentWidth - barWidth) / 2f;
                break;
        }
        left = Math.max(0, Math.min(width - barWidth, left));
        float top = parentLocation[1] - barHeight - pad;
        if (top < 0) {
            top = parentLocation[1] + parentHeight + pad;
        }
        bar.set(left, top, left + barWidth, top + barHeight);
        float x = left + gap;
        for (ImageView icon : icons) {
            int w = icon.getMeasuredWidth();
            int iconLeft = (int) (x + (size - w) / 2f);
            int iconBottom = (int) (top + pad + size);
            icon.layout(iconLeft, iconBottom - icon.getMeasuredHeight(), iconLeft + w, iconBottom);
            x += size + gap;
        }
        ImageView chosen = selectedIcon();
        if (chosen != null && label.getVisibility() == VISIBLE) {
            int lw = label.getMeasuredWidth();
            int lh = label.getMeasuredHeight();
            int lx = (chosen.getLeft() + chosen.getRight() - lw) / 2;
            label.layout(lx, chosen.getTop() - lh, lx + lw, chosen.getTop());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown) {
            float radius = bar.height() / 2f;
            canvas.drawRoundRect(bar, radius, radius, barPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!shown) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                select(iconAt(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                int position = iconAt(event.getX(), event.getY());
                if (position >= 0) {
                    Boolean close = reactionSelectedListener == null ? Boolean.TRUE
                            : reactionSelectedListener.invoke(position);
                    if (Boolean.TRUE.equals(close)) {
                        requestDismiss();
                    }
                } else if (!bar.contains(event.getX(), event.getY())) {
                    requestDismiss();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                requestDismiss();
                return true;
            default:
                return false;
        }
    }

    private void requestDismiss() {
        if (dismissListener != null) {
            dismissListener.invoke();
        } else {
            dismiss();
        }
    }

    /** The reaction whose column of the bar (x) holds the touch, while the touch is over the bar. */
    private int iconAt(float x, float y) {
        if (y < bar.top - config.reactionSize || y > bar.bottom) {
            return -1;
        }
        for (int i = 0; i < icons.length; i++) {
            float slotLeft = bar.left + config.horizontalMargin / 2f + i * (config.reactionSize + config.horizontalMargin);
            if (x >= slotLeft && x < slotLeft + config.reactionSize + config.horizontalMargin) {
                return i;
            }
        }
        return -1;
    }

    private void select(int position) {
        if (position == selected) {
            return;
        }
        selected = position;
        String text = position >= 0 && config.reactionTexts != null && position < config.reactionTexts.size()
                ? config.reactionTexts.get(position) : null;
        label.setText(text);
        label.setVisibility(text == null ? GONE : VISIBLE);
        requestLayout();
        invalidate();
    }
}
