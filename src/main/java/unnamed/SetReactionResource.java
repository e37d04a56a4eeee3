/*
 * Network-only resource that posts one reaction on one content item and records the server's
 * answer locally. createCall builds the request from the uuid and type given at construction.
 * saveCallResult then applies the returned reaction through the content DAO.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.ParentObject;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.ReactionHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SetReactionResource extends NetworkOnlyResource<ReactionHolder> {
    public final ChannelDatabase database;
    public final String contentUuid;
    public final ContentActionType type;
    public final ContentApi channelService;

    /**
     * Only executors is handed to the superclass; the other fields are stored for createCall and
     * saveCallResult.
     */
    public SetReactionResource(ChannelDatabase database, String contentUuid, ContentActionType type, ContentApi channelService, DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors executors) {
        super(executors);
        this.database = database;
        this.contentUuid = contentUuid;
        this.type = type;
        this.channelService = channelService;
    }

    @Override
    public void saveCallResult(@Nullable ReactionHolder item) {
        ContentActionType reactionType;
        if (item != null) {
            Reaction reaction = item.getReaction();
            if (reaction != null) {
                reactionType = reaction.getReactionType();
                if (reactionType != null) {
                    switch (reactionType) {
                        case LIKE:
                        case HEART:
                        case CONGRATS:
                        case HANDS_CLAP:
                        case THUMBS_DOWN:
                            break;
                        // There is no break after REPORT, so execution falls into default and
                        // returns after setReported.
                        case REPORT:
                            this.database.contentDao().setReported(this.contentUuid, true);
                        default:
                            return;
                    }
                }

                this.database.contentDao().toggleReaction(this.contentUuid, item != null ? item.getReaction() : null);
                return;
            }
        }

        // Reached when item or its reaction is null; in both cases toggleReaction receives null as
        // the reaction.
        this.database.contentDao().toggleReaction(this.contentUuid, item != null ? item.getReaction() : null);
    }

    @Override
    @NotNull
    public LiveData<ApiResult<ReactionHolder>> createCall() {
        // The request nests a Reaction carrying the type and a ParentObject typed "Content" whose
        // id is the content uuid.
        ReactionHolder post = new ReactionHolder();
        Reaction reaction = new Reaction();
        ParentObject parentObject = new ParentObject();
        // type may be null here, since the repository accepts a nullable type.
        reaction.setReactionType(this.type);
        parentObject.setType("Content");
        parentObject.setId(this.contentUuid);
        post.setReaction(reaction);
        post.setParentObject(parentObject);
        LiveData<ApiResult<ReactionHolder>> call = this.channelService.setReaction(post);
        Intrinsics.checkExpressionValueIsNotNull(call,"channelService.setReaction(post)");
        return call;
    }
}
