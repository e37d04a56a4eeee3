/*
 * Serves one content item's reactions and whether reactions are switched on. The constructor asks
 * the channel repository for the reactions list and for the content by the same UUID. It then
 * mirrors the content's reaction setting into reactionsEnabled through a MediatorLiveData, and
 * loadMore later asks the repository to refresh reactions.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.ContentSetting;
import com.l4b.app.repository.models.view.ContentReactionWithUser;
import com.l4b.app.repository.models.view.ContentView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public final class ContentReactionsViewModel extends ViewModel {

    public final ChannelRepository repository;

    @NotNull
    public LiveData<Resource<ContentView>> content;

    @NotNull
    public MediatorLiveData<Boolean> reactionsEnabled;

    @Nullable
    public LiveData<Resource<List<ContentReactionWithUser>>> reactions;

    @NotNull
    public String contentUuid;

    public ContentReactionsViewModel(@NotNull ChannelRepository repositoryImpl, @NotNull String contentUuid) {
        this.repository = repositoryImpl;
        this.contentUuid = contentUuid;
        // Both repository requests are made once here; changing contentUuid afterwards re-requests
        // neither.
        this.reactions = repository.getReactions(this.contentUuid);
        this.content = this.repository.getContent(this.contentUuid);
        this.reactionsEnabled = new MediatorLiveData<>();
        this.reactionsEnabled.addSource(this.content, new Observer<Resource<ContentView>>() {
            @Override
            public void onChanged(Resource<ContentView> it) {
                // A resource without data posts nothing, so reactionsEnabled keeps its last value.
                // When data exists but its content or settings are missing, null is posted rather
                // than false.
                if (it.data != null) {
                    Content content = it.data.getContent();
                    ContentSetting contentSettings = content != null ? content.getContentSettings() : null;
                    Boolean enabled = contentSettings != null ? contentSettings.getReactionsEnabled() : null;
                    getReactionsEnabled().postValue(enabled);
                }
            }
        });

    }

    /**
     * Asks the repository for the next page of reactions; the content is not re-requested here.
     */
    public final void loadMore() {
        this.repository.refreshReactions();
    }

    /**
     * Exposed as MutableLiveData, so callers can post to it too; the content source may later
     * overwrite such a value.
     */
    @NotNull
    public final MutableLiveData<Boolean> getReactionsEnabled() {
        return reactionsEnabled;
    }

    @NotNull
    public final String getContentUuid() {
        return this.contentUuid;
    }

    @Nullable
    public final LiveData<Resource<List<ContentReactionWithUser>>> getReactions() {
        return this.reactions;
    }
}
