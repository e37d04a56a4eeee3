/*
 * A Room open callback that runs each time the channel database opens. It compares the schema
 * version last saved in CachePreferences with the version of the open database, and when that
 * version has risen it clears the saved last-user-updated value and saves the new version.
 */
package com.l4b.app.repository.db;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import unnamed.CachePreferences;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ChannelDatabaseCallback extends RoomDatabase.Callback {
    @NotNull
    public final Context context;

    public ChannelDatabaseCallback(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onOpen(@NotNull SupportSQLiteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        super.onOpen(db);
        Integer lastChannelDbVersion = CachePreferences.INSTANCE.getLastChannelDbVersion(this.context);
        // Null means no version was ever saved. For example, a saved 3 with database version 4
        // clears the value and saves 4, while a saved version equal to or above the database
        // version leaves both values untouched.
        if (lastChannelDbVersion == null || lastChannelDbVersion < db.getVersion()) {
            CachePreferences.INSTANCE.clearLastUserUpdatedAt(this.context);
            CachePreferences.INSTANCE.setLastChannelDbVersion(this.context, db.getVersion());
        }
    }
}
