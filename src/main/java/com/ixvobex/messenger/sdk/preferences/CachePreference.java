package com.ixvobex.messenger.sdk.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Cached values that outlive a session, in the private "fm_cache_preference" SharedPreferences
 * file: the highest chat database version opened so far.
 */
public final class CachePreference {
    public static final CachePreference INSTANCE = new CachePreference();

    private static final String KEY_LAST_CHAT_SERVICE_DB_VERSION = "last_chat_service_db_version";

    /**
     * Null when no version has been stored yet.
     */
    @Nullable
    public final Integer getLastChatServiceDbVersion(@NotNull Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.contains(KEY_LAST_CHAT_SERVICE_DB_VERSION)
                ? preferences.getInt(KEY_LAST_CHAT_SERVICE_DB_VERSION, 0) : null;
    }

    /**
     * A null version removes the stored one.
     */
    public final void setLastChatServiceDbVersion(@NotNull Context context, @Nullable Integer version) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (version == null) {
            editor.remove(KEY_LAST_CHAT_SERVICE_DB_VERSION);
        } else {
            editor.putInt(KEY_LAST_CHAT_SERVICE_DB_VERSION, version);
        }
        editor.apply();
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("fm_cache_preference", Context.MODE_PRIVATE);
    }
}
