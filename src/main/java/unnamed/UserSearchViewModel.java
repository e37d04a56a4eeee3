/*
 * Turns a search text into the first user the repository finds for it. Each value set on
 * searchQuery starts a repository search whose LiveData becomes a source of userResults once the
 * previous search's source is removed; the first non-empty result list publishes its first user
 * and detaches that source.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Small user specific ViewModel.
 */
public final class UserSearchViewModel
    extends BaseViewModel {
    @NotNull
    public UserRepository userRepository;
    @NotNull
    public final MutableLiveData<String> searchQuery;
    @NotNull
    public final MediatorLiveData<UserView> userResults;
    /**
     * Holds the latest search's LiveData so the next query can detach it from userResults.
     */
    @Nullable
    private LiveData<Resource<List<UserView>>> currentResults;

    @NotNull
    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    @NotNull
    public final MediatorLiveData<UserView> getUserResults() {
        return this.userResults;
    }

    @NotNull
    public final UserRepository getUserRepository() {
        return this.userRepository;
    }

    public UserSearchViewModel(@NotNull Application application, @NotNull DiskNetworkMainExecutors appExecutors, @NotNull UserRepository userRepository) {
        super(application);
        this.userRepository = userRepository;
        this.searchQuery = new MutableLiveData<>();
        this.userResults = new MediatorLiveData<>();
        // Every query change starts a new repository search and its LiveData replaces the
        // previous search's LiveData as a source of userResults.
        this.userResults.addSource(this.searchQuery, new Observer<String>() {
            @Override
            public final void onChanged(@Nullable String searchQuery) {
                ArrayList<String> usernames = new ArrayList<>();
                // A null or empty query yields an empty username list, not a list holding an empty
                // string.
                if (searchQuery != null && searchQuery.length() != 0) {
                    usernames.add(searchQuery);
                }
                final LiveData<Resource<List<UserView>>> results = getUserRepository().searchUserViews(null, usernames);
                if (currentResults != null) {
                    // Detaching the old search means a slower earlier search can no longer publish
                    // a user for a query that has since changed.
                    getUserResults().removeSource(currentResults);
                }
                currentResults = results;
                // The first matching user is published once, then the source is dropped.
                getUserResults().addSource(results, new Observer<Resource<List<UserView>>>() {
                    @Override
                    public final void onChanged(Resource<List<UserView>> resource) {
                        Collection<UserView> data = resource.data;
                        // Emissions with null or empty data are ignored and the source stays
                        // attached. Example: for "ann", a result with null data is skipped, and a
                        // later result with two users posts the first one.
                        if (data != null && !data.isEmpty()) {
                            // postValue hands the value to the main thread, so observers receive
                            // it asynchronously.
                            getUserResults().postValue(resource.data.get(0));
                            getUserResults().removeSource(results);
                        }
                    }
                });
            }
        });
    }
}
