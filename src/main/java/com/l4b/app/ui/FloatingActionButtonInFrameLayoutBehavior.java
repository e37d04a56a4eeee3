/*
 * Hides a floating action button while content scrolls one way and shows it again when it scrolls
 * back, driven by nested-scroll callbacks from the enclosing CoordinatorLayout. The behaviour is
 * attached to a FrameLayout whose first child must be a FloatingActionButton.
 */
package com.l4b.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionButton;

/**
 * This sets the behavior for floating action buttons in frame layout
 *
 */
public class FloatingActionButtonInFrameLayoutBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

    public FloatingActionButtonInFrameLayoutBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A first child of any other type fails this cast with a ClassCastException.
        FloatingActionButton button = ((FloatingActionButton)child.getChildAt(0));
        if (!button.isEnabled()) {
            return;
        }
        // A positive dyConsumed hides the button and a negative one shows it, while zero leaves it
        // as it is. The hidden check avoids repeating an animation that has already run.
        if (dyConsumed > 0 && !button.isHidden()) {
            button.hide(true);
        } else if (dyConsumed < 0 && button.isHidden()) {
            button.show(true);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
