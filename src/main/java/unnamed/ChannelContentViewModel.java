/*
 * Exposes the TASK content of one channel to the UI. A ChannelTaskRequest built for the channel
 * uuid owns the LiveData; the view model keeps the one LiveData it gets from that request and
 * forwards refresh and retry to the same request.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentType;
import com.l4b.app.repository.models.view.ContentView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public final class ChannelContentViewModel extends ViewModel implements ValueMarker<ContentView> {
    @NotNull
    public ChannelRepository channelRepo;
    @NotNull
    public String channelUuid;

    @NotNull
    public LiveData<Resource<List<ContentView>>> contentLiveData;
    public final ChannelTaskRequest contentUpdater;

    public void refresh() {
        contentUpdater.invalidate();
    }

    @NotNull
    public final LiveData<Resource<List<ContentView>>> loadContents() {
        // Queries the repository directly instead of going through contentUpdater, so its result
        // is separate from contentLiveData.
        return channelRepo.getContentByType(channelUuid,ContentType.TASK);
    }

    @NotNull
    public final LiveData<Resource<List<ContentView>>> getContentLiveData() {
        return this.contentLiveData;
    }

    @NotNull
    public LiveData<Resource<List<ContentView>>> createContentLiveData() {
        return contentUpdater.getContentLiveData();
    }

    public void retry() {
        contentUpdater.retry();
    }

    public ChannelContentViewModel(@NotNull ChannelRepository channelRepo, @NotNull String channelUuid) {
        super();
        this.channelRepo = channelRepo;
        this.channelUuid = channelUuid;
        // contentUpdater must be assigned before the next line, since createContentLiveData reads
        // it and would hit a null field otherwise.
        this.contentUpdater = new ChannelTaskRequest(channelRepo, channelUuid, ContentType.TASK);
        this.contentLiveData = createContentLiveData();
        new MediatorLiveData<>();
    }
}
