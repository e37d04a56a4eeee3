package unnamed;

import android.view.View;

/**
 * Checks the edges of child views against the edges of their parent.
 */
public class ViewBoundsCheck {

    /**
     * Supplies the children and the start and end edges of the parent and of each child.
     */
    public final ViewBoundsCallback mCallback;

    public ViewBoundsCheck(ViewBoundsCallback callback) {
        mCallback = callback;
        mFlags = new BoundFlags();
    }

    /**
     * Comparison result: the child edge is greater than the parent edge.
     */
    static final int GT = 1 << 0;

    /**
     * Comparison result: the child edge equals the parent edge.
     */
    static final int EQ = 1 << 1;

    /**
     * Comparison result: the child edge is less than the parent edge.
     */
    static final int LT = 1 << 2;

    /**
     * Holds the parent and child edges of the current check together with the flags to test.
     */
    public BoundFlags mFlags;

    /**
     * Walks the views from fromIndex towards toIndex and returns the first one whose edges match
     * preferredBoundFlags. If none does, returns the last view that matched acceptableBoundFlags.
     *
     * @param fromIndex The view index to start the search from
     * @param toIndex The view index that ends the search. The view at this index is
     * <b>not</b> checked.
     * @param preferredBoundFlags Flags that are checked first; 0 skips this check
     * @param acceptableBoundFlags Flags that are not preferred but still acceptable; 0 skips this
     * check
     * @return The matching View, or null if no view matches.
     */
    public View findOneViewWithinBoundFlags(int fromIndex, int toIndex,
            int preferredBoundFlags,
            int acceptableBoundFlags) {
        final int start = mCallback.getParentStart();
        final int end = mCallback.getParentEnd();
        // Walks in either direction; toIndex is exclusive. Equal indexes check nothing and return
        // null.
        final int next = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = mCallback.getChildAt(i);
            final int childStart = mCallback.getChildStart(child);
            final int childEnd = mCallback.getChildEnd(child);
            mFlags.setBounds(start, end, childStart, childEnd);
            if (preferredBoundFlags != 0) {
                // addFlags ORs into the current flags, so they must be reset before each test or
                // the preferred flags would leak into the acceptable test.
                mFlags.resetFlags();
                mFlags.addFlags(preferredBoundFlags);
                if (mFlags.boundsMatch()) {
                    // found a perfect match
                    return child;
                }
            }
            if (acceptableBoundFlags != 0) {
                mFlags.resetFlags();
                mFlags.addFlags(acceptableBoundFlags);
                if (mFlags.boundsMatch()) {
                    // This is overwritten on every acceptable match, so the last one in walk order
                    // is returned.
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    /**
     * Returns false for boundsFlags 0, whereas boundsMatch with no flags would return true.
     */
    public boolean isViewWithinBoundFlags(View child, int boundsFlags) {
        mFlags.setBounds(mCallback.getParentStart(), mCallback.getParentEnd(),
                mCallback.getChildStart(child), mCallback.getChildEnd(child));
        if (boundsFlags != 0) {
            mFlags.resetFlags();
            mFlags.addFlags(boundsFlags);
            return mFlags.boundsMatch();
        }
        return false;
    }

    /**
     * Provides the views to check and the edges of the parent and its children.
     */
    public interface ViewBoundsCallback {
        View getChildAt(int index);
        int getParentStart();
        int getParentEnd();
        int getChildStart(View view);
        int getChildEnd(View view);
    }

    /**
     * The class that controls the flags for bounds checking
     */
    public static class BoundFlags {

        /**
         * Four 3-bit groups at shifts 0, 4, 8 and 12. For example, (GT|EQ) | ((LT|EQ) << 12) =
         * 0x6003 means the child start is at or after the parent start and the child end is at or
         * before the parent end.
         */
        public int mBoundFlags = 0;

        public int mRvStart, mRvEnd, mChildStart, mChildEnd;

        public void setBounds(int rvStart, int rvEnd, int childStart, int childEnd) {
            mRvStart = rvStart;
            mRvEnd = rvEnd;
            mChildStart = childStart;
            mChildEnd = childEnd;
        }

        public void addFlags(int flags) {
            mBoundFlags |= flags;
        }

        public void resetFlags() {
            mBoundFlags = 0;
        }

        /**
         * Each 3-bit group of the flags tests one edge pair: bits 0-2 child start against parent
         * start, bits 4-6 child start against parent end, bits 8-10 child end against parent
         * start, bits 12-14 child end against parent end. An empty group is not tested.
         */
        public boolean boundsMatch() {
            // compare returns exactly one bit, so a group with several bits set accepts any of
            // those results.
            if ((mBoundFlags & (0x7 << 0)) != 0) {
                if ((mBoundFlags & (compare(mChildStart, mRvStart) << 0)) == 0) {
                    return false;
                }
            }
            if ((mBoundFlags & (0x7 << 4)) != 0) {
                if ((mBoundFlags & (compare(mChildStart, mRvEnd) << 4)) == 0) {
                    return false;
                }
            }
            if ((mBoundFlags & (0x7 << 8)) != 0) {
                if ((mBoundFlags & (compare(mChildEnd, mRvStart) << 8)) == 0) {
                    return false;
                }
            }
            if ((mBoundFlags & (0x7 << 12)) != 0) {
                return (mBoundFlags & (compare(mChildEnd, mRvEnd) << 12)) != 0;
            }
            return true;
        }

        /**
         * Returns a single one of GT, EQ or LT, matching the bit layout of each group.
         */
        public int compare(int x, int y) {
            if (x > y) {
                return GT;
            }
            if (x == y) {
                return EQ;
            }
            return LT;
        }
    }

}
