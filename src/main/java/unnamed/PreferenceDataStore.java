/*
 * An abstract key-value store for preference values of four types: boolean, int, String and string
 * set. Each getter takes the default the caller wants when the key has no value, and each put
 * writes one key.
 */
package unnamed;

import java.util.Set;

public abstract class PreferenceDataStore {

   public abstract boolean getBoolean(String key, boolean defValue);

   public abstract int getInt(String key, int defValue);

   public abstract String getString(String key, String defValue);

   public abstract Set<String> getStringSet(String key, Set<String> defValues);

   public abstract void putBoolean(String key, boolean value);

   public abstract void putInt(String key, int value);

   public abstract void putString(String key, String value);

   public abstract void putStringSet(String key, Set<String> values);
}
