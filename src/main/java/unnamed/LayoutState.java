/*
 * Holds the cursor state while a layout pass fills RecyclerView children. next fetches the view at
 * currentPosition and steps by itemDirection, and hasMore checks that position against bounds.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {
    public int availableSpace;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public boolean infinite;
    public boolean preLayout;
    /**
     * Recycling is on unless a caller turns it off.
     */
    public boolean recycle = true;
    public int startLine = 0;
    public int endLine = 0;

    public View next(RecyclerView.Recycler recycler) {
        final View view = recycler.getViewForPosition(this.currentPosition);
        // The position advances after the fetch, so each call returns a new position in the
        // direction itemDirection's sign gives.
        this.currentPosition += this.itemDirection;
        return view;
    }

    public boolean hasMore(RecyclerView.State state) {
        // Requires a non-negative position below the value of state.a().
        return this.currentPosition >= 0 && this.currentPosition < state.a();
    }

    public String toString() {
        return "LayoutState{mAvailable=" + this.availableSpace + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + '}';
    }
}
