/*
 * Declares the database type as an abstract RoomDatabase whose only members are six abstract
 * getters, one per DAO for domains, users, devices, rooms, messages and attachments; Room
 * generates the concrete subclass that implements them, and callers reach every table through
 * these accessors.
 */
package com.ixvobex.messenger.sdk.repository.db;

import com.ixvobex.messenger.sdk.repository.dao.FMAttachmentDao;
import com.ixvobex.messenger.sdk.repository.dao.FMDeviceDao;
import com.ixvobex.messenger.sdk.repository.dao.FMDomainDao;
import com.ixvobex.messenger.sdk.repository.dao.FMMessageDao;
import com.ixvobex.messenger.sdk.repository.dao.FMRoomDao;
import com.ixvobex.messenger.sdk.repository.dao.FMUserDao;

import org.jetbrains.annotations.NotNull;

import androidx.room.RoomDatabase;

public abstract class ChatServiceDatabase extends RoomDatabase {

    @NotNull
    public abstract FMDomainDao fmDomainDao();
    @NotNull
    public abstract FMUserDao fmUserDao();
    @NotNull
    public abstract FMDeviceDao fmDeviceDao();
    @NotNull
    public abstract FMRoomDao fmRoomDao();
    @NotNull
    public abstract FMMessageDao fmMessageDao();
    @NotNull
    public abstract FMAttachmentDao fmAttachmentDao();
}
