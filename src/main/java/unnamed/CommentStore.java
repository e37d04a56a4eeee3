/*
 * Defines storage for comments and the users, personas and attachments tied to them, with
 * CommentStoreDefaults giving shared bodies for three methods that take the store as their first
 * argument. saveAllComments optionally clears a content item's comments, then calls
 * saveContentComment for each comment in list order. saveContentComment fills the comment's user
 * and content ids, saves its user through saveUserInWorkspace, then saves the comment.
 * saveUserInWorkspace removes users flagged deleted; otherwise it saves the persona's attachments,
 * then the persona, then the user.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ParentObjectType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Comment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.CommentWithUser;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public interface CommentStore {

    void saveUserInWorkspace(@NotNull User user, @Nullable String workspaceUuid);

    void saveUser(@NotNull User user);

    void saveAttachment(@NotNull Attachment attachment);

    void savePersona(@NotNull Persona persona);

    void saveComment(@NotNull Comment comment);

    void saveContentComment(@NotNull String contentUuid, @NotNull Comment comment, @Nullable String workspaceUuid);

    void deleteUser(@NotNull String userUuid);

    void deleteContentComments(@NotNull String contentUuid);

    void saveAllComments(@NotNull String contentUuid, @NotNull List<Comment> comments, @Nullable String workspaceUuid, boolean clearPrevious);

    @NotNull
    LiveData<List<CommentWithUser>> observeComments(@NotNull String contentUuid);

    final class CommentStoreDefaults {
        public static void saveUserInWorkspace(CommentStore store, @NotNull User user, @Nullable String workspaceUuid) {
            Intrinsics.checkParameterIsNotNull(user, "user");
            // A deleted user is removed by uuid and nothing else is written, so neither its
            // persona, its attachments nor the user row are saved.
            if (user.getDeleted()) {
                store.deleteUser(user.getUserUuid());
                return;
            }
            Persona persona = user.getPersona();
            // A persona without a uuid is not saved and the user gets no persona uuid, but its
            // display name is still copied to the user below.
            if ((persona != null ? persona.getUuid() : null) != null) {
                user.setPersonaUuid(persona.getUuid());
                CharSequence displayName = persona.getDisplayName();
                boolean missingDisplayName = displayName == null || displayName.length() == 0;

                if (missingDisplayName) {
                    // An empty display name is rebuilt from first and last name, so "Ann" and
                    // "Lee" give "Ann Lee". A null part is left out.
                    String firstName = persona.getFirstName();
                    String lastName = persona.getLastName();
                    persona.setDisplayName(firstName == null ? (lastName == null ? "" : lastName)
                            : lastName == null ? firstName : firstName + ' ' + lastName);
                }

                Iterable attachments = persona.getAttachments();
                if (attachments != null) {
                    for (Attachment attachment : (Iterable<Attachment>) attachments) {
                        // Each attachment is tagged as belonging to this persona, by parent type
                        // and uuid, before it is saved.
                        attachment.setParentObjectType(ParentObjectType.PERSONA);
                        attachment.setParentObjectUuid(persona.getUuid());
                        store.saveAttachment(attachment);
                    }
                }

                store.savePersona(persona);
            }

            // The user's display name always comes from the persona, including one rebuilt above,
            // and becomes null when there is no persona.
            user.setDisplayName(persona != null ? persona.getDisplayName() : null);
            user.setWorkspaceUuid(workspaceUuid);
            store.saveUser(user);
        }

        public static void saveContentComment(CommentStore store, @NotNull String contentUuid, @NotNull Comment comment, @Nullable String workspaceUuid) {
            Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
            Intrinsics.checkParameterIsNotNull(comment, "comment");
            User user = comment.getUser();
            // Set before saving even when the comment has no user, in which case the user uuid
            // becomes null.
            comment.setUserUuid(user != null ? user.getUserUuid() : null);
            comment.setContentUuid(contentUuid);
            if (user != null) {
                // The user is saved before the comment, with the same workspace uuid.
                store.saveUserInWorkspace(user, workspaceUuid);
            }

            store.saveComment(comment);
        }

        public static void saveAllComments(CommentStore store, @NotNull String contentUuid, @NotNull List<Comment> comments, @Nullable String workspaceUuid, boolean clearPrevious) {
            Intrinsics.checkParameterIsNotNull(contentUuid, "contentUuid");
            Intrinsics.checkParameterIsNotNull(comments, "comments");
            // With clearPrevious false, the new comments are added to whatever is already stored
            // for the content; with true and an empty list, the content is simply left with no
            // comments.
            if (clearPrevious) {
                store.deleteContentComments(contentUuid);
            }

            Iterator<Comment> iterator = comments.iterator();

            while (iterator.hasNext()) {
                store.saveContentComment(contentUuid, iterator.next(), workspaceUuid);
            }

        }

    }
}
