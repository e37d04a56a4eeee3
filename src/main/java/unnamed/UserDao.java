/*
 * Data-access contract for users and their personas, groups, attachments and group memberships,
 * with LiveData queries scoped by workspace. The nested UserDaoDefaults class holds bodies for
 * saveUser, saveUsers and saveUserToWorkspace that take the DAO as $this and build on its
 * single-row calls: saveUser fans one User out into group, join, attachment, persona and user
 * rows, while the other two route each user by its deleted flag. Deleted users are removed through
 * deleteUser rather than stored.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ParentObjectType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.JoinGroupUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserDao {

    final class UserDaoDefaults {

        public static void saveUser(UserDao $this, @Nullable String workspaceUuid, @NotNull User user) {
            Intrinsics.checkNotNullParameter(user, "user");
            // Runs for every user passed in, deleted or not, before either branch below.
            $this.markUserDeleted(user.getUserUuid());
            if (!user.getDeleted()) {
                Persona persona = user.getPersona();
                // A user that is not deleted must carry a persona with a uuid; otherwise this
                // throws before anything further is written.
                String personaUuid = persona == null ? null : persona.getUuid();
                if (personaUuid == null) {
                    Intrinsics.throwNpe();
                }
                // Looked up before savePersona replaces the row, so it holds the previously stored
                // persona whose account uuid is carried over below.
                Persona persona2 = $this.findPersona(personaUuid);
                Persona persona3 = user.getPersona();
                Iterable<Group> groups = user.getGroups();
                if (groups != null) {
                    Iterator it = groups.iterator();
                    while (it.hasNext()) {
                        Group group = (Group) it.next();
                        $this.saveGroup(group);
                        // Each group is saved and then linked to the user by a join row of group
                        // uuid and user uuid.
                        $this.saveJoinGroupUser(new JoinGroupUser(group.getGroupUuid(), user.getUserUuid()));
                    }
                }

                if ((persona3 == null ? null : persona3.getUuid()) != null) {
                    user.setPersonaUuid(persona3.getUuid());
                    CharSequence displayName = persona3.getDisplayName();
                    if (displayName == null || displayName.length() == 0) {
                        // Fallback when the display name is null or empty: first "Ann", last "Lee"
                        // gives "Ann Lee". A null part is left out.
                        String firstName = persona3.getFirstName();
                        String lastName = persona3.getLastName();
                        persona3.setDisplayName(firstName == null ? (lastName == null ? "" : lastName)
                                : lastName == null ? firstName : firstName + ' ' + lastName);
                    }

                    Iterable<Attachment> attachments = persona3.getAttachments();
                    if (attachments != null) {
                        Iterator attachmentIterator = attachments.iterator();
                        while (attachmentIterator.hasNext()) {
                            Attachment attachment = (Attachment) attachmentIterator.next();
                            // Attachments are re-parented to the persona before saving, so their
                            // parent type and uuid name this persona.
                            attachment.setParentObjectType(ParentObjectType.PERSONA);
                            attachment.setParentObjectUuid(persona3.getUuid());
                            $this.saveAttachment(attachment);
                        }
                    }

                    // Takes the account uuid from the stored persona, or null when none was
                    // stored, replacing whatever the incoming persona carried.
                    persona3.setAccountUuid(persona2 == null ? null : persona2.getAccountUuid());
                    $this.savePersona(persona3);
                }

                // The user's display name copies the persona's, including the first/last name
                // fallback built above.
                user.setDisplayName(persona3 == null ? null : persona3.getDisplayName());
                user.setWorkspaceUuid(workspaceUuid);
                $this.insertUser(user);
            } else {
                $this.deleteUser(user.getUserUuid());
            }

        }

        public static void saveUsers(UserDao $this, @Nullable String workspaceUuid, @NotNull List<User> users) {
            Intrinsics.checkNotNullParameter(users, "users");
            Iterator it = users.iterator();

            while (it.hasNext()) {
                User user = (User) it.next();
                // Deleted users go straight to deleteUser here, so markUserDeleted runs only for
                // users passed on to saveUser.
                if (!user.getDeleted()) {
                    $this.saveUser(workspaceUuid, user);
                } else {
                    $this.deleteUser(user.getUserUuid());
                }
            }

        }

        public static void saveUserToWorkspace(UserDao $this, @Nullable String workspaceUuid, @NotNull User user) {
            Intrinsics.checkNotNullParameter(user, "user");
            // Deleted users are skipped entirely: nothing is marked or deleted for them.
            if (!user.getDeleted()) {
                $this.saveUser(workspaceUuid, user);
            }

        }
    }

    @Nullable
    UserView findUserView(@NotNull String workspaceUuid, @NotNull String invitedNumber);

    @Nullable
    UserView getUserView(@NotNull String workspaceUuid, @NotNull String userUuid);

    @NotNull
    LiveData<List<UserView>> observeUserViews(@NotNull String workspaceUuid, @NotNull String searchText, @NotNull List<String> excludingIds);

    @NotNull
    LiveData<List<UserView>> searchUserViews(@NotNull String workspaceUuid, @NotNull String searchText, @NotNull List<String> ids);

    @NotNull
    LiveData<UserView> observeUserView(@Nullable String workspaceUuid, @NotNull String userUuid);

    @NotNull
    LiveData<List<UserView>> observeUsersByIds(@NotNull String workspaceUuid, @NotNull List<String> ids);

    @NotNull
    LiveData<List<UserView>> observeUsersByInvitedNumbers(@NotNull String workspaceUuid, @NotNull List<String> invitedNumbers);

    @NotNull
    LiveData<List<UserView>> observeActiveUsers(@NotNull String workspaceUuid, @NotNull List<String> ids);

    void saveUsers(@Nullable String workspaceUuid, @NotNull List<User> users);

    /**
     * Body in UserDaoDefaults.saveUser; saveUsers and saveUserToWorkspace both reach it for users
     * not flagged deleted.
     */
    void saveUser(@Nullable String workspaceUuid, @NotNull User user);

    @NotNull
    Date getLastSyncDate();

    /**
     * saveUser calls this with the persona's uuid taken from the user.
     */
    @Nullable
    Persona findPersona(@NotNull String userUuid);

    void insertUser(@NotNull User user);

    void savePersona(@NotNull Persona persona);

    void saveAttachment(@NotNull Attachment attachments);

    void saveGroup(@NotNull Group group);

    void saveJoinGroupUser(@NotNull JoinGroupUser joinGroupUser);

    void saveUserToWorkspace(@Nullable String workspaceUuid, @NotNull User user);

    void deleteUser(@NotNull String userUuid);

    void markUserDeleted(@NotNull String userUuid);
}
