package unnamed;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class SharedPrefsLiveDataKt {
    @NotNull
    public static final PreferenceLiveData<String> stringLiveData(@NotNull SharedPreferences stringLiveData, @NotNull String key, @NotNull String defValue) {
        nb2.d(stringLiveData, "$this$stringLiveData");
        nb2.d(key, "key");
        nb2.d(defValue, "defValue");

        return new StringPreferenceLiveData(stringLiveData, key, defValue);
    }
}
