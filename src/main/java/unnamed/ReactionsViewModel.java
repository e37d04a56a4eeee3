package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.l4b.app.repository.models.view.UserView;

import org.jetbrains.annotations.NotNull;

/**
 * The reactions list's view model (ReactionViewHolder): loads the user who reacted when the
 * reaction came without one.
 */
public final class ReactionsViewModel extends ViewModel {
    @NotNull
    private final UserRepository userRepository;

    public ReactionsViewModel(@NotNull UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @NotNull
    public LiveData<Resource<UserView>> loadUser(@NotNull String userUuid) {
        return userRepository.getUser(userUuid);
    }
}
