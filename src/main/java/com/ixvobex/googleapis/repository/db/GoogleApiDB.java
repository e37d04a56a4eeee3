/*
 * Room database declaration exposing a single abstract accessor for the WebImageDao.
 */
package com.ixvobex.googleapis.repository.db;

import org.jetbrains.annotations.NotNull;

import androidx.room.RoomDatabase;
import unnamed.WebImageDao;

public abstract class GoogleApiDB extends RoomDatabase {
   @NotNull
   public abstract WebImageDao getWebImageDao();
}
