package unnamed;

/**
 * Rows of a plain list screen (ListItemAdapter): each row holds its texts and its numbers.
 */
public class ListItemModel {

    /** One row: strings are what the row shows and refers to; integers hold its state. */
    public static class Item {
        public final String[] strings;
        public final Integer[] integers;

        public Item(String[] strings, Integer[] integers) {
            this.strings = strings;
            this.integers = integers;
        }
    }
}
