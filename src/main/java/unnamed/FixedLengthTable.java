/*
 * Builds a 288-entry table of small integers over four fixed ranges and hands it to
 * FloatArrayHolder. One shared instance is created when the class loads.
 */
package unnamed;

public class FixedLengthTable extends FloatArrayHolder {

    public static final FixedLengthTable instance = new FixedLengthTable();

    /**
     * Each construction builds a fresh table, whereas getInstance returns the shared one.
     */
    public FixedLengthTable() {
        super(buildFixedLengths());
    }

    public static int[] buildFixedLengths() {
        // Result: indices 0–143 hold 8, 144–255 hold 9, 256–279 hold 7 and 280–287 hold 8. Each
        // call allocates a new array.
        int[] fixedLengthTable = new int[288];
        int i;

        // 0 <= number <= 143
        for (i = 0; i < 144; i++) {
            fixedLengthTable[i] = 0x08;
        }

        // 144 <= number <= 255
        for (i = 144; i < 256; i++) {
            fixedLengthTable[i] = 0x09;
        }

        // 256 <= number <= 279
        for (i = 256; i < 280; i++) {
            fixedLengthTable[i] = 0x07;
        }

        // 280 <= number <= 287
        for (i = 280; i < 288; i++) {
            fixedLengthTable[i] = 0x08;
        }

        return fixedLengthTable;
    }

    public static FixedLengthTable getInstance() {
        return instance;
    }
}
