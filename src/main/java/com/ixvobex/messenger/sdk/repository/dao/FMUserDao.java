/*
 * Declares the user store: inserts, a bulk delete, lookups by id or id list, paged and counted
 * listings overall or per domain, and LiveData views. DefaultImpls holds the relation bodies,
 * which call back into the dao so every insert runs through the implementation's addUser.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.models.FMUserHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FMUserDao {

    void deleteUsers();

    void addUser(@NotNull FMUser user);

    void addUserWithRelations(@NotNull FMUser user);

    void addUsersWithRelations(@NotNull List<FMUser> users);

    @NotNull List<FMUser> getFMDomainUsersByPage(final int limit, final int offset, @NotNull String domainId);

    @Nullable
    FMUser getFMUserByUuid(@NotNull String uuid);

    @NotNull
    LiveData<FMUserHolder> getFMUserByUuidLiveData(@NotNull String uuid);

    @NotNull
    LiveData<List<FMUser>> getFMUsersByUuidsLiveData(@NotNull List<String> uuids);

    @NotNull LiveData<List<FMUser>> getFMUsers();

    @NotNull
    List<FMUser> getFMUsersByPage(final int limit, final int offset);

    int getTotalDomainUsersCount(@NotNull String domainId);

    int getTotalUsersCount();

    // Shared bodies of the relation methods; implementations call them inside a transaction.
    final class DefaultImpls {

        /**
         * A user has no related rows, so the relation form is just the plain addUser call.
         */
        public static void addUserWithRelations(FMUserDao dao, @NotNull FMUser user) {
            dao.addUser(user);
        }

        /**
         * Goes through dao.addUserWithRelations for each user in list order; an empty list writes
         * nothing.
         */
        public static void addUsersWithRelations(FMUserDao dao, @NotNull List<FMUser> users) {
            for (FMUser user : users) {
                dao.addUserWithRelations(user);
            }
        }
    }
}
