/*
 * Sends a user's data to the server with an update call and, when the response carries a user,
 * stores that user in the local database under the uuid. loadUser builds a network-only resource
 * with two hooks. createCall wraps the stored user in a UserHolder and calls updateUser with that
 * user's own uuid; saveCallResult writes the returned user. Neither hook reads the database.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.UserHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UserCreator {
    @NotNull
    public final DiskNetworkMainExecutors appExecutors;
    @NotNull
    public final ChannelDatabase db;
    @NotNull
    public final User user;
    @NotNull
    public final UserApi userService;

    @Nullable
    public final String uuid;

    public UserCreator(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull UserApi userService, @NotNull User user, @Nullable String uuid) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.appExecutors = appExecutors;
        this.db = db;
        this.userService = userService;
        this.user = user;
        this.uuid = uuid;
    }

    @NotNull
    public final ChannelDatabase getDb() {
        return this.db;
    }

    @NotNull
    public final User getUser() {
        return this.user;
    }

    @NotNull
    public final UserApi getUserService() {
        return this.userService;
    }

    @Nullable
    public final String getUuid() {
        return this.uuid;
    }

    @NotNull
    public final LiveData<Resource<UserHolder>> loadUser() {
        // Each call builds a separate resource object and returns its own LiveData.
        LiveData<Resource<UserHolder>> asLiveData = new NetworkOnlyResource<UserHolder>(this.appExecutors) {
            @Override
            public void saveCallResult(@Nullable UserHolder userHolder) {
                // A null holder, or a holder without a user, saves nothing.
                User user = userHolder != null ? userHolder.getUser() : null;
                if (user != null) {
                    UserCreator.this.getDb().userDao().saveUser(UserCreator.this.getUuid(), user);
                }
            }

            @Override
            @NotNull
            public LiveData<ApiResult<UserHolder>> createCall() {
                // The request body wraps the same user whose getUserUuid is passed as the first
                // argument, so the id and the payload describe one user.
                UserHolder userHolder = new UserHolder(UserCreator.this.getUser());
                return UserCreator.this.getUserService().updateUser(UserCreator.this.getUser().getUserUuid(), userHolder);
            }
        }.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(asLiveData, "object : NetworkResource\u2026 }\n        }.asLiveData()");
        return asLiveData;
    }
}
