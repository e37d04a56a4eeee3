/*
 * Declares the Retrofit endpoints for registration, sign-in, token reauthentication and the
 * supported app versions, all as relative paths under the client's base URL. Registration and
 * sign-in each use a paired request and confirm endpoint, and the LiveData of ApiResult return
 * types need a matching Retrofit call adapter.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.AuthenticateWithHolder;
import com.l4b.app.repository.models.RequestAuthenticationResult;
import com.l4b.app.repository.models.RequestRegistrationPost;
import com.l4b.app.repository.models.RequestRegistrationResult;
import com.l4b.app.repository.models.UpdateVersionCodesResultHolder;
import com.l4b.app.repository.models.network.AccountHolder;
import com.l4b.app.repository.models.network.ConfirmAuthenticationPost;
import com.l4b.app.repository.models.network.ConfirmRegistrationPost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Registration, sign-in and the supported app versions, under v5.0/accounts (calls made before a
 * session exists).
 */
public interface SessionService {

    /**
     * The request endpoints return a step result, while both confirm endpoints return an
     * AccountHolder.
     */
    @POST("v5.0/accounts/request_registration.json")
    LiveData<ApiResult<RequestRegistrationResult>> requestRegistration(@Body RequestRegistrationPost post);

    @POST("v5.0/accounts/confirm_registration.json")
    LiveData<ApiResult<AccountHolder>> confirmRegistration(@Body ConfirmRegistrationPost post);

    @POST("v5.0/accounts/request_authentication.json")
    LiveData<ApiResult<RequestAuthenticationResult>> requestAuthentication(@Body AuthenticateWithHolder post);

    @POST("v5.0/accounts/confirm_authentication.json")
    LiveData<ApiResult<AccountHolder>> confirmAuthentication(@Body ConfirmAuthenticationPost post);

    /** Swaps the account's refresh token for a new auth token; run synchronously on a 401. */
    @POST("v5.0/accounts/reauthenticate.json")
    Call<AccountHolder> reauthenticate(@Body AccountHolder account);

    @GET("v5.0/application_versions.json")
    LiveData<ApiResult<UpdateVersionCodesResultHolder>> getSupportedVersions();
}
