/*
 * Gives callers one shared entry point for sign-in and session setup. Username login, token login
 * and registration each go to a SessionRepo that is fetched from Koin's root scope on first use,
 * and each returns that repository's LiveData of FMResult<FMAccount> unchanged. Socket state and
 * connection go through the FMSocketService singleton, and the selected domain id is read and
 * written through CorePreferences. The constructor already asks Koin for its root scope, and the
 * shared instance is built when the class is initialised, so Koin must be available before this
 * class is first touched.
 */
package com.ixvobex.messenger.sdk.main;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.FMDomainRepo;
import com.ixvobex.messenger.sdk.repository.SessionRepo;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Provides authentication methods
 *
 * This is a singleton instance of FMAccountService
 *
 ***/

public final class FMAccountService implements KoinComponent {
    public final Lazy sessionRepo;
    public final Lazy domainRepo;

    public FMAccountService() {
        // Repositories are resolved lazily from Koin's root scope
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // Kotlin's lazy runs the lookup once, on the first getValue, and then returns the same
        // repository on every later access.
        sessionRepo = LazyKt.lazy(() -> rootScope.get(JvmClassMappingKt.getKotlinClass(SessionRepo.class), null, null));
        Scope domainScope = getKoin().getScopeRegistry().getRootScope();
        domainRepo = LazyKt.lazy(() -> domainScope.get(JvmClassMappingKt.getKotlinClass(FMDomainRepo.class), null, null));
    }

    /**
     * The first call here resolves SessionRepo from Koin; if it is not registered, the login and
     * register methods fail at that point rather than at construction.
     */
    private final SessionRepo getSessionRepo() {
        return (SessionRepo)this.sessionRepo.getValue();
    }

    private final FMDomainRepo getDomainRepo() {
        return (FMDomainRepo)this.domainRepo.getValue();
    }

    @Override
    @NotNull
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * Checks is the socket service is connected to the server
     *
     */
    public final boolean isServiceConnected() {
        // Reads the state of the process-wide socket instance, which is separate from whether a
        // login has succeeded.
        return FMSocketService.Companion.getInstance().isConnected();
    }

    public final void startService() {
        // Connection is started only on request, through the same singleton that
        // isServiceConnected checks.
        FMSocketService.Companion.getInstance().connect();
    }

    /**
     * Login callback
     *
     * @param username
     * @param password
     */

    @NotNull
    public final LiveData<FMResult<FMAccount>> login(@NotNull String username,
                                                     @NotNull String password) {

        // The outcome, success or failure wrapped in FMResult, arrives through the returned
        // LiveData rather than as a return value.
        return getSessionRepo().login(username, password);
    }

    /**
     * Login with a token callback
     *
     * @param authToken
     */

    @NotNull
    public final LiveData<FMResult<FMAccount>> login(@NotNull String authToken) {

        // This one-argument overload is the token path and maps to loginWithToken, not to login.
        return getSessionRepo().loginWithToken(authToken);
    }

    /**
     * Register callback
     *
     * @param username
     * @param password
     */

    @NotNull
    public final LiveData<FMResult<FMAccount>> register(
            @NotNull String username,
            @NotNull String password) {
        return getSessionRepo().register(username, password);
    }

    /**
     * Get Active Domain ID
     *
     */

    @Nullable
    public final String getActiveDomainId() {
        // Returns whatever setActiveDomain last stored in CorePreferences, and can be null, as
        // annotated.
        return CorePreferences.INSTANCE.getSelectedDomainId();
    }

    /**
     * Set Active Domain ID
     *
     * @param domainID
     */

    public final void setActiveDomain(@NotNull String domainID) {
        // The id is kept in CorePreferences, not in this object, so any reader of
        // getActiveDomainId sees it.
        CorePreferences.INSTANCE.setSelectedDomainId(domainID);
    }

    /**
     * Companion
     *
     */

    /**
     * The shared instance, for callers that reach it as a static method (Kotlin callers).
     */
    @NotNull
    public static FMAccountService getShared() {
        return shared;
    }

    /**
     * Mirrors a Kotlin companion object, so Companion.getShared() and getShared() both return the
     * single shared field.
     */
    public static final class Companion {
        @NotNull
        public final FMAccountService getShared() {
            return FMAccountService.shared;
        }

        public Companion() {
        }
    }

    /**
     * Companion is initialised before shared, but its getter reads shared at call time, so it
     * never sees an unset value after class initialisation.
     */
    public static final Companion Companion = new Companion();
    @NotNull
    public static final FMAccountService shared = new FMAccountService();
}
