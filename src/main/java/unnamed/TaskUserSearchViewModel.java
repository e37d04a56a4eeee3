/*
 * Loads users by id from the repository and exposes them with a loading flag and an optional
 * search filter. loadUsers attaches the repository LiveData as a source of users. Its observer
 * maps each Resource status to loading, and on the first SUCCESS with data it detaches the source
 * and posts the list. If searchQuery holds a value at that moment, the posted list is narrowed to
 * users whose persona display name contains the query, ignoring case.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;

public final class TaskUserSearchViewModel extends ViewModel {
    @NotNull
    public MediatorLiveData<Boolean> loading;
    @NotNull
    public MediatorLiveData<List<UserView>> users;
    @NotNull
    public final UserRepository userRepository;
    /**
     * Read only when a SUCCESS arrives; changing the query later does not filter the list again in
     * this class.
     */
    @NotNull
    public final MutableLiveData<String> searchQuery;

    @NotNull
    public final MediatorLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @NotNull
    public final MutableLiveData<String> getSearchQuery() {
        return this.searchQuery;
    }

    @NotNull
    public final MediatorLiveData<List<UserView>> getUsers() {
        return this.users;
    }

    public TaskUserSearchViewModel(@NotNull Context context, @NotNull UserRepository userRepository2) {
        this.userRepository = userRepository2;
        this.users = new MediatorLiveData();
        this.searchQuery = new MutableLiveData();
        this.loading = new MediatorLiveData();
    }

    @NotNull
    public final MediatorLiveData<List<UserView>> loadUsers(@NotNull List<String> list) {
        final LiveData liveData = this.userRepository.getUserViewsByIds(list);
        this.users.addSource(liveData, new Observer<Resource<List<UserView>>>() {
            @Override
            public void onChanged(Resource<List<UserView>> resource) {
                Status status = resource.status;
                MutableLiveData<Boolean> loadingData;
                Boolean isLoading;
                // Each case only picks the loading value, and the single postValue after the
                // switch sends it. The default branch returns without posting.
                switch (status) {
                    case SUCCESS:
                        Logger2.d("TaskUserViewModel SUCCESS");
                        if (resource.data != null) {
                            // Detached after the first non-null data, so later updates from the
                            // repository for this request are not received.
                            TaskUserSearchViewModel.this.getUsers().removeSource(liveData);
                            // postValue keeps only the latest pending value, so when a query is
                            // set, observers normally see just the filtered list posted below.
                            TaskUserSearchViewModel.this.getUsers().postValue(resource.data);
                            if (TaskUserSearchViewModel.this.getSearchQuery().getValue() != null) {
                                MutableLiveData<List<UserView>> usersData = TaskUserSearchViewModel.this.getUsers();
                                List<UserView> filtered = new ArrayList<>();
                                for (UserView user : resource.data) {
                                    Persona persona = user.getPersona();
                                    String displayName;
                                    boolean matches;
                                    // Users without a persona or display name never match, so a
                                    // set query drops them.
                                    if (persona != null && (displayName = persona.getDisplayName()) != null) {
                                        // Matching ignores case: the query "ann" keeps "Joanna".
                                        // An empty query matches every user that has a display
                                        // name.
                                        matches = StringsKt.contains((CharSequence) displayName,
                                                (CharSequence) String.valueOf(TaskUserSearchViewModel.this.getSearchQuery().getValue()), true);
                                    } else {
                                        matches = false;
                                    }
                                    if (matches) {
                                        filtered.add(user);
                                    }
                                }
                                usersData.postValue(filtered);
                                loadingData = TaskUserSearchViewModel.this.getLoading();
                                isLoading = false;
                                break;
                            }
                            TaskUserSearchViewModel.this.getUsers().postValue(resource.data);
                        }
                        // SUCCESS with null data leaves the source attached and only clears
                        // loading.
                        loadingData = TaskUserSearchViewModel.this.getLoading();
                        isLoading = false;
                        break;
                    case ERROR:
                        Logger2.d("TaskUserViewModel ERROR");
                        loadingData = TaskUserSearchViewModel.this.getLoading();
                        isLoading = false;
                        break;
                    case LOADING:
                        Logger2.d("TaskUserViewModel LOADING");
                        loadingData = TaskUserSearchViewModel.this.getLoading();
                        isLoading = true;
                        break;
                    default:
                        return;
                }
                loadingData.postValue(isLoading);
            }
        });
        return this.users;
    }
}
