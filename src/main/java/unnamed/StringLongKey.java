/*
 * Pairs a string key with a Long value; the boolean constructor stores true as 1 and false as 0.
 * equals and hashCode both use the key and the value, so instances can serve as map or set keys.
 */
package unnamed;

public class StringLongKey {
    public String key;
    public Long value;

    public StringLongKey(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public StringLongKey(String key, boolean value) {
        // For example, ("x", true) equals ("x", 1L).
        this(key, value ? 1L : 0L);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringLongKey)) return false;

        StringLongKey that = (StringLongKey) o;

        // key must be non-null: a null key throws in equals and in hashCode.
        if (!key.equals(that.key)) return false;
        // Two null values count as equal.
        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        int result = key.hashCode();
        // Combines both hashes with the usual factor 31; a null value contributes 0.
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
