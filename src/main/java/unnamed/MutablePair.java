package unnamed;

/**
 * Mutable pair of two values of one type. Because hashCode reads both public fields, changing them
 * while the pair is a hash key makes it unreachable there.
 */
public class MutablePair<T> {
    /**
     * The first element in this pair.
     */
    public T first;
    
    /**
     * The second element in this pair.
     */
    public T second;
    
    /**
     * Returns true iff objects are equal where either may be {@code null}.
     */
    public static boolean objectsEqual(Object o1, Object o2) {
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }
    
    /**
     * Sets the values at each position in this pair.
     */
    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }
    
    /**
     * Implements equality against {@link MutablePair} instances.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MutablePair)) {
            return false;
        }
        MutablePair<?> p = (MutablePair<?>) other;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }
    
    /**
     * Computes hash code for pairs of objects.
     * If all elements are {@code null} returns 0.
     */
    @Override
    public int hashCode() {
        // XOR makes (a, b) and (b, a) hash alike, and a pair of two equal values hashes to 0.
        return ((first == null) ? 0 : first.hashCode()) ^
                ((second == null) ? 0 : second.hashCode());
    }
    
    /**
     * Returns a reasonable string representation for this pair.
     */
    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
