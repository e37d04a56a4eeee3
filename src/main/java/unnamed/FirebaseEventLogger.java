package unnamed;

import android.os.Bundle;

import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.ContentActionType;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ChannelsAnalytics by sending each callback to EventLogger.logEvent with a fixed event
 * name. Most events carry no parameters and pass a null Bundle. The rest carry a fresh Bundle of
 * string or boolean values. Nullable channel types and access types are turned into strings with
 * getValue, and a null input is stored as a null value under its key. The class holds no state
 * besides the logger, so calls can come in any order.
 */
public final class FirebaseEventLogger implements ChannelsAnalytics {

    public final EventLogger firebaseHelper;

    @Override
    public void trackChannelTypeScreen() {
        this.firebaseHelper.logEvent("channel_create_view_opened", null);
    }

    @Override
    public void onChannelTypeChanged(@Nullable ChannelType channelType, @Nullable ChannelAccessType channelAccessType) {
        Bundle bundle = new Bundle();
        // A null channelType or channelAccessType still adds its key, with a null string value.
        bundle.putString("channel_type", channelType != null ? channelType.getValue() : null);
        bundle.putString("channel_access_type", channelAccessType != null ? channelAccessType.getValue() : null);
        this.firebaseHelper.logEvent("channel_created", bundle);
    }

    @Override
    public void onContentAction(@org.jetbrains.annotations.NotNull ContentActionType reaction) {
        // A null reaction throws here before any event is logged.
        Intrinsics.checkParameterIsNotNull(reaction, "reaction");
        Bundle bundle = new Bundle();
        bundle.putString("reaction_type", reaction.getValue());
        this.firebaseHelper.logEvent("reaction_created", bundle);
    }

    @Override
    public void onItemSelected(@org.jetbrains.annotations.NotNull String searchString) {
        Intrinsics.checkParameterIsNotNull(searchString, "searchString");
        Bundle bundle = new Bundle();
        // The search string is sent unchanged as the event parameter.
        bundle.putString("search_string", searchString);
        this.firebaseHelper.logEvent("channel_search", bundle);
    }

    @Override
    public void onChannelUnfollowed(@Nullable String channelTitle, @Nullable ChannelType channelType) {
        Bundle bundle = new Bundle();
        // A null title and a null type are both stored as null values, so the event always carries
        // both keys.
        bundle.putString("channel_title", channelTitle);
        bundle.putString("channel_type", channelType != null ? channelType.getValue() : null);
        this.firebaseHelper.logEvent("channel_unfollow", bundle);
    }

    @Override
    public void onSelectionChanged(@org.jetbrains.annotations.NotNull ApiKey collectionType) {
        Intrinsics.checkParameterIsNotNull(collectionType, "collectionType");
        Bundle bundle = new Bundle();
        // Uses the collection type's key string, not its value, as the parameter.
        bundle.putString("collection_type", collectionType.getKey());
        this.firebaseHelper.logEvent("channel_attachment_coll_opened", bundle);
    }

    @Override
    public void trackTaskCreated(boolean newVisibility) {
        Bundle bundle = new Bundle();
        // The boolean is stored with putBoolean under reactions_enabled, the only non-string
        // parameter this class sends.
        bundle.putBoolean("reactions_enabled", newVisibility);
        this.firebaseHelper.logEvent("task_created", bundle);
    }

    @Override
    public void setChannelTitle(@Nullable String channelTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_title", channelTitle);
        // Sends the title alone, possibly null, with no channel type.
        this.firebaseHelper.logEvent("channel_open", bundle);
    }

    @Override
    public void onChannelCreated(@org.jetbrains.annotations.NotNull String channelTitle, @org.jetbrains.annotations.NotNull ChannelType channelType) {
        // Unlike the follow and unfollow callbacks, here the title and type must be non-null, and
        // a null throws before logging.
        Intrinsics.checkParameterIsNotNull(channelTitle, "channelTitle");
        Intrinsics.checkParameterIsNotNull(channelType, "channelType");
        Bundle bundle = new Bundle();
        bundle.putString("channel_title", channelTitle);
        bundle.putString("channel_type", channelType.getValue());
        this.firebaseHelper.logEvent("content_post_created", bundle);
    }

    @Override
    public void onChannelUpdated(@org.jetbrains.annotations.NotNull String channelTitle, @org.jetbrains.annotations.NotNull ChannelType channelType) {
        Intrinsics.checkParameterIsNotNull(channelTitle, "channelTitle");
        // Same checks and Bundle layout as onChannelCreated, differing only in the event name.
        Intrinsics.checkParameterIsNotNull(channelType, "channelType");
        Bundle bundle = new Bundle();
        bundle.putString("channel_title", channelTitle);
        bundle.putString("channel_type", channelType.getValue());
        this.firebaseHelper.logEvent("content_post_updated", bundle);
    }

    @Override
    public void onChannelFollowed(@Nullable String channelTitle, @Nullable ChannelType channelType) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_title", channelTitle);
        bundle.putString("channel_type", channelType != null ? channelType.getValue() : null);
        this.firebaseHelper.logEvent("channel_follow", bundle);
    }

    @Override
    public void logCreateContentClick() {
        // Every parameterless callback from here on passes null instead of an empty Bundle.
        this.firebaseHelper.logEvent("content_post_create_view_opened", null);
    }

    @Override
    public void onHide() {
        this.firebaseHelper.logEvent("content_notification_follow", null);
    }

    @Override
    public void onConfirm() {
        this.firebaseHelper.logEvent("reaction_removed", null);
    }

    @Override
    public void onCancel() {
        this.firebaseHelper.logEvent("content_comment_view_open", null);
    }

    @Override
    public void onRefresh() {
        this.firebaseHelper.logEvent("content_share", null);
    }

    @Override
    public void onShare() {
        this.firebaseHelper.logEvent("content_comment_sent", null);
    }

    @Override
    public void onFollow() {
        this.firebaseHelper.logEvent("content_menu_pressed", null);
    }

    @Override
    public void onReport() {
        this.firebaseHelper.logEvent("content_notification_unfollow", null);
    }

    @Override
    public void onLoadMore() {
        this.firebaseHelper.logEvent("channel_explore_view_opened", null);
    }

    @Override
    public void trackChannelInfoView() {
        this.firebaseHelper.logEvent("channel_info_view_open", null);
    }

    @Override
    public void onClear() {
        this.firebaseHelper.logEvent("content_share_pressed", null);
    }

    public FirebaseEventLogger(@org.jetbrains.annotations.NotNull EventLogger firebaseHelper) {
        // A null logger is rejected at construction, so the field is never null afterwards.
        Intrinsics.checkParameterIsNotNull(firebaseHelper, "firebaseHelper");
        this.firebaseHelper = firebaseHelper;
    }
}
