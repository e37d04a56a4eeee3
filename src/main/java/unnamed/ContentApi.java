/*
 * Declares the HTTP endpoints for contents, comments, reactions, channels, channel followers,
 * tasks, attachments and notification subscriptions as a Retrofit service interface. Retrofit
 * builds the implementation: it fills paths from @Path, query strings from @Query and request
 * bodies from @Body. Most methods return LiveData wrapping ApiResult, which works only if the
 * Retrofit instance has a call adapter for that type. getComment and the two
 * notification-subscription methods return a Call instead, and nothing is sent until the caller
 * executes or enqueues it.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.models.AttachmentHolder;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.ChannelFollowerCreatePostHolder;
import com.l4b.app.repository.models.ChannelFollowerHolder;
import com.l4b.app.repository.models.ChannelFollowerInvitePost;
import com.l4b.app.repository.models.ChannelFollowerInviteResult;
import com.l4b.app.repository.models.ChannelHolder;
import com.l4b.app.repository.models.ChannelType;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Comment;
import com.l4b.app.repository.models.CommentHolder;
import com.l4b.app.repository.models.CommentPostHolder;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentActionHolder;
import com.l4b.app.repository.models.ContentFollowerHolder;
import com.l4b.app.repository.models.ContentHolder;
import com.l4b.app.repository.models.CreateChannelHolder;
import com.l4b.app.repository.models.NotificationSubscription;
import com.l4b.app.repository.models.NotificationSubscriptionHolder;
import com.l4b.app.repository.models.PreSignedGet;
import com.l4b.app.repository.models.PreSignedPut;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.ReactionHolder;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.TaskPostHolder;

import java.util.Date;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContentApi {

    /**
     * Retrofit URL-encodes the uuid before putting it into the path.
     */
    @GET("v5.0/contents/{uuid}.json?")
    LiveData<ApiResult<ContentHolder>> getContent(@Path("uuid") String uuid);

    /**
     * Unlike the other reads, this returns a raw Call of the holder with no ApiResult wrapper, so
     * HTTP errors have to be read from the Response the call produces.
     */
    @GET("v5.0/comments/{uuid}.json?")
    Call<CommentHolder> getComment(@Path("uuid") String uuid);

    /**
     * Pages through the comments of one parent, named by its uuid and its type. page and per_page
     * are sent as given, with no check here for zero or negative values.
     */
    @GET("v5.0/comments.json?")
    LiveData<ApiResult<Collection<Comment>>> getComments(@Query("parent_object[uuid]") String uuid, @Query("parent_object[type]") String parentType, @Query("page") int page, @Query("per_page") int pageSize);

    /**
     * Shares the contents endpoint with getContents but filters by content_type within one
     * channel.
     */
    @GET("v5.0/contents?")
    LiveData<ApiResult<Collection<Content>>> getContentsByType(@Query("content_type") String contentType, @Query("channel_uuid") String channelUuid, @Query("page") int page, @Query("per_page") int pageSize);

    @POST("v5.0/content_followers.json")
    LiveData<ApiResult<ContentFollowerHolder>> postContentFollower(@Body ContentFollowerHolder post);

    /**
     * Sends a DELETE with content_uuid as its only query parameter.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "v5.0/content_followers.json?")
    LiveData<ApiResult<Void>> deleteContentFollowers(@Query("content_uuid") String uuid);

    /**
     * A paged feed; page and per_page are its only parameters.
     */
    @GET("v5.0/content_feeds.json?")
    LiveData<ApiResult<Collection<Content>>> getContentFeeds(@Query("page") int page, @Query("per_page") int pageSize);

    /**
     * Same parent_object pairing and paging as getComments, applied to reactions.
     */
    @GET("v5.0/reactions.json?")
    LiveData<ApiResult<Collection<Reaction>>> getReactionsByParent(@Query("parent_object[uuid]") String uuid, @Query("parent_object[type]") String parentType, @Query("page") int page, @Query("per_page") int pageSize);

    /**
     * Uses PUT to set_reaction rather than POST, sending the whole reaction holder as the body.
     */
    @PUT("v5.0/reactions/set_reaction.json")
    LiveData<ApiResult<ReactionHolder>> setReaction(@Body ReactionHolder reaction);

    @GET("v5.0/contents?")
    LiveData<ApiResult<Collection<Content>>> getContents(@Query("channel_uuid") String channelUuid, @Query("page") int page, @Query("per_page") int pageSize, @Query("channel_type") String channelType, @Query("owner") Boolean onlyMine, @Query("sub_content_type") String subContentType, @Query("lat") Double latitude, @Query("lng") Double longitude, @Query("incident_date") Date date, @Query("content_state") String contentState);

    @POST("v5.0/contents.json")
    LiveData<ApiResult<ContentHolder>> createContent(@Body ContentHolder content);

    @POST("v5.0/comments.json")
    LiveData<ApiResult<CommentHolder>> postComment(@Body CommentPostHolder post);

    /**
     * Channels are paged; the sort text is passed through unchanged.
     */
    @GET("v5.0/channels?")
    LiveData<ApiResult<Collection<Channel>>> getChannels(@Query("page") int page, @Query("per_page") int pageSize, @Query("sort") String sort);

    /**
     * Retrofit matches arguments by their annotations, so putting the body before the path uuid
     * does not change the request.
     */
    @PUT("v5.0/contents/{uuid}.json")
    LiveData<ApiResult<ContentHolder>> updateContent(@Body ContentHolder updatePost, @Path("uuid") String uuid);

    @GET("v5.0/channels/{uuid}.json?")
    LiveData<ApiResult<ChannelHolder>> getChannel(@Path("uuid") String uuid);

    /**
     * A DELETE with no body; the channel is named only by the channel_uuid query.
     */
    @HTTP(method = "DELETE", path = "v5.0/channel_followers.json")
    LiveData<ApiResult<Void>> deleteChannelFollowers(@Query("channel_uuid") String uuid);

    /**
     * A search term and a channel type narrow the paged channel list; a null for either is
     * omitted.
     */
    @GET("v5.0/channels/search.json?")
    LiveData<ApiResult<Collection<Channel>>> searchChannels(@Query("page") int page, @Query("per_page") int pageSize, @Query("search") String search, @Query("channel_type") String channelType);

    @PUT("v5.0/channels/{uuid}.json?")
    LiveData<ApiResult<ChannelHolder>> updateChannel(@Path("uuid") String uuid, @Body ChannelHolder holder);

    @GET("v5.0/channel_followers/search.json")
    LiveData<ApiResult<Collection<ChannelFollower>>> searchChannelFollowers(@Query("channel_uuid") String uuid, @Query("page") int page, @Query("per_page") int pageSize, @Query("sort_by") String sortBy, @Query("search") String search);

    /**
     * role and state are enum values that Retrofit turns into query text through its string
     * conversion. A null for either drops that filter.
     */
    @GET("v5.0/channel_followers.json")
    LiveData<ApiResult<Collection<ChannelFollower>>> getChannelFollowers(@Query("channel_uuid") String uuid, @Query("page") int page, @Query("per_page") int pageSize, @Query("sort_by") String sortBy, @Query("role") ChannelFollowerRole followerRole, @Query("state") ChannelMemberState channelMemberState);

    @POST("v5.0/channel_followers.json")
    LiveData<ApiResult<ChannelFollowerHolder>> createChannelFollower(@Body ChannelFollowerCreatePostHolder post);

    /**
     * Puts the follower uuid in the path, whereas updateChannelFollower below sends only the
     * holder to the collection path.
     */
    @PUT("v5.0/channel_followers/{uuid}.json")
    LiveData<ApiResult<ChannelFollowerHolder>> updateChannelFollowerByUuid(@Path("uuid") String uuid, @Body ChannelFollowerHolder holder);

    /**
     * Deletes one follower by its own uuid, unlike deleteChannelFollowers, which uses a channel
     * uuid.
     */
    @HTTP(method = "DELETE", path = "v5.0/channel_followers/{uuid}.json")
    LiveData<ApiResult<Void>> deleteChannelFollower(@Path("uuid") String channelFollowerUuid);

    @POST("v5.0/channel_followers/invite.json")
    LiveData<ApiResult<ChannelFollowerInviteResult>> inviteChannelFollowers(@Body ChannelFollowerInvitePost body);

    @PUT("v5.0/channel_followers.json")
    LiveData<ApiResult<ChannelFollowerHolder>> updateChannelFollower(@Body ChannelFollowerHolder holder);

    @POST("v5.0/tasks.json")
    LiveData<ApiResult<TaskHolder>> createTask(@Body TaskPostHolder holder);

    /**
     * The uuid goes into the path and the parent type into parent_object[type].
     */
    @GET("v5.0/tasks/{uuid}.json")
    LiveData<ApiResult<TaskHolder>> getTasksByParent(@Path("uuid") String uuid, @Query("parent_object[type]") String type);

    @PUT("v5.0/tasks/{uuid}.json?")
    LiveData<ApiResult<TaskHolder>> updateTask(@Body TaskPostHolder post, @Path("uuid") String uuid);

    @GET("v5.0/channel_types.json?")
    LiveData<ApiResult<Collection<ChannelType>>> getChannelTypes(@Query("page") int page, @Query("per_page") int pageSize);

    @GET("v5.0/attachments/{uuid}")
    LiveData<ApiResult<AttachmentHolder>> getAttachment(@Path("uuid") String uuid);

    /**
     * Asks for a pre-signed read URL for one attachment uuid within a parent given by uuid and
     * type.
     */
    @GET("v5.0/attachments/pre_signed_get.json")
    LiveData<ApiResult<PreSignedGet>> getPreSignedGetUrl(@Query("uuid") String uuid, @Query("parent_object[uuid]") String parentUuid, @Query("parent_object[type]") String type);

    /**
     * The first argument fills comment_id and the second fills uuid.
     */
    @GET("v5.0/attachments/pre_signed_get.json")
    LiveData<ApiResult<PreSignedGet>> getPreSignedGetUrlForComment(@Query("comment_id") String uuid, @Query("uuid") String parentUuid);

    /**
     * The first argument fills model and the second fills category.
     */
    @GET("v5.0/attachments/pre_signed_put.json")
    LiveData<ApiResult<PreSignedPut>> getPreSignedPutUrl(@Query("model") String uuid, @Query("category") String parentUuid);

    @POST("v5.0/content_actions.json")
    LiveData<ApiResult<ContentActionHolder>> postContentAction(@Body ContentActionHolder post);

    @HTTP(hasBody = true, method = "DELETE", path = "v5.0/channels/{uuid}.json?")
    LiveData<ApiResult<Void>> deleteChannel(@Path("uuid") String uuid);

    @HTTP(hasBody = true, method = "DELETE", path = "v5.0/contents/{uuid}.json?")
    LiveData<ApiResult<Void>> deleteContent(@Path("uuid") String uuid);

    /**
     * Sends a CreateChannelHolder but receives a ChannelHolder back.
     */
    @POST("v5.0/channels.json")
    LiveData<ApiResult<ChannelHolder>> createChannel(@Body CreateChannelHolder holder);

    /**
     * A Call can be executed synchronously or enqueued, independent of any LiveData observer.
     */
    @POST("v5.0/notification_subscriptions.json")
    Call<ApiResult<Void>> createNotificationSubscription(@Body NotificationSubscriptionHolder subscription);

    @HTTP(hasBody = true, method = "DELETE", path = "v5.0/notification_subscriptions.json")
    Call<ApiResult<Void>> deleteNotificationSubscription(@Body NotificationSubscription subscription);
}
