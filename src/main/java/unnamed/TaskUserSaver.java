/*
 * Declares storage operations for tasks, users, personas, attachments and task-user join rows,
 * plus a helper that combines them into complete saves. The helper's static methods take the saver
 * as an argument and call it in a fixed order, with dependent records first and the object that
 * refers to them last. For a user, the deleted flag turns the save into a delete; otherwise the
 * persona and its attachments are stored before the user. For a task, its join rows are cleared
 * and rebuilt, then the referenced users are saved and the task last.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ParentObjectType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.JoinTaskUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.TaskView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Saves tasks, users and personas together with their nested objects.
 */
public interface TaskUserSaver {

    void saveAttachment(@NotNull Attachment attachment);

    void saveJoinTaskUser(@NotNull JoinTaskUser joinTaskUser);

    void savePersona(@NotNull Persona persona);

    void saveTask(@NotNull Task task);

    void saveTaskForChannel(@NotNull Task task, @NotNull String channelUuid);

    void saveUser(@NotNull User user);

    void deleteUser(@NotNull String uuid);

    void saveTaskBatch(@NotNull List<Task> tasks, boolean deleteRemaining, @NotNull String channelUuid);

    void deleteChannelTasks(@NotNull String channelUuid);

    void deleteJoinTasksForTask(@NotNull String taskUuid);

    void saveUserRecord(@NotNull User user);

    @NotNull
    LiveData<TaskView> observeTask(@NotNull String taskUuid);

    final class TaskUserSaverHelper {
        public static void saveUserWithPersona(TaskUserSaver taskUserSaver, @NotNull User user) {
            // A deleted user only triggers deleteUser by uuid; the persona and the user record are
            // not saved.
            if (user.getDeleted()) {
                taskUserSaver.deleteUser(user.getUserUuid());
            } else {
                Persona persona = user.getPersona();
                // A persona without a uuid is not saved and its uuid is not linked, but its
                // display name is still copied to the user below.
                if (persona != null && persona.getUuid() != null) {
                    user.setPersonaUuid(persona.getUuid());
                    CharSequence displayName = persona.getDisplayName();
                    // An empty display name is built from the first and last name. A null part is
                    // left out, e.g. "Ann".
                    if (displayName == null || displayName.length() == 0) {
                        String firstName = persona.getFirstName();
                        String lastName = persona.getLastName();
                        persona.setDisplayName(firstName == null ? (lastName == null ? "" : lastName)
                                : lastName == null ? firstName : firstName + " " + lastName);
                    }
                    List<Attachment> attachments = persona.getAttachments();
                    if (attachments != null) {
                        for (Attachment attachment : attachments) {
                            // Each attachment is tagged with the persona as its parent before it
                            // is saved.
                            attachment.setParentObjectType(ParentObjectType.PERSONA);
                            attachment.setParentObjectUuid(persona.getUuid());

                            taskUserSaver.saveAttachment(attachment);
                        }
                    }
                    taskUserSaver.savePersona(persona);
                }
                // With no persona the user's display name is set to null.
                user.setDisplayName(persona != null ? persona.getDisplayName() : null);
                taskUserSaver.saveUser(user);
            }
        }

        /**
         * Example: responsible uuids [a, b] give two join rows after the old ones are deleted; a
         * repeated uuid gives one row per entry.
         */
        public static void saveTaskWithUsers(TaskUserSaver taskUserSaver, @NotNull Task task, @NotNull String channelUuid) {
            User user = task.getUser();
            User responsibleUser = task.getResponsibleUser();

            // delete join task users
            taskUserSaver.deleteJoinTasksForTask(task.getTaskUuid());
            // save join_task_user
            List<String> responsibleUserUuids = task.getResponsibleUserUuids();
            if (responsibleUserUuids != null) {
                for (String responsibleUserUuid : responsibleUserUuids) {
                    JoinTaskUser newJoinTaskUser = new JoinTaskUser(task.getTaskUuid(), responsibleUserUuid);
                    taskUserSaver.saveJoinTaskUser(newJoinTaskUser);
                }
            }
            // The user and the responsible user are saved through saveUserRecord, and their uuids
            // are copied onto the task first.
            if (user != null) {
                task.setUserUuid(user.getUserUuid());
                taskUserSaver.saveUserRecord(user);
            }
            if (responsibleUser != null) {
                task.setResponsibleUserUuid(responsibleUser.getUserUuid());
                taskUserSaver.saveUserRecord(responsibleUser);
            }

            // The channel uuid passed in replaces any value on the task.
            task.setChannelUuid(channelUuid);
            taskUserSaver.saveTask(task);
        }

        public static void saveTasksWithUsers(TaskUserSaver taskUserSaver, @NotNull List<Task> tasks, boolean deleteOrphaned, @NotNull String channelUuid) {
            // Runs before the loop, so an empty list with deleteOrphaned true leaves the channel
            // with no tasks.
            if (deleteOrphaned) {
                taskUserSaver.deleteChannelTasks(channelUuid);
            }

            // Each task goes through the same steps as saveTaskWithUsers.
            for (Task task : tasks) {
                User user = task.getUser();
                User responsibleUser = task.getResponsibleUser();

                // delete join task users
                taskUserSaver.deleteJoinTasksForTask(task.getTaskUuid());
                // save join_task_user
                List<String> responsibleUserUuids = task.getResponsibleUserUuids();
                if (responsibleUserUuids != null) {
                    for (String responsibleUserUuid : responsibleUserUuids) {
                        JoinTaskUser newJoinTaskUser = new JoinTaskUser(task.getTaskUuid(), responsibleUserUuid);
                        taskUserSaver.saveJoinTaskUser(newJoinTaskUser);
                    }
                }
                if (user != null) {
                    task.setUserUuid(user.getUserUuid());
                    taskUserSaver.saveUserRecord(user);
                }
                if (responsibleUser != null) {
                    task.setResponsibleUserUuid(responsibleUser.getUserUuid());
                    taskUserSaver.saveUserRecord(responsibleUser);
                }

                task.setChannelUuid(channelUuid);
                taskUserSaver.saveTask(task);
            }
        }
    }
}
