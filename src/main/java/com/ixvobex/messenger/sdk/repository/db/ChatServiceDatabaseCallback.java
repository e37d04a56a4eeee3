/*
 * Hooks database open to save the schema version in a preference cache, using the context kept at
 * construction.
 */
package com.ixvobex.messenger.sdk.repository.db;

import android.content.Context;

import com.ixvobex.messenger.sdk.preferences.CachePreference;

import org.jetbrains.annotations.NotNull;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ChatServiceDatabaseCallback extends RoomDatabase.Callback {

  @NotNull
  public final Context context;

  public ChatServiceDatabaseCallback(@NotNull Context context) {
    super();
    this.context = context;
  }

  @NotNull
  public final Context getContext() {
    return context;
  }

  @Override
  public void onOpen(@NotNull SupportSQLiteDatabase db) {
    super.onOpen(db);
    Integer lastDbVersion = CachePreference.INSTANCE.getLastChatServiceDbVersion(context);

    // The stored version only rises: with 3 stored and the database at 5 it writes 5, with 5
    // stored and the database at 4 it keeps 5, and with nothing stored it writes the current
    // version.
    if (lastDbVersion == null || lastDbVersion < db.getVersion()) {
      CachePreference.INSTANCE.setLastChatServiceDbVersion(context, db.getVersion());
    }
  }

}
