/*
 * Exposes one channel's content of one type. The constructor null-checks its three arguments and
 * asks the repository once for a LiveData of Resource-wrapped content lists, and
 * getContentLiveData returns that same reference. retry and invalidate only forward to the
 * repository's fetchLatest and fetchMore.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ContentType;
import com.l4b.app.repository.models.view.ContentView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelTaskRequest implements ValueMarker<ContentView> {

    public final ChannelRepository repository;

    public void retry() {
        this.repository.fetchLatest();
    }

    public ChannelTaskRequest(@NotNull ChannelRepository repositoryImpl, @NotNull String channelUuid , @NotNull ContentType contentType) {
        Intrinsics.checkParameterIsNotNull(repositoryImpl, "repositoryImpl");
        Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
        Intrinsics.checkParameterIsNotNull(contentType , "contentType");
        this.repository = repositoryImpl;
        this.contentLiveData = this.repository.getContentByType(channelUuid,contentType);
    }

    public LiveData<Resource<List<ContentView>>> contentLiveData;

    @NotNull
    public LiveData<Resource<List<ContentView>>> getContentLiveData() {
        return this.contentLiveData;
    }

    /**
     * Despite its name, this asks for more content through fetchMore rather than reloading.
     */
    public void invalidate() {
        this.repository.fetchMore();
    }
}
