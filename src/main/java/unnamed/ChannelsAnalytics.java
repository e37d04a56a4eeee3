/*
 * Declares callbacks for channel and content events such as follow, unfollow, create, update,
 * report, share, refresh and paging. Every method returns void, so an implementation can only
 * record or pass on the event and cannot change the caller's flow.
 */
package unnamed;

import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.ContentActionType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for channel and content actions.
 */
public interface ChannelsAnalytics {

    void onChannelTypeChanged(@Nullable ChannelType channelType, @Nullable ChannelAccessType channelAccessType);

    void trackTaskCreated(boolean visible);

    void onSelectionChanged(@NotNull ApiKey key);

    /**
     * Follow and unfollow accept a null uuid and type. Created and updated require both values to
     * be non-null.
     */
    void onChannelFollowed(@Nullable String channelUuid, @Nullable ChannelType channelType);

    void onChannelUpdated(@NotNull String channelUuid, @NotNull ChannelType channelType);

    void onChannelUnfollowed(@Nullable String channelUuid, @Nullable ChannelType channelType);

    void onChannelCreated(@NotNull String channelUuid, @NotNull ChannelType channelType);

    void onContentAction(@NotNull ContentActionType contentActionType);

    void onItemSelected(@NotNull String contentUuid);

    void onReport();

    void onFollow();

    void onShare();

    void logCreateContentClick();

    void onRefresh();

    void onCancel();

    void onHide();

    void trackChannelTypeScreen();

    void trackChannelInfoView();

    void onLoadMore();

    void setChannelTitle(@Nullable String channelTitle);

    void onClear();

    void onConfirm();

}
