/*
 * Declares the storage operations for channels: observable LiveData queries by uuid, workspace,
 * name, type, state or search text, plain reads, and updates and deletes by channel or workspace.
 * DefaultImpls gives bodies for four write operations; each takes the dao as its first argument
 * and calls back into it. A cached save flows from saveChannelToCache into saveCachedChannels,
 * which can first delete the cache name's rows, then runs saveChannels, which merges each channel
 * through mergeChannel (getChannel then saveChannel). Only after that does it write one
 * CacheChannel link row per channel through saveCacheChannel.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.CacheNameChannel;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.models.CacheChannel;
import com.l4b.app.repository.models.Channel;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ChannelDao {
  @NotNull
  LiveData<Channel> observeChannel(@NotNull String uuid);

  @NotNull
  LiveData<List<Channel>> observeChannelList(@NotNull String workspaceUuid, @NotNull String name);

  @NotNull
  LiveData<List<Channel>> observeChannelsByName(@NotNull String workspaceUuid, @NotNull String name);

  @NotNull
  LiveData<List<Channel>> observeChannelsByType(@NotNull String workspaceUuid, @NotNull String name, @NotNull String type);

  @NotNull
  LiveData<List<Channel>> observeChannelsByState(@NotNull String workspaceUuid, @NotNull String state);

  @NotNull
  LiveData<List<Channel>> observeChannelsByTypes(@NotNull String workspaceUuid, @NotNull String name, @Nullable String[] types);

  @NotNull
  LiveData<List<Channel>> observeFilteredChannels(@NotNull String workspaceUuid, @NotNull String name, @Nullable String[] types, @NotNull String query);

  @Nullable
  Channel getChannel(@NotNull String uuid);

  int getBadgeCount(@NotNull String workspaceUuid, @NotNull String name);

  void saveChannel(@NotNull Channel channel);

  void saveChannels(@NotNull List<Channel> channels);

  void saveCacheChannel(@NotNull CacheChannel cacheChannel);

  @NotNull
  LiveData<Integer> observeBadgeCount(@NotNull String workspaceUuid, @NotNull String name);

  void updateMemberState(@NotNull String uuid, @NotNull ChannelMemberState state);

  void updateLastContentUpdatedAt(@NotNull String uuid, @NotNull Date date);

  void markChannelRead(@NotNull String uuid);

  void clearChannels();

  void clearCache(@NotNull String workspaceUuid);

  void clearWorkspaceChannels(@NotNull String workspaceUuid);

  void deleteWorkspaceChannels(@NotNull String workspaceUuid);

  void deleteChannelsOf(@NotNull String uuid);

  void deleteChannelsByName(@NotNull String workspaceUuid, @NotNull String name);

  void saveChannelToCache(@NotNull String workspaceUuid, @NotNull CacheNameChannel cacheName, @NotNull Channel channel);

  /**
   * When clear is true, the rows stored under the cache name's value in the workspace are deleted
   * before the new channels are saved; with false they are kept.
   */
  void saveCachedChannels(@NotNull String workspaceUuid, @NotNull CacheNameChannel cacheName, @NotNull List<Channel> channels, boolean clear);

  /**
   * The default body stamps the fetch time and combines the content date and badge count with the
   * stored row, so saving through here is not a plain overwrite.
   */
  void mergeChannel(@NotNull Channel channel);

  /**
   * Static bodies for default operations; each receives the dao explicitly and uses only its
   * interface methods.
   */
  public static final class DefaultImpls {
    /** Keeps the latest content update time and adds the stored badge count before saving. */
    public static void mergeChannel(ChannelDao dao, @NotNull Channel channel) {
      Intrinsics.checkParameterIsNotNull(channel, "channel");
      // The fetch time is set to now on every merge, before the stored row is looked up, whether
      // or not a row already exists.
      channel.setFetchedAt(new Date());
      Channel existing = dao.getChannel(channel.getUuid());
      Date lastContentUpdatedAt;
      long time;
      // A missing row or a missing date counts as time 0, so the max below falls to the incoming
      // value.
      if (existing != null && (lastContentUpdatedAt = existing.getLastContentUpdatedAt()) != null) {
        time = lastContentUpdatedAt.getTime();
      } else {
        time = 0L;
      }
      Date newLastContentUpdatedAt = channel.getLastContentUpdatedAt();
      // Example: stored time 1000 ms and incoming 500 ms give 1000, so an older incoming date
      // never moves the stored one back; both absent give 0.
      long max = Math.max(time, newLastContentUpdatedAt != null ? newLastContentUpdatedAt.getTime() : 0L);
      // A max of 0 or less means neither side had a positive time, so the stored row's date,
      // possibly null, is kept rather than building a Date for that value.
      channel.setLastContentUpdatedAt(max > 0L ? new Date(max)
          : existing != null ? existing.getLastContentUpdatedAt() : null);
      int badgeCount = existing != null ? existing.getBadgeCount() : 0;
      // Counts add up rather than replace: incoming 2 plus stored 3 saves 5; with no stored row
      // the incoming count is saved as is.
      channel.setBadgeCount(channel.getBadgeCount() + badgeCount);
      dao.saveChannel(channel);
    }

    public static void saveChannelToCache(ChannelDao dao, @NotNull String workspaceUuid, @NotNull CacheNameChannel cacheName, @NotNull Channel channel) {
      Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");
      Intrinsics.checkParameterIsNotNull(cacheName, "cacheName");
      Intrinsics.checkParameterIsNotNull(channel, "channel");
      // Wraps the one channel in a list and passes clear as false, so other channels already under
      // this cache name stay.
      dao.saveCachedChannels(workspaceUuid, cacheName, CollectionsKt.listOf(channel), false);
    }

    public static void saveCachedChannels(ChannelDao dao, @NotNull String workspaceUuid, @NotNull CacheNameChannel cacheName, @NotNull List<Channel> channels, boolean clear) {
      Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");
      Intrinsics.checkParameterIsNotNull(cacheName, "cacheName");
      Intrinsics.checkParameterIsNotNull(channels, "channels");
      if (clear) {
        dao.deleteChannelsByName(workspaceUuid, cacheName.getValue());
      }
      // The channels are merged and saved before any link rows are written, so each CacheChannel
      // points at a channel that has already been stored.
      dao.saveChannels(channels);
      for (Channel channel : channels) {
        // Builds one link row per channel from the workspace, the cache name's value, the channel
        // uuid and the type's value; a channel with no type is stored with a null type.
        CacheChannel cacheChannel = new CacheChannel();
        cacheChannel.setWorkspaceUuid(workspaceUuid);
        cacheChannel.setName(cacheName.getValue());
        cacheChannel.setChannelUuid(channel.getUuid());
        ChannelType channelType = channel.getChannelType();
        cacheChannel.setChannelType(channelType != null ? channelType.getValue() : null);
        dao.saveCacheChannel(cacheChannel);
      }
    }

    /**
     * Sends each channel through mergeChannel, so every item gets the fetch stamp and the date and
     * badge merge; an empty list writes nothing.
     */
    public static void saveChannels(ChannelDao dao, @NotNull List<Channel> channels) {
      Intrinsics.checkParameterIsNotNull(channels, "channels");
      Iterator<Channel> iterator = channels.iterator();

      while (iterator.hasNext()) {
        dao.mergeChannel(iterator.next());
      }
    }
  }
}
