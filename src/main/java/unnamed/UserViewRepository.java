/*
 * Supplies one user's view within a channel as LiveData of Resource, combining a database read and
 * a network call through one network-bound resource created in the constructor. The inner resource
 * observes the stored view for channelUuid and userUuid and asks for a fetch only when no stored
 * view exists. It fetches the user by userUuid and saves the returned user under channelUuid.
 * loadUser exposes the resource's LiveData, and refresh calls its load.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.UserHolder;
import com.l4b.app.repository.models.view.UserView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UserViewRepository {
    @NotNull
    public ChannelDatabase database;
    @NotNull
    public UserApi userService;
    @Nullable
    public String channelUuid;
    @NotNull
    public String userUuid;
    @NotNull
    public DiskNetworkMainExecutors appExecutors;
    /**
     * This is created last in the constructor, after every outer field that the inner class reads
     * through UserViewRepository.this has been assigned.
     */
    public UserViewRepository.UserNetworkBoundResource networkBoundResource;

    public UserViewRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull UserApi userService, @Nullable String channelUuid, @NotNull String userUuid) {
        super();
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(userUuid, "userUuid");
        this.appExecutors = appExecutors;
        this.database = db;
        this.userService = userService;
        this.channelUuid = channelUuid;
        this.userUuid = userUuid;
        this.networkBoundResource = new UserViewRepository.UserNetworkBoundResource(this.appExecutors);
    }

    @NotNull
    public final LiveData<Resource<UserView>> loadUser() {
        return this.networkBoundResource.asLiveData();
    }

    public final void refresh() {
        this.networkBoundResource.load();
    }

    @NotNull
    public final ChannelDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final UserApi getUserService() {
        return this.userService;
    }

    @NotNull
    public final String getUserUuid() {
        return this.userUuid;
    }

    @Nullable
    public final String getChannelUuid() {
        return this.channelUuid;
    }


    public class UserNetworkBoundResource extends NetworkBoundResource4<UserView, UserHolder> {


        public UserNetworkBoundResource(@NotNull DiskNetworkMainExecutors appExecutors) {
            super(appExecutors);
        }

        @Override
        public void saveCallResult(@NotNull UserHolder holder) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            User user = holder.getUser();
            if (user != null) {
                // A response without a user writes nothing. channelUuid may be null and is passed
                // through to the save as it is.
                UserViewRepository.this.getDatabase().userDao().saveUser(UserViewRepository.this.getChannelUuid(), user);
            }
        }

        @Override
        public boolean shouldFetch(@Nullable UserView data) {
            // Returns true only for null data, so any stored user view, however old, never asks
            // for a fetch through this check.
            return data == null;
        }

        @Override
        @NotNull
        public LiveData<ApiResult<UserHolder>> createCall() {
            return UserViewRepository.this.getUserService().getUser(UserViewRepository.this.getUserUuid());
        }

        @Override
        @NotNull
        public LiveData<UserView> loadFromDb() {
            // Reads by channelUuid as well as userUuid, matching the channel key used when saving,
            // so a user saved for one channel is read back under that same channel.
            return UserViewRepository.this.getDatabase().userDao().observeUserView(UserViewRepository.this.getChannelUuid(), UserViewRepository.this.getUserUuid());
        }
    }
}
