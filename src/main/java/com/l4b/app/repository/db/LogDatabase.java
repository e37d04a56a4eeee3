/*
 * Holds one process-wide Room database named "logs" and hands out its LogDao.
 */
package com.l4b.app.repository.db;

import android.content.Context;

import unnamed.LogDao;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class LogDatabase extends RoomDatabase {
    public static LogDatabase sInstance;
    public static final String DATABASE_NAME = "logs";
    public abstract LogDao logDao();

    /**
     * Synchronized lazy creation with the application context, so no Activity is held. With the
     * destructive fallback, a version change that has no migration drops and recreates the tables,
     * and the stored logs are lost.
     */
    public static synchronized LogDatabase getInstance(Context context) {
        if (sInstance == null) {
            RoomDatabase.Builder databseBuilder
                    = Room.databaseBuilder(context.getApplicationContext(), LogDatabase.class, DATABASE_NAME);
            databseBuilder.fallbackToDestructiveMigration();
            sInstance = (LogDatabase) databseBuilder.build();
        }
        return sInstance;
    }
}
