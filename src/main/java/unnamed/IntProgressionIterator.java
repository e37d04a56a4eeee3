/*
 * Steps through an arithmetic progression of ints from first toward last by step, returning last
 * as the final value.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int last;
    public int next;
    public boolean hasNext;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean inRange = true;
        // An empty progression, such as first 5, last 1, step 1, starts with hasNext false.
        if (this.step > 0 ? first > last : first < last) {
            inRange = false;
        }
        hasNext = inRange;
        next = !hasNext ? this.last : first;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Reaching last ends iteration instead of stepping again, so first 1, last 7, step 3
        // yields 1, 4 and 7.
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
