/*
 * Binary operator, shared through the single INSTANCE, that takes two lists, passes both to a
 * helper and returns the first list.
 */
package unnamed;

import java.util.List;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.Streams;

public final class ListMerger implements BinaryOperator {
    public static final ListMerger INSTANCE = new ListMerger();

    private ListMerger() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        List list = (List) first;
        Streams.ArrayCollector.a(list, (List) second);
        // The result is the first argument itself, not a new list.
        return list;
    }
}
