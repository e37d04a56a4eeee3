package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModel;

/**
 * View model that loads one channel by id as soon as it is built.
 */
public final class ChannelDataSource extends ViewModel implements ChannelInfoContract {
  @NotNull
  public ChannelRepository repository;
  @NotNull
  public String channelId;
  public ChannelDataSource(@NotNull ChannelRepository repositoryImpl,
                           @NotNull String channelId) {
    super();
    new ChannelFollowerRepoImpl(repositoryImpl, channelId);
    this.repository = repositoryImpl;
    this.channelId = channelId;
     // Uses the id just stored, so both fields must be assigned before this call.
     repository.getChannelById(this.channelId);
  }
}
