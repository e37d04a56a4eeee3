/*
 * Performs a one-shot logout call. The constructor builds a NetworkOnlyResource whose createCall
 * posts a LogOutPost carrying the given token as its FCM token through UserApi.logout. A
 * successful call is only logged, since the Void result carries no body. getResult exposes
 * progress and outcome as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.network.LogOutPost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LogOutResource {

  public NetworkOnlyResource<Void> networkBoundResource;

  public LogOutResource(@NotNull DiskNetworkMainExecutors appExecutors,
      @NotNull final UserApi userService, @NotNull final String token) {
    Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
    Intrinsics.checkParameterIsNotNull(userService, "userService");
    Intrinsics.checkParameterIsNotNull(token, "token");
    this.networkBoundResource = new NetworkOnlyResource<Void>(appExecutors) {
      @Override
      public void saveCallResult(@Nullable Void voidR) {
        Logger2.log("Successfully logged out");
      }

      @Override
      @NotNull
      public LiveData<ApiResult<Void>> createCall() {
        // A new post is built for each call, using the token captured from the constructor
        // argument.
        LogOutPost logOutPost = new LogOutPost();
        logOutPost.setFcmToken(token);
        return userService.logout(logOutPost);
      }
    };
  }

  @NotNull
  public final LiveData<Resource<Void>> getResult() {
    // Delegates to the inner resource, so observers see its loading, success and error states.
    LiveData<Resource<Void>> asLiveData = this.networkBoundResource.asLiveData();
    Intrinsics.checkExpressionValueIsNotNull(asLiveData, "networkBoundResource.asLiveData()");
    return asLiveData;
  }
}
