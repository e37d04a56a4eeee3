/*
 * Declares the channel database as an abstract Room database whose only members are DAO accessors.
 * A concrete subclass supplies each one, and callers reach every table through these getters
 * rather than through the database itself. Every accessor is marked @NotNull, so an implementation
 * must return an instance, never null.
 */
package com.l4b.app.repository.db;

import org.jetbrains.annotations.NotNull;

import unnamed.AttachmentDao;
import unnamed.CallLogDao;
import unnamed.ChannelFollowerDao;
import unnamed.ChannelTypeStore;
import unnamed.ColorPaletteDao;
import unnamed.CommentStore;
import unnamed.ChannelDao;
import unnamed.ContentRepository;
import unnamed.DelegateContract;
import unnamed.NotificationDao;
import unnamed.PersonaDao;
import unnamed.PreSignedUrlCallback;
import unnamed.TaskUserSaver;
import unnamed.UserDao;
import unnamed.UserRolesDao;
import unnamed.ReactionDao;
import unnamed.WorkspaceDao;
import unnamed.WorkspaceSaver;
import androidx.room.RoomDatabase;

/**
 * Accessor names and return types do not always line up: taskDao returns TaskUserSaver and
 * groupsDao returns DelegateContract. When changing one, search for callers by the method name.
 */
public abstract class ChannelDatabase extends RoomDatabase {
    @NotNull
    public abstract ChannelDao channelDao();

    @NotNull
    public abstract UserRolesDao rolesDao();

    @NotNull
    public abstract ChannelFollowerDao channelFollowerDao();

    @NotNull
    public abstract WorkspaceDao workspaceDao();

    @NotNull
    public abstract WorkspaceSaver workspaceDetailsDao();

    @NotNull
    public abstract UserDao userDao();

    @NotNull
    public abstract TaskUserSaver taskDao();

    @NotNull
    public abstract AttachmentDao attachmentDao();

    @NotNull
    public abstract CommentStore commentDao();

    @NotNull
    public abstract ContentRepository contentDao();

    @NotNull
    public abstract ReactionDao contentActionsDao();

    @NotNull
    public abstract PreSignedUrlCallback preSignedGetDao();

    @NotNull
    public abstract PersonaDao personaDao();

    @NotNull
    public abstract CallLogDao callLogDao();

    @NotNull
    public abstract NotificationDao notificationDao();

    @NotNull
    public abstract ChannelTypeStore channelTypeDao();

    @NotNull
    public abstract ColorPaletteDao colorPaletteDao();

    @NotNull
    public abstract DelegateContract groupsDao();
}
