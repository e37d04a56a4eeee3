/*
 * Creates a StringPreferenceLiveData over the given SharedPreferences, key and default value, and
 * returns it as a PreferenceLiveData<String>.
 */
package unnamed;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsLiveDataKt {
    @NotNull
    public static final PreferenceLiveData<String> stringLiveData(@NotNull SharedPreferences stringLiveData, @NotNull String key, @NotNull String defValue) {
        // Each argument is checked first, so a null throws before any LiveData is built.
        Intrinsics.checkParameterIsNotNull(stringLiveData, "$this$stringLiveData");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defValue, "defValue");

        return new StringPreferenceLiveData(stringLiveData, key, defValue);
    }
}
