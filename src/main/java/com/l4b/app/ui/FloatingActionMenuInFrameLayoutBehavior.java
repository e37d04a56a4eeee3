/*
 * Applies the same scroll-driven hide and show logic to the menu button of a floating action menu
 * that is the first child of a FrameLayout inside a CoordinatorLayout. The two-argument
 * constructor lets the behaviour be named from layout XML.
 */
package com.l4b.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.github.clans.fab.FloatingActionMenu;

/**
 * Behavior for floating action menu inside frame layout
 *
 */
public class FloatingActionMenuInFrameLayoutBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

    public FloatingActionMenuInFrameLayoutBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        FloatingActionMenu fam = ((FloatingActionMenu)child.getChildAt(0));
        // A disabled menu is left untouched whatever the scroll direction.
        if (!fam.isEnabled()) {
            return;
        }
        if (dyConsumed > 0 && !fam.isMenuButtonHidden()) {
            fam.hideMenuButton(true);
        } else if (dyConsumed < 0 && fam.isMenuButtonHidden()) {
            fam.showMenuButton(true);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FrameLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Only a purely vertical nested scroll is accepted here; any other combination of axes
        // falls back to the base class answer. Nested scroll events arrive only after this returns
        // true.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
