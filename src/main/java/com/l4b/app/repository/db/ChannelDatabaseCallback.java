package com.l4b.app.repository.db;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import unnamed.CachePreferences;
import unnamed.cj;
import unnamed.nb2;
import unnamed.wj;

public final class ChannelDatabaseCallback extends cj.b {
    @NotNull
    public final Context context;

    public ChannelDatabaseCallback(@NotNull Context context) {
        nb2.d(context, "context");
        this.context = context;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    /**
     * Runs on every open. A missing stored version counts as older, so the first open after
     * install also clears the last-user update time.
     */
    @Override
    public void onOpen(@NotNull wj db) {
        nb2.d(db, "db");
        super.onOpen(db);
        Integer num = CachePreferences.INSTANCE.getLastChannelDbVersion(this.context);
        // Only a rise in version triggers the reset. An equal or higher stored version leaves both
        // the timestamp and the recorded version unchanged.
        if (num == null || num < db.getVersion()) {
            CachePreferences.INSTANCE.clearLastUserUpdatedAt(this.context);
            CachePreferences.INSTANCE.setLastChannelDbVersion(this.context, db.getVersion());
        }
    }
}
