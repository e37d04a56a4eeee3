/*
 * Interface for reading a Long by string key and for registering a StringLongKey listener.
 */
package unnamed;

public interface LongPreferenceStore {
    Long getLong(String paramString);

    void addListener(StringLongKey paramStringLongKey);
}
