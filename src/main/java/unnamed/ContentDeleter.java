/*
 * Deletes one piece of content by id on the server and then from the local database. The
 * constructor builds one NetworkOnlyResource. Its createCall sends the delete request through the
 * content API. Its saveCallResult logs the id and removes the matching row through the content
 * DAO. getDeleteResult exposes that resource's LiveData, so callers watch this one delete.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ContentDeleter {
    @NotNull public String contentId;
    public NetworkOnlyResource<Void> deleteResource;

    @NotNull
    public final String getContentId() {
        return this.contentId;
    }

    @NotNull
    public final LiveData<Resource<Void>> getDeleteResult() {
        // Always reads from the resource built in the constructor, so deleteResource must be set
        // before this is called.
        LiveData<Resource<Void>> result = this.deleteResource.asLiveData();
        Intrinsics.checkExpressionValueIsNotNull(result, "networkBoundResource.asLiveData()");
        return result;
    }

    public ContentDeleter(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String contentId) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(channelService, "channelService");
        Intrinsics.checkParameterIsNotNull(contentId, "contentId");
        this.contentId = contentId;
        this.deleteResource = new NetworkOnlyResource<Void>(appExecutors) {
            @Override
            public void saveCallResult(@Nullable Void item) {
                Logger2.log("Successfully delete content, contentUuid=%s", ContentDeleter.this.getContentId());
                db.contentDao().deleteContent(ContentDeleter.this.getContentId());
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Void>> createCall() {
                LiveData<ApiResult<Void>> call = channelService.deleteContent(ContentDeleter.this.getContentId());
                Intrinsics.checkExpressionValueIsNotNull(call, "channelService.deleteContent(contentId)");
                return call;
            }
        };
    }
}
