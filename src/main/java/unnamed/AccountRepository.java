/*
 * Declares account and session operations: reading the current account, its id and auth token,
 * starting registration and authentication, creating or logging into an account, deleting it, and
 * ending, clearing or refreshing the session. Calls that look like remote requests return LiveData
 * emitting a Resource wrapper, so callers observe the result rather than wait for it.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.FMLoginDetails;
import com.l4b.app.repository.models.RequestAuthenticationResult;
import com.l4b.app.repository.models.RequestRegistrationResult;
import com.l4b.app.repository.models.UpdateVersionCodesResultHolder;
import com.l4b.app.repository.models.network.AccountHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountRepository {
    @Nullable
    String getAccountId();

    @Nullable
    Account getAccount();

    @Nullable
    String getAccountAuthToken();

    boolean isLoggedIn();

    @NotNull
    LiveData<Resource<RequestRegistrationResult>> requestRegistration(@Nullable String email);

    @NotNull
    LiveData<Resource<AccountHolder>> createAccount(@Nullable String displayname,
                                                         @Nullable String phone,
                                                         @Nullable Account avatar);

    @NotNull
    LiveData<Resource<RequestAuthenticationResult>> requestAuthentication(@Nullable String email);

    @NotNull
    LiveData<Resource<RequestAuthenticationResult>> requestReauthentication(@Nullable String uid);

    @NotNull
    LiveData<Resource<AccountHolder>> loginAccount(@Nullable String token,
                                                        @Nullable String accountId,
                                                        @Nullable Account currentAccount);

    void deleteAccount(@Nullable String uid);

    void logout();

    void clearSession();

    void refreshSession();

    /**
     * Unlike the LiveData-returning requests, this gives its result directly, and the annotation
     * allows it to be null.
     */
    @Nullable
    Account reAuthenticateSync();

    void syncAccount();

    void setAccountAuthToken(@Nullable String accountAuthToken);

    /**
     * May be null, per its annotation; callers must check before use.
     */
    @Nullable
    FMLoginDetails getLoginDetails();

    @NotNull
    LiveData<Resource<UpdateVersionCodesResultHolder>> getVersionCodes();
}
