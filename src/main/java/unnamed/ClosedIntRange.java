/*
 * An integer range with inclusive ends and step 1, where any start above the end means the range
 * is empty.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosedIntRange extends IntStepRange implements BoundedRange<Integer> {
    public static final Companion Companion = new Companion((ConstructorMarker) null);
    @NotNull
    public static final ClosedIntRange EMPTY = new ClosedIntRange(1, 0);

    public ClosedIntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final ClosedIntRange emptyRange() {
        return EMPTY;
    }

    @NotNull
    public Integer getEndInclusive() {
        return getLast();
    }

    @NotNull
    public Integer getStart() {
        return getFirst();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof ClosedIntRange) {
            // All empty ranges compare equal whatever their bounds, so 5..2 equals 1..0; non-empty
            // ranges must match in both first and last.
            return isEmpty() && ((ClosedIntRange) other).isEmpty() || (getFirst() == ((ClosedIntRange) other).getFirst() && getLast() == ((ClosedIntRange) other).getLast());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1 to stay consistent with equals; the range 2..4 hashes to
        // 31*2+4 = 66.
        return isEmpty() ? -1 : (31 * getFirst()) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the bounds even when the range is empty, so EMPTY shows as 1..0.
        return new StringBuilder().append(getFirst()).append("..").append(getLast()).toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ClosedIntRange getEmpty() {
            return ClosedIntRange.emptyRange();
        }
    }
}
