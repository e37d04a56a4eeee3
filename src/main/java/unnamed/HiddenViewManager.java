/*
 * Keeps a parent's children split into visible and hidden ones, so callers can count and index
 * only the visible children while hidden views stay attached to the parent. A ChunkedBitSet marks
 * which raw offsets among all of the host's children are hidden, and the hiddenViews list holds
 * the hidden views themselves. Every add, remove, hide and unhide must update both so they stay in
 * step. Visible indices become raw host offsets through getUnfilteredIndex, which relies on the
 * bit set's count of set bits below an offset. All real view work is passed to the ChildHost
 * callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HiddenViewManager {
    public final ChildHost callback;
    /**
     * Bit i is set when the host child at raw offset i is hidden; insert and remove shift later
     * bits so they stay aligned with host offsets as children come and go.
     */
    public final ChunkedBitSet bucket = new ChunkedBitSet();
    /**
     * Kept in the order views were hidden, not by offset, so lookups here are linear scans.
     */
    public final List<View> hiddenViews = new ArrayList();

    /**
     * Every int argument and result here is a raw offset that also counts hidden children.
     */
    public interface ChildHost {
        void addView(View child, int index);

        void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams);

        void detachViewFromParent(int offset);

        View getChildAt(int offset);

        int getChildCount();

        RecyclerView.ViewHolder getChildViewHolder(View child);

        int indexOfChild(View view);

        void removeAllViews();

        void removeViewAt(int offset);

        void detachViewFromParent(View child);

        void onEnteredHiddenState(View child);
    }

    public HiddenViewManager(ChildHost callback2) {
        this.callback = callback2;
    }

    /**
     * Touches only the list and the callback; callers must set or insert the matching bit
     * themselves.
     */
    public final void addToHidden(View child) {
        this.hiddenViews.add(child);
        this.callback.onEnteredHiddenState(child);
    }

    /**
     * A negative index appends after the last raw child; otherwise the visible index is mapped to
     * a raw offset. The bit is inserted before attaching so that bits for later children shift up
     * by one, matching the host's own shift.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        int offset;
        if (index < 0) {
            offset = this.callback.getChildCount();
        } else {
            offset = getUnfilteredIndex(index);
        }
        this.bucket.insert(offset, hidden);
        if (hidden) {
            addToHidden(child);
        }
        this.callback.attachViewToParent(child, offset, layoutParams);
    }

    public void detachViewAt(int index) {
        // The visible index is mapped first, and the bit at that offset is removed so the bits
        // above it move down in step with the host's detach.
        int offset = getUnfilteredIndex(index);
        this.bucket.remove(offset);
        this.callback.detachViewFromParent(offset);
    }

    /**
     * Only hidden views are searched, and a holder that is invalid or removed is skipped even when
     * its layout position matches; null means there is no match.
     */
    public View findViewByLayoutPosition(int position) {
        int size = this.hiddenViews.size();
        for (int i = 0; i < size; i++) {
            View view = this.hiddenViews.get(i);
            RecyclerView.ViewHolder vh = this.callback.getChildViewHolder(view);
            if (vh.getLayoutPosition() == position && !vh.isInvalid() && !vh.isRemoved()) {
                return view;
            }
        }
        return null;
    }

    public View getChildAt(int index) {
        int offset = getUnfilteredIndex(index);
        return this.callback.getChildAt(offset);
    }

    public int getChildCount() {
        // For example, 5 host children with 2 of them hidden gives 3.
        return this.callback.getChildCount() - this.hiddenViews.size();
    }

    /**
     * No mapping is done, so the index counts hidden children too.
     */
    public View getUnfilteredChildAt(int index) {
        return this.callback.getChildAt(index);
    }

    public void hideView(View child) {
        // The bit is set in place, not inserted, because the view already occupies this offset.
        int offset = this.callback.indexOfChild(child);
        if (offset >= 0) {
            this.bucket.set(offset);
            addToHidden(child);
            return;
        }
        throw new IllegalArgumentException("view is not a child, cannot hide " + child);
    }

    public int indexOfChild(View view) {
        int index = this.callback.indexOfChild(view);
        // A hidden child reports -1 just like a view that is not a child at all.
        if (index == -1 || this.bucket.get(index)) {
            return -1;
        }
        // Subtracts the hidden children before it: with offsets 0 and 2 hidden, a view at raw
        // offset 3 is visible index 3 - 2 = 1.
        return index - this.bucket.countOnesBefore(index);
    }

    public void removeAllViewsUnfiltered() {
        // Bits are cleared first; each hidden view is then passed to the callback and dropped from
        // the list, from last to first so removal by index does not skip entries.
        this.bucket.reset();
        for (int i = this.hiddenViews.size() - 1; i >= 0; i--) {
            this.callback.detachViewFromParent(this.hiddenViews.get(i));
            this.hiddenViews.remove(i);
        }
        this.callback.removeAllViews();
    }

    // Maps an index among visible children to the index among all children, skipping hidden ones.
    public final int getUnfilteredIndex(int index) {
        // Starts by guessing raw offset = index, then computes how many visible children lie
        // before the guess and jumps forward by the shortfall, which is never negative. Example:
        // offsets 0 and 2 hidden, 5 children, index 1. At guess 1, one bit is set below it, so 0
        // visible and diff 1. At guess 2, still one bit, so 1 visible and diff 0. Bit 2 is set, so
        // the guess moves to 3, which is visible, and 3 is returned. The result is -1 when index
        // is negative or when the guess reaches the child count.
        if (index < 0) {
            return -1;
        }
        int childCount = this.callback.getChildCount();
        int i2 = index;
        while (i2 < childCount) {
            int diff = index - (i2 - this.bucket.countOnesBefore(i2));
            if (diff == 0) {
                // A match may land on a hidden offset, because hidden children do not add to the
                // visible count; such offsets are stepped over to reach the visible child itself.
                while (this.bucket.get(i2)) {
                    i2++;
                }
                return i2;
            }
            i2 += diff;
        }
        return -1;
    }

    public boolean isHidden(View view) {
        // Uses the list's equals-based contains, so the cost grows with the number of hidden
        // views.
        return this.hiddenViews.contains(view);
    }

    public void removeViewAt(int index) {
        int offset = getUnfilteredIndex(index);
        // The offset may be -1 when the index is out of range; the method acts only when the host
        // returns a view.
        View view = this.callback.getChildAt(offset);
        if (view != null) {
            // remove reports whether the dropped bit was set, so the hidden list is updated only
            // for a hidden child.
            if (this.bucket.remove(offset)) {
                removeFromHidden(view);
            }
            this.callback.removeViewAt(offset);
        }
    }

    public boolean removeViewIfHidden(View view) {
        // A view that is no longer a child is still dropped from the hidden list and counts as
        // removed (true). A visible child is left alone and gives false. Only a hidden child is
        // removed from the bits, the list and the host.
        int index = this.callback.indexOfChild(view);
        if (index == -1) {
            removeFromHidden(view);
            return true;
        } else if (!this.bucket.get(index)) {
            return false;
        } else {
            this.bucket.remove(index);
            removeFromHidden(view);
            this.callback.removeViewAt(index);
            return true;
        }
    }

    public final boolean removeFromHidden(View view) {
        // The callback is told only when the view really was in the list; false means nothing
        // changed.
        if (!this.hiddenViews.remove(view)) {
            return false;
        }
        this.callback.detachViewFromParent(view);
        return true;
    }

    @Override
    public String toString() {
        // Shows the bit chunks and the size of the hidden list.
        return this.bucket.toString() + ", hidden list:" + this.hiddenViews.size();
    }

    /**
     * Same offset mapping and bit insertion as the overload above, but the view is added through
     * the host's addView rather than attached with layout params.
     */
    public void addView(View child, int index, boolean hidden) {
        int offset;
        if (index < 0) {
            offset = this.callback.getChildCount();
        } else {
            offset = getUnfilteredIndex(index);
        }
        this.bucket.insert(offset, hidden);
        if (hidden) {
            addToHidden(child);
        }
        this.callback.addView(child, offset);
    }

    public void addView(View child, boolean hidden) {
        // -1 makes the view go after every existing child, hidden ones included.
        addView(child, -1, hidden);
    }

    public int getTotalChildCount() {
        // Counts hidden children too, unlike getChildCount.
        return this.callback.getChildCount();
    }

    public void removeView(View view) {
        // Works on the raw offset, so hidden and visible children are both handled; a view that is
        // not a child is ignored.
        int offset = this.callback.indexOfChild(view);
        if (offset >= 0) {
            if (this.bucket.remove(offset)) {
                removeFromHidden(view);
            }
            this.callback.removeViewAt(offset);
        }
    }

    public void unhideViews(View child) {
        // Throws when the view is not a child or is not hidden. Otherwise the bit is cleared in
        // place, because the view keeps its offset, and the view leaves the list.
        int offset = this.callback.indexOfChild(child);
        if (offset < 0) {
            throw new IllegalArgumentException("view is not a child, cannot hide " + child);
        } else if (this.bucket.get(offset)) {
            this.bucket.clear(offset);
            removeFromHidden(child);
        } else {
            throw new RuntimeException("trying to unhide a view that was not hidden" + child);
        }
    }

    // Bit set of 64-bit chunks; indices past 63 go to the chained next chunk.
    public static class ChunkedBitSet {
        /**
         * Bit i of this chunk stands for overall index i plus 64 for each chunk before it.
         */
        public long bits;
        /**
         * Created lazily by ensureNext; null means every higher index reads as clear.
         */
        public ChunkedBitSet next;

        public ChunkedBitSet() {
            this.bits = 0;
        }

        public void clear(int index) {
            // With no next chunk there is nothing to clear, so no chunk is created.
            if (index >= 64) {
                ChunkedBitSet chunkedBitSet = this.next;
                if (chunkedBitSet != null) {
                    chunkedBitSet.clear(index - 64);
                    return;
                }
                return;
            }
            this.bits = (~(1L << index)) & this.bits;
        }

        /**
         * Counts set bits strictly below index. Example: bits 0b1011 with index 3 gives mask
         * 0b111, and 0b011 has 2 set bits. Once index reaches 64, the whole chunk counts and the
         * rest of the count comes from the next chunk.
         */
        public int countOnesBefore(int index) {
            if (this.next == null) {
                if (index >= 64) {
                    return Long.bitCount(this.bits);
                }
                return Long.bitCount(this.bits & ((1L << index) - 1));
            } else if (index < 64) {
                return Long.bitCount(this.bits & ((1L << index) - 1));
            } else {
                return this.next.countOnesBefore(index - 64) + Long.bitCount(this.bits);
            }
        }

        public void ensureNext() {
            if (this.next == null) {
                this.next = new ChunkedBitSet();
            }
        }

        public boolean get(int index) {
            // Reading past this chunk creates the next one, even though it only reads.
            if (index >= 64) {
                ensureNext();
                return this.next.get(index - 64);
            }
            return (this.bits & (1L << index)) != 0;
        }

        /**
         * Shifts every bit at or above index up by one and writes value at index. Example: bits
         * 0b1011, insert false at 1: the low part 0b1 stays, the high part 0b1010 shifted gives
         * 0b10100, so the result is 0b10101.
         */
        public void insert(int index, boolean value) {
            if (index >= 64) {
                ensureNext();
                this.next.insert(index - 64, value);
                return;
            }
            // Taken before the shift, because bit 63 is pushed out of the long by it.
            boolean lastBit = (Long.MIN_VALUE & this.bits) != 0;
            long mask = (1L << index) - 1;
            long other = this.bits;
            this.bits = ((other & (~mask)) << 1) | (other & mask);
            if (value) {
                set(index);
            } else {
                clear(index);
            }
            // When a next chunk exists, the carried bit is inserted even if it is false, so every
            // later chunk shifts by one too.
            if (lastBit || this.next != null) {
                ensureNext();
                this.next.insert(0, lastBit);
            }
        }

        /**
         * Returns the old bit at index, clears it, and moves the bits above it down by one.
         * Example: bits 0b10101, remove 2 gives true; the low part 0b01 stays and the high part
         * 0b10000 rotated becomes 0b1000, so the result is 0b1001.
         */
        public boolean remove(int index) {
            if (index >= 64) {
                ensureNext();
                return this.next.remove(index - 64);
            }
            long mask = 1L << index;
            boolean value = (this.bits & mask) != 0;
            this.bits = (~mask) & this.bits;
            long mask2 = mask - 1;
            long other = this.bits;
            // Since the bit at index was cleared, rotating right moves a zero into bit 63 rather
            // than losing a set bit.
            this.bits = (other & mask2) | Long.rotateRight(other & (~mask2), 1);
            ChunkedBitSet chunkedBitSet = this.next;
            if (chunkedBitSet == null) {
                return value;
            }
            // Bit 0 of the next chunk moves into bit 63 here and is then removed there, so the
            // shift carries across every chunk.
            if (chunkedBitSet.get(0)) {
                set(63);
            }
            this.next.remove(0);
            return value;
        }

        public void reset() {
            // Chunks are zeroed but kept, so the chain is not rebuilt on later use.
            this.bits = 0;
            ChunkedBitSet chunkedBitSet = this.next;
            if (chunkedBitSet != null) {
                chunkedBitSet.reset();
            }
        }

        public void set(int index) {
            if (index >= 64) {
                ensureNext();
                this.next.set(index - 64);
                return;
            }
            this.bits = (1L << index) | this.bits;
        }

        @Override
        public String toString() {
            // Higher chunks print first with "xx" between them; Long.toBinaryString drops each
            // chunk's leading zeros, so chunk widths vary.
            if (this.next == null) {
                return Long.toBinaryString(this.bits);
            }
            return this.next.toString() + "xx" + Long.toBinaryString(this.bits);
        }
    }
}
