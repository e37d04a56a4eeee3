package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Helper class that handles nesting scroll.
 */
public class NestedScrollHelper {

    public final View view;
    /**
     * Set by startNestedScroll for type 0 and cleared by stopNestedScrollType; null means no touch
     * scroll is in progress.
     */
    public ViewParent touchParent;
    /**
     * Same as touchParent but for type 1, kept separately so both types can be active at once.
     */
    public ViewParent nonTouchParent;
    public boolean nestedScrollingEnabled;
    /**
     * A two-element scratch array, created lazily and reused by every dispatch that gets no
     * consumed array, so its contents hold only until the next dispatch.
     */
    public int[] tempConsumed;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    /**
     * Returns the nested scrolling parent for the given input type
     * (0 for touch, 1 for non-touch), or null if there is none.
     */
    public final ViewParent getParentForType(int type) {
        switch (type) {
            case 0:
                return touchParent;
            case 1:
                return nonTouchParent;
            default:
                // Any type other than 0 or 1 has no parent, so dispatches for it return false.
                return null;
        }
    }

    /**
     * Forwards everything, including the caller's consumed array, and drops the dispatched result.
     */
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                     int dyUnconsumed, int[] offsetInWindow, int type,
                                     int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type, consumed);
    }

    /**
     * Types other than 0 and 1 are silently ignored.
     */
    public final void setParentForType(int type, ViewParent parent) {
        switch (type) {
            case 0:
                touchParent = parent;
                break;
            case 1:
                nonTouchParent = parent;
                break;
        }
    }

    /**
     * Sets whether this view should participate in nested scroll. If nested scrolling
     * was enabled before, any nested scroll in progress on the view is stopped first.
     *
     * @param enabled if {@code true}, nested scrolling is enabled, or
     *                if {@code false} it's disabled.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        // This runs whenever the old value was true, including when enabled is true again, so
        // re-enabling also stops a scroll in progress.
        if (nestedScrollingEnabled) {
            ViewBackgroundHelper.stopNestedScroll(view);
        }
        nestedScrollingEnabled = enabled;
    }

    /**
     * Whether this view subscribes to nested scroll events.
     *
     * @return {@code true} if nested scrolling is enabled for this view
     */
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingEnabled;
    }

    /**
     * Dispatch a nested pre-fling event to parents. If the method returns
     * true a parent consumed the fling.
     *
     * @param velocityX horizontal component of the fling velocity, in pixels per second
     * @param velocityY vertical component of the fling velocity, in pixels per second
     * @return {@code true} if the event was consumed
     */
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            // Flings always go to the touch parent (type 0), never to the non-touch one.
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                return ub.a(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }

    /**
     * Dispatch a nested fling event to parents. If the method returns
     * true a parent consumed the fling.
     *
     * @param velocityX horizontal component of the fling velocity, in pixels per second
     * @param velocityY vertical component of the fling velocity, in pixels per second
     * @param consumed  {@code true} if this view consumed the fling
     * @return {@code true} if the event was consumed, or {@code false} otherwise
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY,
                                       boolean consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                // Like the pre-fling, this uses only the touch parent.
                return ub.a(parent, view, velocityX,
                    velocityY, consumed);
            }
        }
        return false;
    }

    /**
     * Begin a nestable scroll operation along the given axes. Walks up the view
     * hierarchy and makes the first parent that accepts the scroll the nested
     * scrolling parent for the given type until {@link #stopNestedScrollType(int)}
     * is called.
     *
     * @param axes the axis or axes to scroll along
     * @param type the type of input which cause this scroll event
     * @return {@code true} if a cooperative parent was found and nested scrolling has started
     */
    public boolean startNestedScroll(int axes, int type) {
        // A second start for the same type keeps the first accepting parent and never walks the
        // hierarchy again.
        if (hasNestedScrollingParentType(type)) {
            // Already in progress
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = view.getParent();
            View child = view;
            while (parent != null) {
                // child is the direct child of parent on the path up from view, while view itself
                // stays the scrolling target.
                if (ub.b(parent, child, view, axes, type)) {
                    // The parent is recorded before ub.a is invoked, so
                    // hasNestedScrollingParentType(type) already returns true during that call.
                    setParentForType(type, parent);
                    ub.a(parent, child, view, axes, type);
                    return true;
                }
                // A parent that is not a View leaves child unchanged as the walk continues upward.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        // Reached when nested scrolling is disabled or no ancestor accepted the scroll.
        return false;
    }

    /**
     * Begin a nestable scroll operation along the given axes.
     *
     * <p>This version of the method just calls
     * {@link #startNestedScroll(int, int)} with the touch type.</p>
     *
     * @param axes the axis or axes to scroll along
     * @return true if a view that accepts the proposed scrolling interaction is found
     */
    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, 0);
    }

    /**
     * Returns if the nested scrolling view currently is conducting
     * a nested scroll with touch input.
     */
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentType(0);
    }

    /**
     * Like {@link #hasNestedScrollingParent()}, but for the given input type.
     */
    public boolean hasNestedScrollingParentType(int type) {
        return getParentForType(type) != null;
    }

    /**
     * Dispatch one step of a nested scroll in progress with touch input.
     *
     * @param dxConsumed Horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed Vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed Horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed Vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow optional. If not null, on return holds how far this view moved
     *                       in the window during the dispatch
     * @return true if the event was dispatched, false if it could not be dispatched.
     */
    public boolean dispatchNestedScrollOffset(int dxConsumed, int dyConsumed,
                                               int dxUnconsumed, int dyUnconsumed,
                                               int[] offsetInWindow) {
        // Passes a null consumed array, so the shared scratch array receives the parent's
        // consumption and it is discarded.
        return dispatchNestedScrollInternal(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow,
            0, null);
    }

    /**
     * Dispatch one step of a nested scroll in progress.
     *
     * <p>If a nested scroll is not currently in progress or nested scrolling is not
     * enabled for this view this method does nothing.</p>
     *
     * @param dxConsumed horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow optional array of 2 elements that on return holds how far this view
     *           moved in the window during the dispatch. Can be null.
     * @param type the type of input which cause this scroll event
     * @return true if the event was dispatched, false if it could not be dispatched.
     */
    public boolean dispatchNestedScrollOffsetType(
        int dxConsumed,
        int dyConsumed,
        int dxUnconsumed,
        int dyUnconsumed,
        int[] offsetInWindow,
        int type
    ) {
        return dispatchNestedScrollInternal(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            null
        );
    }

    /**
     * Dispatch a nested pre-scroll event.
     * Nested pre-scroll events are sent to parents before a view scrolls.
     *
     * <p>This version of the method just calls
     * {@link #dispatchNestedPreScrollType(int, int, int[], int[], int)} with the touch type.</p>
     *
     * @param dx horizontal distance in pixels that the child intends to scroll
     * @param dy vertical distance in pixels that the child intends to scroll
     * @param consumed       output. if not null, consumed[0] will contain the consumed component of dx
     *                 and consumed[1] the consumed component of dy
     * @param offsetInWindow output. if not null, on return holds how far this view moved
     *               in the window during the dispatch
     * @return true if the scroll has been consumed by a parent, false otherwise
     */
    public boolean dispatchNestedPreScroll(
        int dx,
        int dy,
        int[] consumed,
        int[] offsetInWindow
    ) {
        return dispatchNestedPreScrollType(dx, dy, consumed, offsetInWindow, 0);
    }

    /**
     * Dispatch a nested pre-scroll event.
     * Nested pre-scroll events are sent to parents before a view scrolls.
     *
     * @param dx             horizontal distance in pixels that the child intends to scroll
     * @param dy             vertical distance in pixels that the child intends to scroll
     * @param consumed       output. if not null, consumed[0] will contain the consumed component of dx
     *                       and consumed[1] the consumed component of dy
     * @param offsetInWindow output. if not null, on return holds how far this view moved
     *                       in the window during the dispatch
     * @param type           the type of input which cause this scroll event
     * @return true if the scroll has been consumed by a parent, false otherwise
     */
    public boolean dispatchNestedPreScrollType(
        int dx,
        int dy,
        int[] consumed,
        int[] offsetInWindow,
        int type
    ) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }

            // Zero motion is not dispatched; only offsetInWindow is reset to 0,0 and false is
            // returned.
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // The window location is read before and after the call, so offsetInWindow
                    // ends as the movement during dispatch; for example, y 300 before and 260
                    // after gives offsetInWindow[1] = -40.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    consumed = getTempConsumed();
                }
                // A caller-supplied consumed array is zeroed too, so its earlier contents never
                // leak into the result.
                consumed[0] = 0;
                consumed[1] = 0;
                ub.a(parent, view, dx, dy, consumed, type);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // This return reflects only whether a parent consumed something, not whether the
                // event was dispatched.
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Callers get the same instance each time and must not keep it across dispatches.
     */
    public final int[] getTempConsumed() {
        if (tempConsumed == null) {
            tempConsumed = new int[2];
        }
        return tempConsumed;
    }

    /**
     * Dispatch one step of a nested scroll in progress.
     *
     * @param dxConsumed horizontal distance in pixels consumed by this view during this scroll step
     * @param dyConsumed         vertical distance in pixels consumed by this view during this scroll step
     * @param dxUnconsumed horizontal scroll distance in pixels not consumed by this view
     * @param dyUnconsumed         vertical scroll distance in pixels not consumed by this view
     * @param offsetInWindow     optional. If not null, on return holds how far this view moved
     *                           in the window during the dispatch
     * @param type the nested scrolling type indicating what kind of nested scroll event
     *             is being reported
     * @param consumed optional output for the distances consumed by the parent; if null a
     *                 shared, zeroed array is used
     * @return true if the event was dispatched to a parent, false otherwise
     */
    public final boolean dispatchNestedScrollInternal(int dxConsumed,
                                                 int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                                 int[] offsetInWindow, int type,
                                                 int[] consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }

            // Dispatch happens when any one of the four distances is nonzero.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0
                || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                // Unlike the pre-scroll path, a caller-supplied consumed array is passed on as is
                // and not zeroed; only the shared scratch array is reset.
                int[] selfConsumed = consumed;
                if (consumed == null) {
                    selfConsumed = getTempConsumed();
                    selfConsumed[0] = 0;
                    selfConsumed[1] = 0;
                }
                ub.a(parent, view, dxConsumed, dyConsumed,
                    dxUnconsumed, dyUnconsumed, type, selfConsumed);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True means the event was dispatched, whatever the parent consumed.
                return true;
            } else if (offsetInWindow != null) {
                // No motion, no dispatch. Keep offsetInWindow up to date.
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Stop a nested scroll in progress.
     *
     * <p>Calling this method when a nested scroll is not currently in progress is harmless.</p>
     *
     * <p>This version of the method just calls {@link #stopNestedScrollType(int)}
     * with the touch type.</p>
     */
    public void stopNestedScroll() {
        stopNestedScrollType(0);
    }

    /**
     * Stop a nested scroll in progress.
     *
     * <p>Calling this method when a nested scroll is not currently in progress is harmless.</p>
     *
     * @param type the type of input which cause this scroll event
     */
    public void stopNestedScrollType(int type) {
        ViewParent parent = getParentForType(type);
        if (parent != null) {
            // The parent is cleared only after ub.a runs, so it is still registered during that
            // call; a second stop finds null and does nothing.
            ub.a(parent, view, type);
            setParentForType(type, null);
        }
    }
}
