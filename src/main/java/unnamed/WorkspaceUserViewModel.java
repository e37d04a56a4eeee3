/*
 * Provides the current workspace user's persona and sends persona updates for the signed-in
 * account. The constructor reads the account once and watches the current workspace detail; on its
 * first SUCCESS it posts the user's persona to persona and stores displayName and user.
 * loadPersonaHolder and loadPersonaHolderForAttachment then pass the persona's current value with
 * the account UUID to the user repository.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.PersonaHolder;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public final class WorkspaceUserViewModel extends ViewModel {

    @NotNull
    public final AccountRepository sessionRepository;

    public final UserRepository userRepository;

    /**
     * Read once in the constructor; both load methods call getUuid on it, so it must not be null
     * by then.
     */
    public Account account;

    public String displayName;

    public User user;

    @NotNull
    public MediatorLiveData<Persona> persona;

    public WorkspaceUserViewModel(@NotNull Application context, @NotNull AccountRepository sessionRepo, @NotNull WorkspaceRepository workspaceRepo, @NotNull UserRepository userRepo) {
        this.sessionRepository = sessionRepo;
        this.userRepository = userRepo;
        this.persona = new MediatorLiveData<>();
        this.account = this.sessionRepository.getAccount();
        LiveData<Resource<WorkspaceDetailView>> workspaceDetail = workspaceRepo.getCurrentWorkspaceDetailView();
        this.persona.addSource(workspaceDetail, new Observer<Resource<WorkspaceDetailView>>() {
            @Override
            public final void onChanged(Resource<WorkspaceDetailView> response) {
                Status status = response.status;
                switch (status) {
                    case SUCCESS: {
                        // Stop watching after the first success so later emissions cannot replace
                        // the persona, name or user; other statuses leave the source attached so a
                        // later success is still handled.
                        getPersona().removeSource(workspaceDetail);
                        WorkspaceDetailView detail = response.data;
                        UserView detailUser = detail != null ? detail.getUser() : null;
                        // A missing detail or user posts null and sets displayName and user to
                        // null, without an error.
                        getPersona().postValue(detailUser != null ? detailUser.getPersona() : null);
                        Persona detailPersona = detailUser != null ? detailUser.getPersona() : null;
                        setDisplayName(WorkspaceUserViewModel.this, detailPersona != null ? detailPersona.getDisplayName() : null);
                        setUser(WorkspaceUserViewModel.this, detailUser != null ? detailUser.getUser() : null);
                        break;
                    }
                    default:
                        break;
                }

            }
        });
        LiveData<Resource<WorkspaceDetailView>> statusData = workspaceRepo.getCurrentWorkspaceDetailView();
        // A second source, taken from a second repository call and observed by
        // WorkspaceStatusLogger; it stays attached after the success above.
        this.persona.addSource(statusData, WorkspaceStatusLogger.INSTANCE);
    }

    public static final void setUser(WorkspaceUserViewModel viewModel, User newUser) {
        viewModel.user = newUser;
    }

    public static final void setDisplayName(WorkspaceUserViewModel viewModel, String name) {
        viewModel.displayName = name;
    }

    @NotNull
    public final MediatorLiveData<Persona> getPersona() {
        return this.persona;
    }

    @NotNull
    public final LiveData<Resource<PersonaHolder>> loadPersonaHolder() {
        UserRepository repository = userRepository;
        // getValue stays null until the SUCCESS value posted above reaches the main thread, so an
        // early call sends a null persona.
        Persona currentPersona = persona.getValue();
        return repository.updatePersona(currentPersona, account.getUuid());
    }

    @NotNull
    public final LiveData<Resource<PersonaHolder>> loadPersonaHolderForAttachment(@Nullable Attachment attachment) {
        UserRepository repository = this.userRepository;
        Persona currentPersona = persona.getValue();
        return repository.updatePersonaWithAttachment(currentPersona, account.getUuid(), attachment);
    }

}
