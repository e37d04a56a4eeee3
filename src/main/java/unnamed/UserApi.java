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

/**
 * All paths are relative and under v5.0. Methods returning LiveData deliver results to observers,
 * while ApiCall methods return a call object.
 */
public interface UserApi {

    @ax2(method = "DELETE", path = "v5.0/accounts.json")
    @NotNull
    LiveData<ApiResult<Void>> deleteAccount();

    /**
     * Same path as getUsersSince. This one sorts and can include deleted users, while the other
     * filters by from_date.
     */
    @yw2("v5.0/users.json?")
    @NotNull
    LiveData<ApiResult<Collection<User>>> getUsers(@kx2("page") int page, @kx2("per_page") int per_page, @kx2("sort") @NotNull String sort, @kx2("include_deleted") @Nullable Boolean include_deleted);

    /**
     * This path has no .json suffix, unlike getUser. Both put the uuid in the path.
     */
    @yw2("v5.0/users/{uuid}")
    @NotNull
    ApiCall<UserHolder> getUserSingle(@jx2("uuid") @NotNull String uuid);

    @yw2("v5.0/users.json?")
    @NotNull
    ApiCall<Collection<User>> getUsersSince(@kx2("page") int page, @kx2("per_page") int per_page, @kx2("from_date") @Nullable Date from_date);

    @yw2("v5.0/accounts.json?")
    @NotNull
    LiveData<ApiResult<AccountHolder>> getAccount();

    @yw2("v5.0/users/{uuid}.json?")
    @NotNull
    LiveData<ApiResult<UserHolder>> getUser(@jx2("uuid") @NotNull String uuid);

    /**
     * Filters are split between query parameters and the body holder. Both are sent on one
     * request.
     */
    @fx2("v5.0/users/search.json?")
    @NotNull
    LiveData<ApiResult<Collection<User>>> searchUsers(@kx2("page") int page, @kx2("per_page") int per_page, @kx2("sort") @NotNull String sort, @kx2("search") @Nullable String search, @kx2("include_deleted") @Nullable Boolean include_deleted, @kx2("active") @Nullable Boolean active, @kx2("groups") @Nullable String groups, @kx2("excluding_groups") @Nullable String excluding_groups, @uw2 @NotNull PostUserSearchHolder postUserSearchHolder);

    @fx2("v5.0/users/invite.json")
    @NotNull
    LiveData<ApiResult<UsersInvitePost>> inviteUsers(@uw2 @NotNull UsersInvitePost usersInvitePost);

    @gx2("v5.0/users/{uuid}.json?")
    @NotNull
    LiveData<ApiResult<UserHolder>> updateUser(@jx2("uuid") @NotNull String uuid, @uw2 @NotNull UserHolder userHolder);

    /**
     * Declared with hasBody = false, so this DELETE carries no request body.
     */
    @ax2(method = "DELETE", path = "v5.0/users/{uuid}.json?", hasBody = false)
    @NotNull
    LiveData<ApiResult<Void>> deleteUserById(@jx2("uuid") @NotNull String uuid);

    @yw2("v5.0/accounts/export_generate.json?")
    @NotNull
    LiveData<ApiResult<ExportGenerateResponse>> exportGenerate();

    @yw2("v5.0/accounts/export_download.json?")
    @NotNull
    LiveData<ApiResult<ExportDownloadResponse>> exportDownload();

    /**
     * Unlike the others, this may return null and accepts a null body.
     */
    @fx2("v5.0/fcm_tokens")
    @Nullable
    ApiCall<FCMPost> registerFcmToken(@uw2 @Nullable FCMPost fcmPost);

    @yw2("v5.0/roles.json?")
    @NotNull
    LiveData<ApiResult<Collection<UserRolesData>>> getRoles();

    @fx2("v5.0/accounts/logout.json")
    @NotNull
    LiveData<ApiResult<Void>> logout(@uw2 @Nullable LogOutPost logOutPost);
}
