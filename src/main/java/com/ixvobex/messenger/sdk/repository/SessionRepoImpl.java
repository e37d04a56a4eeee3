/*
 * Login, token login and registration each build a resource from the shared executors and
 * authentication service. Each wraps that resource's LiveData<FMResult<FMAccountHolder>> in a
 * MediatorLiveData that re-emits the same status carrying only the holder's account. Login state
 * is read from the cookie repository, while token login and re-authentication write to
 * CorePreferences. reAuthenticateSync instead makes a blocking call and returns the new access
 * token or null.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.models.AuthTokens;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.models.FMAccountHolder;
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.LoginResource;
import com.ixvobex.messenger.sdk.repository.resource.LoginWithTokenResource;
import com.ixvobex.messenger.sdk.repository.resource.RegistrationResource;
import com.ixvobex.messenger.sdk.repository.utils.FMLog;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.MediatorLiveData;
import retrofit2.Response;

public final class SessionRepoImpl implements SessionRepo {

    /**
     * Passed, together with authenticationService, into each LoginResource, LoginWithTokenResource
     * and RegistrationResource created here.
     */
    public final AppExecutors appExecutors;

    public final AuthenticationService authenticationService;

    /**
     * Read only by isLoggedIn; none of the login paths in this class write to it.
     */
    public final CookieRepo cookieRepo;

    public SessionRepoImpl(@NotNull AppExecutors appExecutors,
                           @NotNull AuthenticationService authenticationService,
                           @NotNull CookieRepo cookieRepo) {

        this.appExecutors = appExecutors;
        this.authenticationService = authenticationService;
        this.cookieRepo = cookieRepo;
    }

    /**
     * Returns true only when the cookie repository returns a non-null account auth token. A null
     * token, or any exception while reading it, gives false, and the exception is logged. Tokens
     * held in CorePreferences are not consulted here.
     */
    @Override
    public boolean isLoggedIn() {
        boolean isAuthenticated = false;

        try {
            String accountAuthToken = cookieRepo.getAccountAuthToken();

            if (accountAuthToken != null) {
                isAuthenticated = true;
            }
        } catch (Exception exception) {
            FMLog.INSTANCE.e(exception.toString());
        }

        return isAuthenticated;
    }

    @Override
    @NotNull
    public LiveData<FMResult<FMAccount>> loginWithToken(@NotNull String authToken) {

        // The token is stored before the request starts and whatever its outcome, so it stays
        // saved even if this login later posts ERROR.
        CorePreferences.INSTANCE.setAuthToken(authToken);

        MediatorLiveData<FMResult<FMAccount>> mediator = new MediatorLiveData<>();

        LiveData<FMResult<FMAccountHolder>> source =
                new LoginWithTokenResource(appExecutors, authenticationService, authToken).getResult();

        // Maps each emission of the holder result to an account result with the same status, and
        // null data maps to a null account. The source is observed only while the mediator has an
        // active observer. Because postValue is used, values posted in quick succession may reach
        // observers as only the last one.
        mediator.addSource(source, input -> {
            // A status outside these four cases posts nothing.
            switch (input.status) {
                case SUCCESS:
                    mediator.postValue(
                            FMResult.success(
                                    input.data == null ? null : input.data.getAccount()
                            )

                    );
                    break;
                // Message, code and error body are carried across unchanged; only the payload is
                // narrowed to the account.
                case ERROR:
                    mediator.postValue(
                            FMResult.error(
                                    input.message,
                                    input.data == null ? null : input.data.getAccount(),
                                    input.code,
                                    input.errorBody
                            )

                    );
                    break;
                case LOADING:
                    mediator.postValue(FMResult.loading(input.data == null ? null : input.data.getAccount())
                    );
                    break;
                case CACHE:
                    mediator.postValue(FMResult.cache(input.data == null ? null : input.data.getAccount())
                    );
                    break;
            }
        });

        return mediator;
    }

    @NotNull
    @Override
    public LiveData<FMResult<FMAccount>> login(@NotNull String username, @NotNull String password) {

        // Uses the same mapping as loginWithToken, but nothing is written to CorePreferences
        // before the request.
        MediatorLiveData<FMResult<FMAccount>> mediator = new MediatorLiveData<>();

        LiveData<FMResult<FMAccountHolder>> source =
                new LoginResource(appExecutors, authenticationService, username, password).getResult();

        mediator.addSource(source, input -> {
            switch (input.status) {
                case SUCCESS:
                    mediator.postValue(
                            FMResult.success(
                                    input.data == null ? null : input.data.getAccount()
                            )

                    );

                    break;
                case ERROR:
                    mediator.postValue(
                            FMResult.error(
                                    input.message,
                                    input.data == null ? null : input.data.getAccount(),
                                    input.code,
                                    input.errorBody
                            )

                    );

                    break;
                case LOADING:
                    mediator.postValue(FMResult.loading(input.data == null ? null : input.data.getAccount())
                    );

                    break;
                case CACHE:
                    mediator.postValue(FMResult.cache(input.data == null ? null : input.data.getAccount())
                    );
                    break;
            }
        });

        return mediator;
    }

    @Nullable
    @Override
    public String reAuthenticateSync() {
        String authToken = null;
        try {
            // The stored refresh token is read anew on each call, so a refresh token saved by an
            // earlier call is the one sent next time.
            String reAuthToken = CorePreferences.INSTANCE.getReAuthToken();
            Response<FMAccountHolder> refreshResponse =
                    authenticationService.reAuthenticate(new AuthTokens(reAuthToken, null)).execute();

            // Logging has its own try block, so a failure while formatting the response cannot
            // discard a successful refresh.
            try {
                FMLog.INSTANCE.i(refreshResponse.toString());
            } catch (Exception exception) {
                FMLog.INSTANCE.e(exception.toString());
            }

            // An unsuccessful response skips every write, leaving the stored account and tokens as
            // they were, and null is returned.
            if (refreshResponse.isSuccessful()) {

                FMAccountHolder holder = refreshResponse.body();

                // Account, access token and refresh token are each saved only when present, so a
                // value missing from the body leaves the stored one in place. For example, an
                // access token "a" with a null refresh token saves "a", keeps the old refresh
                // token, and returns "a".
                if ((holder != null ? holder.getAccount() : null) != null) {
                    CorePreferences.INSTANCE.setAccount(Objects.requireNonNull(holder.getAccount()));
                }

                if ((holder != null && holder.getAuthTokens() != null ? holder.getAuthTokens().getAccessToken() : null) != null) {
                    CorePreferences.INSTANCE.setAuthToken(Objects.requireNonNull(Objects.requireNonNull(holder.getAuthTokens()).getAccessToken()));
                }

                if ((holder != null && holder.getAuthTokens() != null ? holder.getAuthTokens().getRefreshToken() : null) != null) {
                    CorePreferences.INSTANCE.setReAuthToken(Objects.requireNonNull(Objects.requireNonNull(holder.getAuthTokens()).getRefreshToken()));
                }

                // Returns the same access token that was just stored, or null if the body had
                // none.
                authToken = holder != null && holder.getAuthTokens() != null ? holder.getAuthTokens().getAccessToken() : null;
            }

        } catch (Exception e) {
            FMLog.INSTANCE.e(e.toString());
        }

        return authToken;
    }

    @NotNull
    @Override
    public LiveData<FMResult<FMAccount>> register(@NotNull String username, @NotNull String password) {

        // Uses the same holder-to-account mapping as login, so callers see the same four statuses;
        // this method itself stores nothing.
        MediatorLiveData<FMResult<FMAccount>> mediator = new MediatorLiveData<>();

        LiveData<FMResult<FMAccountHolder>> source =
                new RegistrationResource(appExecutors, authenticationService, username, password).getResult();

        mediator.addSource(source, input -> {
            switch (input.status) {
                case SUCCESS:
                    mediator.postValue(
                            FMResult.success(
                                    input.data == null ? null : input.data.getAccount()
                            )

                    );
                    break;
                case ERROR:
                    mediator.postValue(
                            FMResult.error(
                                    input.message,
                                    input.data == null ? null : input.data.getAccount(),
                                    input.code,
                                    input.errorBody
                            )

                    );
                    break;
                case LOADING:
                    mediator.postValue(FMResult.loading(input.data == null ? null : input.data.getAccount())
                    );
                    break;
                case CACHE:
                    mediator.postValue(FMResult.cache(input.data == null ? null : input.data.getAccount())
                    );
                    break;
            }
        });

        return mediator;
    }
}
