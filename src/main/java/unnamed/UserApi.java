/*
 * Retrofit declarations for user, account, role, export, push-token and logout endpoints, with
 * paths relative to the base URL. Methods that return LiveData of ApiResult need a call adapter
 * that produces LiveData. Methods that return Call leave it to the caller to execute or enqueue
 * the request.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.ExportDownloadResponse;
import com.l4b.app.repository.models.ExportGenerateResponse;
import com.l4b.app.repository.models.FCMPost;
import com.l4b.app.repository.models.PostUserSearchHolder;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.UserHolder;
import com.l4b.app.repository.models.UserRolesData;
import com.l4b.app.repository.models.UsersInvitePost;
import com.l4b.app.repository.models.network.AccountHolder;
import com.l4b.app.repository.models.network.LogOutPost;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    @HTTP(method = "DELETE", path = "v5.0/accounts.json")
    @NotNull
    LiveData<ApiResult<Void>> deleteAccount();

    /**
     * Retrofit leaves out null query values, so a null include_deleted is not sent.
     */
    @GET("v5.0/users.json?")
    @NotNull
    LiveData<ApiResult<Collection<User>>> getUsers(@Query("page") int page, @Query("per_page") int per_page, @Query("sort") @NotNull String sort, @Query("include_deleted") @Nullable Boolean include_deleted);

    /**
     * Returns a raw Call, so nothing is sent until the caller executes or enqueues it.
     */
    @GET("v5.0/users/{uuid}")
    @NotNull
    Call<UserHolder> getUserSingle(@Path("uuid") @NotNull String uuid);

    /**
     * A null from_date leaves out that query parameter.
     */
    @GET("v5.0/users.json?")
    @NotNull
    Call<Collection<User>> getUsersSince(@Query("page") int page, @Query("per_page") int per_page, @Query("from_date") @Nullable Date from_date);

    @GET("v5.0/accounts.json?")
    @NotNull
    LiveData<ApiResult<AccountHolder>> getAccount();

    @GET("v5.0/users/{uuid}.json?")
    @NotNull
    LiveData<ApiResult<UserHolder>> getUser(@Path("uuid") @NotNull String uuid);

    /**
     * Filters are sent both as query parameters, with null ones left out, and as the request body.
     */
    @POST("v5.0/users/search.json?")
    @NotNull
    LiveData<ApiResult<Collection<User>>> searchUsers(@Query("page") int page, @Query("per_page") int per_page, @Query("sort") @NotNull String sort, @Query("search") @Nullable String search, @Query("include_deleted") @Nullable Boolean include_deleted, @Query("active") @Nullable Boolean active, @Query("groups") @Nullable String groups, @Query("excluding_groups") @Nullable String excluding_groups, @Body @NotNull PostUserSearchHolder postUserSearchHolder);

    @POST("v5.0/users/invite.json")
    @NotNull
    LiveData<ApiResult<UsersInvitePost>> inviteUsers(@Body @NotNull UsersInvitePost usersInvitePost);

    @PUT("v5.0/users/{uuid}.json?")
    @NotNull
    LiveData<ApiResult<UserHolder>> updateUser(@Path("uuid") @NotNull String uuid, @Body @NotNull UserHolder userHolder);

    /**
     * hasBody = false: the DELETE carries only the uuid in the path.
     */
    @HTTP(method = "DELETE", path = "v5.0/users/{uuid}.json?", hasBody = false)
    @NotNull
    LiveData<ApiResult<Void>> deleteUserById(@Path("uuid") @NotNull String uuid);

    @GET("v5.0/accounts/export_generate.json?")
    @NotNull
    LiveData<ApiResult<ExportGenerateResponse>> exportGenerate();

    @GET("v5.0/accounts/export_download.json?")
    @NotNull
    LiveData<ApiResult<ExportDownloadResponse>> exportDownload();

    /**
     * The Call itself is nullable, and so is the body.
     */
    @POST("v5.0/fcm_tokens")
    @Nullable
    Call<FCMPost> registerFcmToken(@Body @Nullable FCMPost fcmPost);

    @GET("v5.0/roles.json?")
    @NotNull
    LiveData<ApiResult<Collection<UserRolesData>>> getRoles();

    /**
     * The logout body may be null.
     */
    @POST("v5.0/accounts/logout.json")
    @NotNull
    LiveData<ApiResult<Void>> logout(@Body @Nullable LogOutPost logOutPost);

    /** Sends the account's verification e-mail again. */
    @POST("v5.0/accounts/verify_email.json")
    @NotNull
    LiveData<ApiResult<Void>> verifyEmail();
}
