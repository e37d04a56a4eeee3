/*
 * Grows arrays for append-style use: the caller tracks how many slots are used and must keep the
 * returned array, because a full array is replaced by a larger copy.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Helpers to make dealing with arrays easier.
 */
public final class ArrayUtils {
    /**
     * Sizes 0 to 4 give 8 and larger sizes double, so a full array of 10 grows to 20.
     */
    public static int idealArraySize(int size) {
        return size <= 4 ? 8 : size * 2;
    }

    public static int[] appendInt(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArray = new int[idealArraySize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }

        array[currentSize] = element;
        return array;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] appendElement(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            // Building the copy from the runtime component type keeps, for example, a String[] a
            // String[].
            T[] newArray = (T[]) Array.newInstance(array.getClass().getComponentType(), idealArraySize(currentSize));
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }

        array[currentSize] = element;
        return array;
    }
}
