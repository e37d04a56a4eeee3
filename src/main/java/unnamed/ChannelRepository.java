/*
 * Declares the data contract for channels, their followers and invites, posted content with its
 * comments, reactions and attachments, tasks, and notification subscriptions. Void methods start
 * work whose outcome reaches callers only through LiveData handed out by other calls. Most results
 * wrap their value in Resource, but getUnreadCount and getContentView emit bare values.
 * getReactions and the four attachment queries are declared nullable, so the LiveData itself must
 * be null-checked before observing.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.ContentType;
import com.l4b.app.repository.constant.NotificationSubscriptionObjectType;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.ChannelFollowerHolder;
import com.l4b.app.repository.models.ChannelFollowerInvite;
import com.l4b.app.repository.models.ChannelFollowerInviteResult;
import com.l4b.app.repository.models.ChannelHolder;
import com.l4b.app.repository.models.ChannelType;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.CreateChannelPost;
import com.l4b.app.repository.models.Notification;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.TaskPost;
import com.l4b.app.repository.models.UploadResult;
import com.l4b.app.repository.models.view.CommentWithUser;
import com.l4b.app.repository.models.view.ContentReactionWithUser;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.TaskView;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Queries and mutations hand back LiveData to observe. followChannel (a suspend
 * function: the continuation gets the follower) is the only non-void method that returns something else.
 */
public interface ChannelRepository {
    /**
     * Each no-argument method refreshes, pages or stops one of the lists the methods below built
     * last; it does nothing while that list has not been built.
     */
    void refreshContentFollowers();

    void fetchMoreFollowers();

    void fetchMore();

    void refreshReactions();

    void stopAll();

    void cancelAll();

    void flush();

    void clearCache();

    void clearAll();

    void fetchLatest();

    void refreshMyChannels();

    void fetchMoreChannels();

    void retry();

    void refreshChannels();

    void fetchMoreComments();

    void refreshAttachmentList();

    void startPolling();

    void resetPaging();

    /**
     * The resource id is the only nullable argument among the void methods, so a caller with no id
     * can still call this without a check.
     */
    void evictCache(@Nullable String resourceId);

    /**
     * Unlike startPolling, which takes no arguments, stopping names a channel id.
     */
    void stopPolling(@NotNull String channelId);

    /**
     * Returns nothing, unlike deleteContent, which returns a Resource to observe, so this call
     * gives its caller no completion or error signal.
     */
    void deleteComment(@NotNull String contentId);


    /**
     * Emits a bare Integer, so observers read the count directly instead of unwrapping a Resource.
     */
    @NotNull
    LiveData<Integer> getUnreadCount();

    @NotNull
    LiveData<Resource<List<Channel>>> getChannels();

    @NotNull
    LiveData<Resource<List<Channel>>> getChannelsLive();

    /**
     * Both owner and workspaceUuid may be null.
     */
    @NotNull
    LiveData<Resource<List<Channel>>> getChannelList(@Nullable String owner, @Nullable String workspaceUuid);

    @NotNull
    LiveData<Resource<Channel>> getChannelById(@NotNull String channelId);

    @NotNull
    LiveData<Resource<List<ChannelType>>> getChannelTypes();

    @NotNull
    LiveData<Resource<Channel>> fetchChannel(@NotNull String channelId);

    /**
     * Takes a CreateChannelPost request model rather than a Channel, yet answers with a
     * ChannelHolder, the same result type updateChannel uses.
     */
    @NotNull
    LiveData<Resource<ChannelHolder>> createChannel(@NotNull CreateChannelPost createChannel);

    @NotNull
    LiveData<Resource<ChannelHolder>> updateChannel(@NotNull Channel channel);

    /**
     * The Void results of the unfollow, leave and delete calls carry no payload beyond the
     * Resource wrapper.
     */
    @NotNull
    LiveData<Resource<Void>> getChannelDetail(@NotNull String channelId);

    @NotNull
    LiveData<Resource<Void>> leaveChannel(@NotNull String channelId);

    @NotNull
    LiveData<Resource<Void>> deleteItem(@NotNull String channelId);

    @NotNull
    LiveData<Resource<Void>> deleteContent(@NotNull String contentId);

    /**
     * Both filters may be null. getChannelFollowersByRole takes the role as a String instead of a
     * ChannelFollowerRole.
     */
    @NotNull
    LiveData<Resource<List<ChannelFollower>>> getChannelFollowers(@NotNull String channelId,
            @Nullable ChannelFollowerRole filterRole, @Nullable ChannelMemberState filterState);

    @NotNull
    LiveData<Resource<List<ChannelFollower>>> getChannelFollowersByRole(@NotNull String channelId, @Nullable String role);

    /**
     * Follows the channel: a suspend function (Kotlin callers call it with the channel id only);
     * the follower's LiveData goes to continuation.
     */
    Object followChannel(@NotNull String channelId,
            @NotNull kotlin.coroutines.Continuation<? super LiveData<Resource<ChannelFollowerHolder>>> continuation);

    /**
     * Every filter after the channel id is nullable, so a call may pass only the channel id and
     * nulls; the answer is a single ChannelFollowerHolder, not a list.
     */
    @NotNull
    LiveData<Resource<ChannelFollowerHolder>> findChannelFollower(@NotNull String channelId,
            @Nullable ChannelFollowerRole type, @Nullable ChannelMemberState status, @Nullable String query);

    /**
     * Sends a batch of invites in one call and reports them through a single
     * ChannelFollowerInviteResult rather than one Resource per invite.
     */
    @NotNull
    LiveData<Resource<ChannelFollowerInviteResult>> inviteFollowers(@NotNull String channelId,
            @NotNull List<ChannelFollowerInvite> invites);

    /**
     * Keyed by the follower id alone, with no channel id argument.
     */
    @NotNull
    LiveData<Resource<ChannelFollowerHolder>> updateFollowerState(@NotNull String followerId,
            @NotNull ChannelMemberState newState);

    /**
     * A subscription is addressed by object type plus object id; the method is void, so there is
     * nothing to observe, and unsubscribe takes the same pair.
     */
    void subscribe(@NotNull NotificationSubscriptionObjectType type, @NotNull String objectId);

    void unsubscribe(@NotNull NotificationSubscriptionObjectType type, @NotNull String objectId);

    void showNotification(@NotNull Notification notification);

    @NotNull
    LiveData<Resource<List<ContentView>>> getContentViewList(@NotNull String channelId);

    /**
     * The page is a boxed Integer that may be null, and no channel id is passed here, unlike
     * getContentViewList.
     */
    @NotNull
    LiveData<Resource<List<ContentView>>> getContentPage(@Nullable Integer page);

    @NotNull
    LiveData<Resource<List<ContentView>>> getContentByType(@NotNull String itemId, @NotNull ContentType contentType);

    @NotNull
    LiveData<Resource<ContentView>> getContent(@NotNull String contentId);

    /**
     * Like getUnreadCount, the value here is not wrapped in Resource.
     */
    @NotNull
    LiveData<ContentView> getContentView(@NotNull String channelId, @NotNull String contentId);

    @NotNull
    LiveData<Resource<ContentFollowerHolder>> getContentFollowers(@NotNull String contentId);

    @NotNull
    LiveData<Resource<ContentActionHolder>> getContentActions(@NotNull String contentId);

    /**
     * The reaction type may be null; the answer is one ReactionHolder for the action id, while
     * getReactions returns the per-user list.
     */
    @NotNull
    LiveData<Resource<ReactionHolder>> getReaction(@NotNull String actionId,
            @Nullable ContentActionType reactionType);

    /**
     * Declared nullable: the returned LiveData itself may be null, so check it before observing.
     */
    @Nullable
    LiveData<Resource<List<ContentReactionWithUser>>> getReactions(@NotNull String actionId);

    @NotNull
    LiveData<Resource<List<CommentWithUser>>> getComments(@NotNull String messageId);

    @NotNull
    LiveData<Resource<Void>> deleteChannelFollower(@NotNull String followerId);

    /**
     * The attachment list is optional; the declaration accepts null.
     */
    @NotNull
    LiveData<Resource<UploadResult>> uploadContent(@NotNull Content content, @Nullable List<Attachment> files);

    /**
     * isPayroll is a boxed Boolean, so it has three states: true, false and null.
     */
    @NotNull
    LiveData<Resource<UploadResult>> uploadTask(@NotNull TaskPost task, @NotNull String channelId,
            @Nullable List<Attachment> files, @Nullable Boolean isPayroll);

    /**
     * Same arguments as uploadTask with a required folderId inserted before isPayroll.
     */
    @NotNull
    LiveData<Resource<UploadResult>> uploadTaskInFolder(@NotNull TaskPost task, @NotNull String channelId,
            @Nullable List<Attachment> files, @NotNull String folderId, @Nullable Boolean isPayroll);

    /**
     * The wildcard type accepts a List of any File subclass, and the list may be null.
     */
    @NotNull
    LiveData<Resource<UploadResult>> uploadFiles(@NotNull String channelId, @NotNull String contentId,
            @Nullable List<? extends File> files);

    /**
     * Only the file path is required; the three ids and the quality category may each be null.
     */
    @NotNull
    LiveData<Resource<Attachment>> uploadAttachment(
            @Nullable String itemId,
            @Nullable String threadId,
            @Nullable String targetItemId,
            @NotNull String filePath,
            @Nullable AttachmentQualityCategory qualityCategory
    );

    /**
     * Takes an order flag and an int limit; the returned LiveData is nullable, so check it before
     * observing.
     */
    @Nullable
    LiveData<Resource<List<Attachment>>> getAttachments(@NotNull String contentId, boolean descending, int limit);

    /**
     * Shares the exact signature and nullable return of getAttachments, as do getAttachmentList
     * and getAttachmentBatch, so calling the wrong one still compiles.
     */
    @Nullable
    LiveData<Resource<List<Attachment>>> getChannelsAttachments(@NotNull String contentId, boolean descending,
            int limit);

    @Nullable
    LiveData<Resource<List<Attachment>>> getAttachmentList(@NotNull String contentId, boolean descending,
            int limit);

    @Nullable
    LiveData<Resource<List<Attachment>>> getAttachmentBatch(@NotNull String contentId, boolean descending,
            int limit);

    /**
     * Needs both the channel id and the task id; getTaskView takes the same pair but returns a
     * TaskView instead of a TaskHolder.
     */
    @NotNull
    LiveData<Resource<TaskHolder>> updateTaskState(@NotNull String channelId, @NotNull String taskId,
            @NotNull TaskState state);

    @NotNull
    LiveData<Resource<TaskView>> getTaskView(@NotNull String channelId, @NotNull String taskId);
}
