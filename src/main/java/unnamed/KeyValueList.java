/*
 * Stores string key/value pairs in two parallel, growable arrays, keeping insertion order and
 * finding keys by linear scan. put overwrites an existing key's value or appends through add,
 * which grows storage via ensureCapacity; get and the iterator turn null values into empty
 * strings. The iterator reads the live count and can delete through remove, which shifts later
 * entries down.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import androidx.resourceinspection.annotation.Attribute;

public class KeyValueList implements Iterable<Attribute>, Cloneable {
	public static final String[] EMPTY_STRINGS = new String[0];

	/**
	 * Entries occupy indexes 0 to count-1 of both arrays; slots from count up to the array length
	 * are spare capacity.
	 */
	public int count = 0;
	public String[] keys = EMPTY_STRINGS;
	public String[] values = EMPTY_STRINGS;

	/**
	 * Get the attribute value by key.
	 * @param key the attribute key
	 * @return the attribute value if set; or empty string if not set.
	 */
	public String get(String key) {
		int i = indexOf(key);
		return i == NotFound ? "" : nullToEmpty(values[i]);
	}

	public static String nullToEmpty(String string) {
		return string == null ? "" : string;
	}

	public static String[] copyOf(String[] original, int length) {
		String[] copy = new String[length];
		System.arraycopy(original, 0, copy, 0, Math.min(original.length, length));
		return copy;
	}

	public final void ensureCapacity(int minNewSize) {
		Checks.isTrue(minNewSize >= count);
		int curCap = keys.length;
		if (curCap >= minNewSize)
			return;
		// Once capacity is at least 4 it grows to twice the entry count, otherwise it starts at 4;
		// e.g. count 4, capacity 4, need 5 gives 8, and a larger minNewSize overrides that.
		int newCap = curCap >= 4 ? count * 2 : 4;
		if (minNewSize > newCap)
			newCap = minNewSize;
				
		// copyOf fills the new slots with null, and both arrays always get the same length.
		keys = copyOf(keys, newCap);
		values = copyOf(values, newCap);
	}

	public final void add(String key, String value) {
		ensureCapacity(count + 1);
		keys[count] = key;
		values[count] = value;
		count++;
	}

	/**
	 Gets the index of a key, or {@link #NotFound} (-1) if not found.
	 */
	public int indexOf(String key) {
		Checks.notNull(key);
		for (int i = 0; i < count; i++) {
			if (key.equals(keys[i]))
				return i;
		}
		return NotFound;
	}

	/**
	 * add may append a duplicate key, but put keeps a key unique by overwriting its value; it
	 * returns this so calls can be chained.
	 */
	public KeyValueList put(String key, String value) {
		int i = indexOf(key);
		if (i != NotFound)
			values[i] = value;
		else
			add(key, value);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || KeyValueList.class != o.getClass()) return false;
		KeyValueList that = (KeyValueList) o;
		if (count != that.count) return false;
		// The whole backing arrays are compared, so spare capacity and its null slots count as
		// well as the first count entries.
		if (!Arrays.equals(keys, that.keys)) return false;
		return Arrays.equals(values, that.values);
	}

	@Override
	public int hashCode() {
		int result = count;
		result = 31 * result + Arrays.hashCode(keys);
		result = 31 * result + Arrays.hashCode(values);
		return result;
	}

	@Override
	public KeyValueList clone() {
		KeyValueList clone;
		try {
			clone = (KeyValueList) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}

		clone.count = count;
		// Fresh arrays keep edits on the clone from reaching this list; the String elements
		// themselves are shared.
		clone.keys = copyOf(keys, keys.length);
		clone.values = copyOf(values, values.length);
		return clone;
	}

	@Override
	public Iterator<Attribute> iterator() {

		return new Iterator<Attribute>() {
			public int i = 0;
			@Override
			public boolean hasNext() {
				return i < countOf(KeyValueList.this);
			}

			@Override
			public Attribute next() {
				final Attribute attr = new Attribute(keys[i], nullToEmpty(values[i]), KeyValueList.this);
				i++;
				return attr;
			}

			@Override
			public void remove() {
				removeAt(KeyValueList.this, --i); // next() advanced, so rewind
			}
		};
	}

	public int size() {
		return count;
	}

	public static int countOf(KeyValueList wrapper) {
		return wrapper.count;
	}

	public final void remove(int index) {
		Checks.isFalse(index >= count);
		// Number of entries after index; e.g. count 3 and index 0 give 2, which move one slot
		// left.
		int shifted = count - index - 1;
		if (shifted > 0) {
			System.arraycopy(keys, index + 1, keys, index, shifted);
			System.arraycopy(values, index + 1, values, index, shifted);
		}
		count--;
		keys[count] = null; // release hold
		values[count] = null;
	}

	public static void removeAt(KeyValueList list, int i) {
		list.remove(i);
	}

	private static final int NotFound = -1;

}
