/*
 * A single shared BinaryOperator that passes both lists to Streams.ArrayCollector.a and then
 * returns the first list object itself. The private constructor leaves INSTANCE as the only
 * instance.
 */
package unnamed;

import java.util.List;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;

public final class ListCombiner implements BinaryOperator<List<Object>> {
    public static final ListCombiner INSTANCE = new ListCombiner();

    private ListCombiner() {
    }

    @Override
    public final List<Object> apply(List<Object> list, List<Object> list2) {
        Streams.ArrayCollector.a(list, list2);
        return list;
    }
}
