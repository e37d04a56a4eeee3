/*
 * Connects the current-workspace uuid stream to the user search results. On each uuid it either
 * posts a loading state with an empty list, or attaches the repository's user search collection to
 * the shared results again, through a new SearchResultObserver.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.repository.models.view.UserView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchObserver implements Observer<String> {
    public final UserRepositoryImpl repository;
    public final MediatorLiveData<Resource<List<UserView>>> results;

    public SearchObserver(UserRepositoryImpl repository, MediatorLiveData<Resource<List<UserView>>> results) {
        this.repository = repository;
        this.results = results;
    }

    @Override
    public final void onChanged(String workspaceUuid) {
        UserRepositoryImpl repository = this.repository;
        // An empty string is treated like null. No search is attached, and results show loading
        // with an empty list.
        if (workspaceUuid == null || workspaceUuid.length() == 0) {
            this.results.postValue(Resource.loading(CollectionsKt.emptyList()));
        } else {
            // Drop the previous subscription before attaching the search results again
            if (UserRepositoryImpl.userSearchFetcherOf(repository) != null) {
                // MediatorLiveData.addSource rejects a source that was already added with a
                // different observer. Each change builds a new observer, so the same collection
                // has to be removed first.
                this.results.removeSource(UserRepositoryImpl.userSearchFetcherOf(repository).getCollection());
            }
            // The fetcher is read again on every change, so the one attached is whichever
            // findUsersByIds stored most recently.
            this.results.addSource(UserRepositoryImpl.userSearchFetcherOf(repository).getCollection(), new SearchResultObserver(repository, this, workspaceUuid));
        }
    }
}
