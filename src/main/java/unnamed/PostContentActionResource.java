/*
 * Network-only resource that posts a REPORT action for one content uuid through the content API.
 * When saveCallResult gets a holder whose action type is REPORT, it marks that content as reported
 * in the local database. createCall builds the request, and saveCallResult applies the result.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.ContentAction;
import com.l4b.app.repository.models.ContentActionHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PostContentActionResource extends NetworkOnlyResource<ContentActionHolder> {

    /**
     * Receives the reported flag written in saveCallResult.
     */
    public final ChannelDatabase database;

    public final String contentUuid;

    public final ContentApi channelService;

    @Override
    public void saveCallResult(@Nullable ContentActionHolder item) {
        Logger2.log("Successfully postChannelContentAction");

        ContentAction contentAction;
        ContentActionType actionType;
        // A null holder or a null action gives a null type, and then nothing is written.
        if (item != null && (contentAction = item.getContentAction()) != null) {
            actionType = contentAction.getActionType();
        } else {
            actionType = null;
        }

        if (actionType != null) {
            // Only REPORT writes to the database; every other type is ignored.
            switch (actionType) {
                case REPORT:
                    this.database.contentDao().setReported(this.contentUuid, true);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    @NotNull
    public LiveData<ApiResult<ContentActionHolder>> createCall() {
        // The request always carries the REPORT type and this resource's content uuid.
        ContentActionHolder it = new ContentActionHolder();
        ContentAction action = new ContentAction();
        action.setActionType(ContentActionType.REPORT);
        action.setContentUuid(this.contentUuid);
        it.setContentAction(action);
        LiveData<ApiResult<ContentActionHolder>> data = this.channelService.postContentAction(it);
        // Throws if the API returns null instead of LiveData.
        Intrinsics.checkExpressionValueIsNotNull(data, "channelService.postContentAction(post)");
        return data;
    }

    public PostContentActionResource(ChannelDatabase database, String contentUuid, ContentApi channelService, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors resourceExecutors) {
        super(resourceExecutors);
        this.database = database;
        this.contentUuid = contentUuid;
        this.channelService = channelService;
    }
}
