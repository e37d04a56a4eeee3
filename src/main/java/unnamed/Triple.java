package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A triple of values.
 *
 * Triple exhibits value semantics, i.e. two triples are equal if all three of their components are equal.
 */
public final class Triple<A, B, C> implements Serializable {
    public final A first;

    public final B second;

    public final C third;

    /** Creates a new instance of Triple. */
    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Returns string representation of the [Triple] including its [first], [second] and [third] values. */
    @Override
    @NotNull
    public String toString() {
        // For example, new Triple(1, null, "x") prints as "(1, null, x)".
        return "(" + first + ", " + second + ", " + third + ')';
    }

    /** Returns 1-st component of the triple. */
    public final A component1() { return first; }
    /** Returns 2-nd component of the triple. */
    public final B component2() { return second; }
    /** Returns 3-rd component of the triple. */
    public final C component3() { return third; }

    @Override
    public int hashCode() {
        // The result is ((h1 * 31) + h2) * 31 + h3, with a null component counting as 0. For
        // example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        int result = 0;

        result += (first != null ? first.hashCode() : 0);
        result *= 31;
        result += (second != null ? second.hashCode() : 0);
        result *= 31;
        result += (third != null ? third.hashCode() : 0);

        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same instance is equal at once. Otherwise the other object has to be a Triple whose
        // three components all match under nb2.a.
        if (this != other) {
            if (other instanceof Triple) {
                Triple other2 = (Triple) other;
                if (nb2.a(first, other2.first) && nb2.a(second, other2.second) && nb2.a(third, other2.third)) {
                    return true;
                }
            }

            return false;
        }
        else {
            return true;
        }
    }
}
