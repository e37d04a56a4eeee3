/*
 * Exposes user lookups by UUID as thin wrappers over the repository, returning either LiveData
 * results or delivering through a RepoCallback. A single instance is built when the class loads
 * and is reached through shared or Companion.getShared(); its repository is resolved from Koin on
 * the first lookup.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.FMUserRepo;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.models.entities.FMUser;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class FMUserService implements KoinComponent {
    /**
     * Building the instance reads the Koin root scope, so Koin is accessed as soon as shared is
     * created.
     */
    public final Lazy userRepo = LazyKt.lazy(
            new FMUserServiceRepoInjector(
                    getKoin().getScopeRegistry().getRootScope(),
                    null,
                    null
            )
    );

    @NotNull
    public final LiveData<FMResult<List<FMUser>>> fetchUsers(@NotNull List<String> userIds, boolean showLoading) {
        // A null list fails here with an exception before the repository is touched.
        Intrinsics.checkParameterIsNotNull(userIds, "userIds");

        return getUserRepo().getUsersByUuid(userIds, showLoading);
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @NotNull
    public final LiveData<FMResult<FMUser>> getUser(@NotNull String userId,
                                                    boolean showLoading) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");

        return getUserRepo().getUserByUuid(userId, showLoading);
    }

    /**
     * Callback variant: returns nothing and leaves delivery of the user to the repository's
     * handling of repoCallback.
     */
    public final void getUser(@NotNull String userId,
                              @NotNull final RepoCallback<FMUser> repoCallback) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(repoCallback, "repoCallback");

        getUserRepo().getUserByUuid(userId, repoCallback);
    }

    private FMUserRepo getUserRepo() {
        return (FMUserRepo) userRepo.getValue();
    }

    public static final FMUserService.Companion Companion = new FMUserService.Companion(null);

    @NotNull
    public static final FMUserService shared = new FMUserService();

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final FMUserService getShared() {
            return FMUserService.shared;
        }

        /**
         * Takes an unused marker and delegates to the no-argument constructor; the Companion field
         * calls it with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
