package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class that can be used to switch between horizontal and vertical orientations of a
 * {@link RecyclerView.o}.
 */
public abstract class OrientationHelper {

    /**
     * Sentinel for savedOffset meaning no layout has been recorded yet.
     */
    static final int INVALID_SIZE = Integer.MIN_VALUE;

    public final RecyclerView.o mLayoutManager;

    // Reused to read transformed bounding boxes.
    public final Rect tempRect = new Rect();

    /**
     * Holds the getSpaceWithoutPadding value from the last onLayoutComplete, or INVALID_SIZE
     * before the first one.
     */
    public int savedOffset = INVALID_SIZE;

    /**
     * Creates an OrientationHelper for the given LayoutManager and orientation.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @param orientation   0 for horizontal, 1 for vertical
     * @return A new OrientationHelper
     */
    public static OrientationHelper createHelper(RecyclerView.o layoutManager,
                                                 int orientation) {
        // Only RecyclerView.HORIZONTAL and RecyclerView.VERTICAL are accepted. Any other value
        // throws IllegalArgumentException.
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                return createHorizontalHelper(layoutManager);
            case RecyclerView.VERTICAL:
                return createVerticalHelper(layoutManager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    /**
     * Creates a horizontal OrientationHelper for the given LayoutManager.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @return A new OrientationHelper
     */
    public static OrientationHelper createHorizontalHelper(
            final RecyclerView.o layoutManager) {
        // In the horizontal helper the main axis runs left to right, and the InOther methods
        // report the vertical axis.
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                // End minus end padding: with r() = 1080 and p() = 24 this is 1056.
                return mLayoutManager.r() - mLayoutManager.p();
            }

            @Override
            public int getEnd() {
                return mLayoutManager.r();
            }

            @Override
            public void offsetChildren(int amount) {
                mLayoutManager.e(amount);
            }

            @Override
            public int getStartAfterPadding() {
                return mLayoutManager.s();
            }

            @Override
            public int getStartAfterPaddingInOther() {
                return mLayoutManager.i();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                // Views must carry RecyclerView.LayoutParams. Any other type throws
                // ClassCastException here.
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // Margins count as part of the view's space: h(view) = 100 with margins of 8 and 4
                // gives 112.
                return mLayoutManager.h(view)
                        + params.leftMargin + params.rightMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return mLayoutManager.g(view)
                        + params.topMargin + params.bottomMargin;
            }

            @Override
            public int getDecoratedEnd(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // Adding the end margin here and subtracting the start margin below widens the
                // span so that it covers the margins too.
                return mLayoutManager.i(view)
                        + params.rightMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // f(view) = 50 with leftMargin = 10 gives 40.
                return mLayoutManager.f(view)
                        - params.leftMargin;
            }

            @Override
            public int getEndPadding() {
                return mLayoutManager.p();
            }

            @Override
            public int getSpaceWithoutPadding() {
                // This always equals getEndAfterPadding() - getStartPadding(). With r() = 1080,
                // o() = 16 and p() = 24 it is 1040.
                return mLayoutManager.r() - mLayoutManager.o()
                        - mLayoutManager.p();
            }

            @Override
            public int getStartPadding() {
                return mLayoutManager.o();
            }

            @Override
            public int getTransformedEndWithDecoration(View view) {
                // Writes into the shared tempRect and reads it at once. A later call overwrites
                // it, so the helper is not meant for concurrent use.
                mLayoutManager.a(view, true, tempRect);
                return tempRect.right;
            }

            @Override
            public int getTransformedStartWithDecoration(View view) {
                mLayoutManager.a(view, true, tempRect);
                return tempRect.left;
            }

        };
    }

    /**
     * Creates a vertical OrientationHelper for the given LayoutManager.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @return A new OrientationHelper
     */
    public static OrientationHelper createVerticalHelper(RecyclerView.o layoutManager) {
        // Mirrors the horizontal helper with the axes swapped. Its start values i() and s() are
        // the horizontal helper's in reverse, and the same holds for g and h in the measurements.
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                return mLayoutManager.h() - mLayoutManager.n();
            }

            @Override
            public int getEnd() {
                return mLayoutManager.h();
            }

            @Override
            public void offsetChildren(int amount) {
                mLayoutManager.f(amount);
            }

            @Override
            public int getStartAfterPadding() {
                return mLayoutManager.i();
            }

            @Override
            public int getStartAfterPaddingInOther() {
                return mLayoutManager.s();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return mLayoutManager.g(view)
                        + params.topMargin + params.bottomMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return mLayoutManager.h(view)
                        + params.leftMargin + params.rightMargin;
            }

            @Override
            public int getDecoratedEnd(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                // The bottom margin extends the end, and the top margin is subtracted from the
                // start below.
                return mLayoutManager.e(view)
                        + params.bottomMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                        view.getLayoutParams();
                return mLayoutManager.j(view) - params.topMargin;
            }

            @Override
            public int getEndPadding() {
                return mLayoutManager.n();
            }

            @Override
            public int getSpaceWithoutPadding() {
                // Same identity as the horizontal helper: getEndAfterPadding() -
                // getStartPadding().
                return mLayoutManager.h() - mLayoutManager.q()
                        - mLayoutManager.n();
            }

            @Override
            public int getStartPadding() {
                return mLayoutManager.q();
            }

            @Override
            public int getTransformedEndWithDecoration(View view) {
                // Uses the same shared tempRect as the horizontal helper. Only the edges read
                // differ.
                mLayoutManager.a(view, true, tempRect);
                return tempRect.bottom;
            }

            @Override
            public int getTransformedStartWithDecoration(View view) {
                mLayoutManager.a(view, true, tempRect);
                return tempRect.top;
            }
        };
    }

    public OrientationHelper(RecyclerView.o layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Records the current space without padding so that {@link #getSpaceSinceSave()} can
     * report later changes.
     */
    public void onLayoutComplete() {
        // Call this after each layout pass, because getSpaceSinceSave measures from the value
        // stored here.
        savedOffset = getSpaceWithoutPadding();
    }


    /**
     * Returns how much the space without padding changed since the last
     * {@link #onLayoutComplete()}.
     *
     * @return The difference, or 0 if nothing was recorded yet.
     */
    public int getSpaceSinceSave() {
        // Before any onLayoutComplete there is no baseline, so no change is reported.
        if (INVALID_SIZE == savedOffset) {
            return 0;
        }
        // With 1000 saved and 1040 now, this gives 40. If the space shrank, the result is
        // negative.
        return getSpaceWithoutPadding() - savedOffset;
    }

    /**
     * Returns the end of the View after its transformations are applied to its layout
     * position.
     *
     * @param view The view whose end should be returned
     * @return The end of the View after its decor insets and transformation matrix is applied to
     * its position
     */
    public abstract int getTransformedEndWithDecoration(View view);

    /**
     * Returns the start of the View after its transformations are applied to its layout
     * position.
     *
     * @param view The view whose start should be returned
     * @return The start of the View after its decor insets and transformation matrix is applied
     * to its position
     */
    public abstract int getTransformedStartWithDecoration(View view);

    /**
     * Returns the space occupied by this View in the current orientation including decorations and
     * margins.
     *
     * @param view The view element to check
     * @return Total space occupied by this view
     * @see #getDecoratedMeasurementInOther(View)
     */
    public abstract int getDecoratedMeasurement(View view);

    /**
     * Returns the space occupied by this View in a perpendicular orientation to current one
     * including decorations and margins.
     *
     * @param view The view element to check
     * @return Total space occupied by this view in a perpendicular orientation to current one
     * @see #getDecoratedMeasurement(View)
     */
    public abstract int getDecoratedMeasurementInOther(View view);

    /**
     * Returns the layout manager's start value for this orientation.
     */
    public abstract int getStartAfterPadding();

    /**
     * Returns the value of {@link #getStartAfterPadding()} for the other orientation.
     */
    public abstract int getStartAfterPaddingInOther();

    /**
     * Returns the end position of the layout after the end padding is removed.
     *
     * @return The end boundary for this layout.
     */
    public abstract int getEndAfterPadding();

    /**
     * Returns the end position of the layout without taking padding into account.
     *
     * @return The end boundary for this layout without considering padding.
     */
    public abstract int getEnd();

    /**
     * Offsets all children's positions by the given amount.
     *
     * @param amount Value to add to each child's layout parameters
     */
    public abstract void offsetChildren(int amount);

    /**
     * Returns the start of the view including its decoration and margin.
     *
     * @param view The view element to check
     * @return The first pixel of the element
     */
    public abstract int getDecoratedStart(View view);

    /**
     * Returns the end of the view including its decoration and margin.
     *
     * @param view The view element to check
     * @return The last pixel of the element
     */
    public abstract int getDecoratedEnd(View view);

    /**
     * Returns the padding at the end of the layout.
     *
     * @return The padding at the end of the layout.
     */
    public abstract int getEndPadding();

    /**
     * Returns the padding at the start of the layout.
     *
     * @return The padding at the start of the layout.
     */
    public abstract int getStartPadding();

    /**
     * Returns the space in this orientation minus the start and end padding.
     *
     * @return space between the start and end padding.
     */
    public abstract int getSpaceWithoutPadding();

}
