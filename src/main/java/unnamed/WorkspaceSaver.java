/*
 * Writes a workspace's user, persona, attachments, detail and plan through the abstract save
 * methods of one interface. The nested helper holds static bodies that take the implementing
 * object as self, set uuid links on the passed objects and call back into self. Attachments are
 * saved before their persona and the persona before its user, while a workspace detail is saved
 * after its user and before its plan.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ParentObjectType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.WorkspacePlan;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.view.WorkspaceDetailView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public interface WorkspaceSaver {

    /**
     * The helper methods change the objects passed in before saving them, so callers see those
     * fields set afterwards.
     */
    final class WorkspaceSaveHelper {
        public static void saveUserWithWorkspace(final WorkspaceSaver self, @NotNull User user, @NotNull String workspaceUuid) {
            Intrinsics.checkParameterIsNotNull(user, "user");
            Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");
            // A deleted user is only removed by uuid; nothing is saved, and its persona and
            // attachments are left untouched.
            if (user.getDeleted()) {
                self.deleteUser(user.getUserUuid());
            } else {
                Persona persona = user.getPersona();
                // The persona and its attachments are saved only when the persona has a uuid;
                // otherwise the user is saved without them.
                if ((persona != null ? persona.getUuid() : null) != null) {
                    user.setPersonaUuid(persona.getUuid());
                    //自动填充Persona的展示名称
                    CharSequence displayName = persona.getDisplayName();
                    // Only a null or empty display name is filled in; first "Ann" and last "Lee"
                    // give "Ann Lee", and both null give an empty, non-null name.
                    if (displayName == null || displayName.length() == 0) {
                        // A missing name part is left out, so first
                        // "Ann" with no last name gives "Ann".
                        persona.setDisplayName((persona.getFirstName() == null ? "" : persona.getFirstName() + (persona.getLastName() == null ? "" : " "))
                                + (persona.getLastName() == null ? "" : persona.getLastName()));
                    }

                    Iterable<Attachment> attachments = persona.getAttachments();
                    if (attachments != null) {
                        // Each attachment is linked to the persona as its parent, and all are
                        // saved ahead of the persona itself.
                        for (Attachment it : attachments) {
                            it.setParentObjectType(ParentObjectType.PERSONA);
                            it.setParentObjectUuid(persona.getUuid());
                            self.saveAttachment(it);
                        }
                    }

                    self.savePersona(persona);
                }

                // Runs even when the persona had no uuid, so that persona's unfilled display name
                // is copied; with no persona the user's display name becomes null.
                user.setDisplayName((persona != null) ? persona.getDisplayName() : null);
                user.setWorkspaceUuid(workspaceUuid);
                // Saved last, once its persona uuid, display name and workspace uuid are set.
                self.saveUser(user);
            }
        }

        public static void saveWorkspacePlanWithWorkspace(final WorkspaceSaver self, @NotNull String workspaceUuid, @NotNull WorkspacePlan workspacePlan) {
            Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");
            Intrinsics.checkParameterIsNotNull(workspacePlan, "workspacePlan");
            workspacePlan.setWorkspaceUuid(workspaceUuid);
            self.saveWorkspacePlan(workspacePlan);
        }

        public static void saveWorkspaceDetailWithChildren(final WorkspaceSaver self, @NotNull String workspaceUuid, @NotNull WorkspaceDetail workspaceDetail) {
            Intrinsics.checkParameterIsNotNull(workspaceUuid, "workspaceUuid");
            Intrinsics.checkParameterIsNotNull(workspaceDetail, "workspaceDetail");
            User user = workspaceDetail.getUser();
            // A user with no uuid is neither linked nor saved; one with a uuid goes through
            // saveUserInWorkspace before the detail.
            if ((user != null ? user.getUserUuid() : null) != null) {
                workspaceDetail.setUserUuid(user.getUserUuid());
                self.saveUserInWorkspace(user, workspaceUuid);
            }

            workspaceDetail.setWorkspaceUuid(workspaceUuid);
            self.saveWorkspaceDetail(workspaceDetail);
            // The plan is read again from the getter; if a later call returns null, throwNpe ends
            // the method with an exception.
            if (workspaceDetail.getWorkspacePlan() != null) {
                WorkspacePlan workspacePlan = workspaceDetail.getWorkspacePlan();
                if (workspacePlan == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                workspacePlan.setWorkspaceUuid(workspaceUuid);
                WorkspacePlan planToSave = workspaceDetail.getWorkspacePlan();
                if (planToSave == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Saved after the detail, with the workspace uuid already set on the plan.
                self.saveWorkspacePlan(planToSave);
            }
        }
    }

    void saveUserInWorkspace(@NotNull User user, @NotNull String workspaceUuid);

    void saveUser(@NotNull User user);

    void savePersona(@NotNull Persona persona);

    void saveAttachment(@NotNull Attachment attachment);

    void saveWorkspacePlan(@NotNull WorkspacePlan workspacePlan);

    void saveWorkspaceDetail(@NotNull WorkspaceDetail workspaceDetail);

    /**
     * saveUserWithWorkspace calls this instead of saving when the user is marked deleted.
     */
    void deleteUser(@NotNull String userUuid);
    void saveWorkspacePlanInWorkspace(@NotNull String workspaceUuid, @NotNull WorkspacePlan workspacePlan);

    void saveWorkspaceDetailInWorkspace(@NotNull String workspaceUuid, @NotNull WorkspaceDetail workspaceDetail);

    @NotNull
    LiveData<WorkspaceDetailView> observeWorkspaceDetail(@Nullable String workspaceUuid);

    @NotNull
    LiveData<WorkspacePlan> observeWorkspacePlan(@Nullable String workspaceUuid);

    @Nullable
    WorkspaceDetailView findWorkspaceDetail(@Nullable String workspaceUuid);
}
