/*
 * Reads and writes cache bookkeeping values in the private "cache_preference" shared-preferences
 * file through the single INSTANCE. It stores one channel database version and a last-updated time
 * for each user key. Every accessor reopens the file through getPreferences. Writes use apply,
 * which updates the in-memory values at once and saves to disk in the background. The value -1
 * means an unset version and 0 means an unset timestamp.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CachePreferences {
    public static final CachePreferences INSTANCE;

    @Nullable
    public final Integer getLastChannelDbVersion(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // An absent key yields -1, so the boxed result is never null.
        return this.getPreferences(context).getInt("last_channel_db_version", -1);
    }

    @Nullable
    public final Date getLastUserUpdatedAt(@NotNull Context context, @Nullable String key) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The key is appended as text, so a null key reads "last_user_updated_at_null". A stored 0
        // is reported as null: a key "42" holding 0 returns null, and holding 1000 returns a Date
        // 1000 ms after the epoch.
        long updatedAt = this.getPreferences(context).getLong("last_user_updated_at_" + key, 0L);
        return updatedAt == 0L ? null : new Date(updatedAt);
    }

    public final void setLastChannelDbVersion(@NotNull Context context, @Nullable Integer version) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor editor = this.getPreferences(context).edit();
        // A null version is stored as -1, so null and never-set read back the same.
        editor.putInt("last_channel_db_version", version != null ? version : -1);
        editor.apply();
    }

    public final void setLastUserUpdatedAt(@NotNull Context context, @Nullable String key, @Nullable Date date) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor editor = this.getPreferences(context).edit();
        // A null date is stored as 0, which getLastUserUpdatedAt turns back into null.
        editor.putLong("last_user_updated_at_" + key, date != null ? date.getTime() : 0L);
        editor.apply();
    }

    public final SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("cache_preference", 0);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        return preferences;
    }

    public final void clearLastUserUpdatedAt(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences preferences = this.getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        // Matching keys are set to 0 rather than removed, which the getter reports as null. Other
        // keys are untouched, and all changes go out in one apply.
        for (String key : preferences.getAll().keySet()) {
            Intrinsics.checkExpressionValueIsNotNull(key, "it");
            if (key.startsWith("last_user_updated_at_")) {
                editor.putLong(key, 0L);
            }
        }

        editor.apply();
    }

    static {
        INSTANCE = new CachePreferences();
    }
}
