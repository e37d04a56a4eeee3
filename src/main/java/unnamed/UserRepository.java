package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.ExportDownloadResponse;
import com.l4b.app.repository.models.ExportGenerateResponse;
import com.l4b.app.repository.models.NewUser;
import com.l4b.app.repository.models.Notification;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.PersonaHolder;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.UserHolder;
import com.l4b.app.repository.models.UserRolesData;
import com.l4b.app.repository.models.UsersInvitePost;
import com.l4b.app.repository.models.view.UserView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Contract for user, account, persona and export data. Most reads return LiveData wrapped in
 * Resource, but downloadExport, generateExport and getSelectedUser may return null instead of a
 * LiveData.
 */
public interface UserRepository {
    void clearCache();

    void clearSession();

    /** Registers the stored push token with the messaging and app servers; runs on the caller's thread. */
    void sendTokenToBackend();

    @NotNull
    LiveData<Account> getAccount();

    @Nullable
    LiveData<Resource<ExportDownloadResponse>> downloadExport();

    @Nullable
    LiveData<Resource<ExportGenerateResponse>> generateExport();

    @NotNull
    LiveData<Resource<UserView>> getCurrentUser();

    @NotNull
    LiveData<Resource<List<Persona>>> getPersonas(@NotNull String str);

    @Nullable
    LiveData<Resource<UserView>> getSelectedUser();

    @NotNull
    LiveData<Resource<UserView>> getUser(@NotNull String str);

    @NotNull
    LiveData<Resource<List<UserRolesData>>> getUserRoles();

    @NotNull
    LiveData<Resource<List<UserView>>> getUserViewsByIds(@NotNull List<String> list);

    /**
     * Results arrive through the callback rather than a returned LiveData. The first argument may
     * be null.
     */
    void loadUsers(@Nullable String str, @NotNull Callback<UserView> callback);

    void reload();

    void saveAccount(@NotNull Account account);

    void saveNotification(@NotNull Notification notification);

    void stopSync();

    @NotNull
    LiveData<Resource<List<UserView>>> searchUserViews(@Nullable String str, @NotNull List<String> list);

    @NotNull
    LiveData<Resource<List<User>>> searchUsers(@NotNull String str, @Nullable String str2);

    @NotNull
    LiveData<Resource<PersonaHolder>> createPersona(@NotNull Persona persona);

    /**
     * The persona may be null; the string argument is required.
     */
    @NotNull
    LiveData<Resource<PersonaHolder>> updatePersona(@Nullable Persona persona, @NotNull String str);

    @NotNull
    LiveData<Resource<PersonaHolder>> updatePersonaWithAttachment(@Nullable Persona persona, @NotNull String str, @Nullable Attachment attachment);

    @NotNull
    LiveData<Resource<UserHolder>> createUser(@NotNull User user);

    /**
     * The Void payload means callers can only watch the Resource state, not any data.
     */
    @NotNull
    LiveData<Resource<Void>> deleteUser(@NotNull String str);

    @NotNull
    LiveData<Resource<Void>> deletePersona(@NotNull String personaUuid);

    @NotNull
    LiveData<Resource<List<UserView>>> findUsersByIds(@Nullable String str, @NotNull List<String> list);

    /**
     * Every filter except the id list may be null.
     */
    @NotNull
    LiveData<Resource<List<User>>> searchUsersFiltered(@Nullable String str, @NotNull List<String> list, @Nullable String str2, @Nullable String str3, @Nullable String str4);

    @NotNull
    LiveData<Resource<UsersInvitePost>> inviteUsers(@NotNull List<NewUser> list);

    @NotNull
    LiveData<Resource<Void>> logout(@NotNull String fcmToken);

    /** Deletes the signed-in account (DELETE v5.0/accounts.json). */
    @NotNull
    LiveData<Resource<Void>> deleteAccount();

    /** Saves the user on the server (PUT v5.0/users/{uuid}.json), e.g. with another persona. */
    @NotNull
    LiveData<Resource<UserHolder>> saveUser(@NotNull User user);

    void refreshPersonas();

    void refreshInvites();

    @NotNull
    LiveData<Resource<Account>> fetchAccount();


    /**
     * This returns nothing, so callers get no result or error for the update.
     */
    void updateUser(@NotNull User user);

    @NotNull
    LiveData<Resource<Void>> verifyEmail();
}
