/*
 * Defines the persistence operations for content, tasks, users, attachments, reactions and named
 * content caches, and composes them into batch write paths in default methods. Each content batch
 * flows the same way: the content's user and task are written through saveUserInWorkspace and
 * saveTaskInWorkspace, attachments get their parent type and uuid set and are linked to task,
 * channel and content, then the content row is saved and recorded under a cache name. Every join
 * or cache row is inserted only after a lookup returns null, so writing the same batch again adds
 * no duplicate links. Reads come back through LiveData observers and nullable getters.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.constant.CacheNameContent
import com.l4b.app.repository.constant.ParentObjectType
import com.l4b.app.repository.constant.ReactionType
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.CacheContent
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.JoinChannelAttachment
import com.l4b.app.repository.models.JoinContentAttachment
import com.l4b.app.repository.models.JoinTaskAttachment
import com.l4b.app.repository.models.JoinTaskUser
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.Reaction
import com.l4b.app.repository.models.Reactions
import com.l4b.app.repository.models.Task
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.view.ContentView
import java.util.Locale.getDefault

/**
 * The abstract members are the storage primitives, and the default methods only combine them, so
 * an implementation supplies the get, insert, save and delete calls.
 */
interface ContentRepository {

    fun observeContent(
        channelUuid: String,
        taskUuid: String,
        cacheName: String
    ): LiveData<ContentView>

    /**
     * saveCacheContent treats null as no entry for this name and content when no channel is given,
     * and inserts one.
     */
    fun getCacheContent(cacheName: String, contentUuid: String): CacheContent?

    fun saveAttachments(
        channelUuid: String?,
        attachments: List<Attachment>,
        attachmentList: MutableList<Attachment>
    ): List<Attachment> {


        // attachmentList is changed in place and the same list instance is returned to the caller.
        attachments.forEach { attachment ->
            attachment.parentObject?.let {
                // The parent uuid comes from the parent object's id, and its type is upper-cased
                // before lookup, so "task" gives ParentObjectType.TASK and a null type gives
                // CONTENT. valueOf throws IllegalArgumentException when the upper-cased name
                // matches no constant.
                attachment.parentObjectUuid = it.id
                attachment.parentObjectType = ParentObjectType.valueOf(
                    it.type
                        ?.uppercase(getDefault())
                        ?: "CONTENT"
                )
            }
            // Every incoming attachment is removed by uuid from attachmentList, so the list
            // returned holds only entries the incoming list did not cover. For example, [a, b, c]
            // with attachments [b] returns [a, c].
            val at = attachmentList.indexOfFirst { a ->
                a.uuid == attachment.uuid
            }
            // indexOfFirst gives -1 when nothing matches, and only the first entry with that uuid
            // is removed, so a second copy of the same uuid stays in the list.
            if (at >= 0) {
                attachmentList.removeAt(at)
            }
            // Each incoming attachment is saved whether or not it was found in attachmentList.
            saveAttachment(attachment)

            // Without a channel the attachment is still saved, but no channel link is made.
            if (channelUuid == null) return@forEach

            // The join row is inserted only when the lookup returns null, so calling this twice
            // for one attachment leaves one link.
            getJoinChannelAttachment(channelUuid, attachment.uuid)
                ?: insertJoinChannelAttachment(
                    JoinChannelAttachment(
                        channelUuid = channelUuid,
                        attachmentUuid = attachment.uuid
                    )
                )
        }
        return attachmentList
    }

    fun saveCacheContent(
        cacheName: CacheNameContent,
        channelUuid: String?,
        contentUuid: String?
    ) {
        // A null content uuid writes nothing, because the cache row needs it as its key.
        if (contentUuid == null) return
        // With a channel, the existing entry is matched on name, channel and content. Without one,
        // it is matched on name and content only, so an entry stored under any channel counts as
        // found.
        val foundCacheContent = if (channelUuid == null) {
            getCacheContent(
                cacheName = cacheName.value,
                contentUuid = contentUuid
            )
        } else {
            getCacheContentByChannel(
                cacheName = cacheName.value,
                channelUuid = channelUuid,
                contentUuid = contentUuid
            )
        }

        // The new row stores the same channelUuid it was looked up with, which is null when no
        // channel was given.
        foundCacheContent ?: insertCacheContent(
            CacheContent(
                name = cacheName.value,
                contentUuid = contentUuid,
                channelUuid = channelUuid
            )
        )
    }

    /**
     * Channel links and the cache entry use each content's own channelUuid, so one batch can span
     * several channels.
     */
    fun saveContents(
        cacheName: CacheNameContent,
        contents: List<Content>,
        overwrite: Boolean,
        workspaceUuid: String?
    ) {
        contents.forEach { content ->
            val contentUserUuid = content.user?.userUuid
            val contentTask = content.task
            val attachments = content.attachments

            // contentUserUuid is non-null only when content.user is non-null, which is what keeps
            // the !! below from throwing.
            contentUserUuid?.let {
                content.userUuid = contentUserUuid
                saveUserInWorkspace(content.user!!, workspaceUuid)
            }

            // The task's users are saved here and saved again inside saveTaskInWorkspace, which
            // also writes the task row.
            contentTask?.let {
                content.taskUuid = contentTask.taskUuid
                val taskUser = it.user
                val taskResponsibleUser = it.responsibleUser

                taskResponsibleUser?.let { responsible ->
                    saveUserInWorkspace(
                        responsible,
                        workspaceUuid
                    )
                }
                taskUser?.let { full -> saveUserInWorkspace(full, workspaceUuid) }
                saveTaskInWorkspace(it, workspaceUuid)

                // Task attachments are parented to the task and linked both to the task and to the
                // task's own channel.
                val taskAttachments = it.attachments
                if (!taskAttachments.isNullOrEmpty()) {
                    taskAttachments.forEach { tA ->
                        tA.parentObjectType = ParentObjectType.TASK
                        tA.parentObjectUuid = it.taskUuid
                        saveTaskAttachmentIfMissing(it.taskUuid, tA)
                        saveChannelAttachment(it.channelUuid, tA)
                    }
                }
            }

            // Content attachments get CONTENT as parent and are linked to the content's channel
            // and to the content. saveChannelAttachment also saves the attachment row itself.
            if (!attachments.isNullOrEmpty()) {
                attachments.forEach {
                    it.parentObjectType = ParentObjectType.CONTENT
                    it.parentObjectUuid = content.uuid
                    saveChannelAttachment(content.channelUuid, it)
                    saveContentAttachment(content.uuid, it)
                }
            }

            // The content row is written after its users, task and attachments, and its cache
            // entry is written last.
            saveContent(content)
            saveCacheContent(
                cacheName = cacheName,
                channelUuid = content.channelUuid,
                contentUuid = content.uuid
            )
        }
    }

    /**
     * Called from saveAttachments, saveChannelAttachment and the persona path every time one of
     * them handles an attachment, whether or not a link already exists.
     */
    fun saveAttachment(attachment: Attachment)

    /**
     * Only called after a cache lookup returns null.
     */
    fun insertCacheContent(cacheContent: CacheContent)

    fun saveContent(content: Content)

    fun insertJoinChannelAttachment(joinChannelAttachment: JoinChannelAttachment)

    fun insertJoinContentAttachment(joinContentAttachment: JoinContentAttachment)

    fun insertJoinTaskAttachment(joinTaskAttachment: JoinTaskAttachment)

    /**
     * saveTaskInWorkspace calls this only after deleteTaskUsers has cleared the task's rows.
     */
    fun insertJoinTaskUser(joinTaskUser: JoinTaskUser)

    fun savePersona(persona: Persona)

    fun saveTask(task: Task)

    /**
     * Task to user links are replaced, not merged. All rows for the task are deleted first, then
     * one row is inserted per uuid in responsibleUserUuids, so a null list leaves the task with no
     * links.
     */
    fun saveTaskInWorkspace(task: Task, workspaceUuid: String?) {

        val taskUser = task.user
        val taskResponsibleUser = task.responsibleUser
        deleteTaskUsers(task.taskUuid)
        task.responsibleUserUuids?.forEach {
            insertJoinTaskUser(
                JoinTaskUser(
                    taskUuid = task.taskUuid,
                    userUuid = it
                )
            )
        }
        // The creator's and the responsible user's uuids are copied onto the task before saveTask,
        // so the saved row carries them.
        taskUser?.let {
            task.userUuid = taskUser.userUuid
            saveUserInWorkspace(it, workspaceUuid)
        }
        taskResponsibleUser?.let {
            task.responsibleUserUuid = it.userUuid
            saveUserInWorkspace(it, workspaceUuid)
        }
        saveTask(task)
    }

    fun saveUser(user: User)

    fun saveUserInWorkspace(user: User, workspaceUuid: String?) {
        // Only an explicit true deletes. A null deleted flag counts as not deleted, and a deleted
        // user's persona and attachments are not written.
        if (user.deleted == true) {
            deleteUser(user.userUuid)
            return
        }

        val persona = user.persona
        // Persona rows and persona attachments are written only when the persona has a uuid.
        persona?.uuid?.also {
            user.personaUuid = it
            if (persona.displayName.isNullOrEmpty()) {
                // This falls back to "first last", so "Ann" and "Lee" give "Ann Lee". A null part is left out.
                persona.displayName = listOfNotNull(persona.firstName, persona.lastName).joinToString(" ")
            }
            persona.attachments?.also { list ->
                list.forEach { a ->
                    a.parentObjectType = ParentObjectType.PERSONA
                    a.parentObjectUuid = persona.uuid
                    saveAttachment(a)
                }
            }
            savePersona(persona)
        }
        // This runs even when the persona has no uuid, so the user takes the persona's displayName
        // as is, or null when there is no persona.
        user.displayName = persona?.displayName
        // The workspace uuid is overwritten even when it is null.
        user.workspaceUuid = workspaceUuid
        saveUser(user)
    }

    // Removes the content, its attachment links and its task
    fun deleteContentCascade(contentUuid: String) {
        // The content is read before it is deleted so that its task uuid is still available for
        // the last step.
        val content = getContent(contentUuid)
        val taskUuid = content?.taskUuid
        deleteContent(contentUuid)
        deleteContentAttachments(contentUuid)
        taskUuid?.let { deleteTask(it) }
    }

    fun updateReactionCount(contentUuid: String, count: Int)

    /**
     * This does the same steps as saveContents, but every channel link and cache entry uses the
     * channelUuid argument in place of each content's own channel. With a null channel,
     * attachments are saved unlinked and the cache lookup ignores channel.
     */
    fun saveContentsInChannel(
        channelUuid: String?,
        cacheName: CacheNameContent,
        contents: List<Content>,
        workspaceUuid: String?
    ) {
        contents.forEach { content ->
            val contentUserUuid = content.user?.userUuid
            val contentTask = content.task
            val attachments = content.attachments

            contentUserUuid?.let {
                content.userUuid = contentUserUuid
                saveUserInWorkspace(content.user!!, workspaceUuid)
            }

            contentTask?.let {
                content.taskUuid = contentTask.taskUuid
                val taskUser = it.user
                val taskResponsibleUser = it.responsibleUser

                taskResponsibleUser?.let { responsible ->
                    saveUserInWorkspace(
                        responsible,
                        workspaceUuid
                    )
                }
                taskUser?.let { full -> saveUserInWorkspace(full, workspaceUuid) }
                saveTaskInWorkspace(it, workspaceUuid)

                val taskAttachments = it.attachments
                if (!taskAttachments.isNullOrEmpty()) {
                    taskAttachments.forEach { tA ->
                        tA.parentObjectType = ParentObjectType.TASK
                        tA.parentObjectUuid = it.taskUuid
                        saveTaskAttachmentIfMissing(it.taskUuid, tA)
                        saveChannelAttachment(channelUuid, tA)
                    }
                }
            }

            if (!attachments.isNullOrEmpty()) {
                attachments.forEach {
                    it.parentObjectType = ParentObjectType.CONTENT
                    it.parentObjectUuid = content.uuid
                    saveChannelAttachment(channelUuid, it)
                    saveContentAttachment(content.uuid, it)
                }
            }

            saveContent(content)
            saveCacheContent(
                cacheName = cacheName,
                channelUuid = channelUuid,
                contentUuid = content.uuid
            )
        }
    }

    /**
     * Writes contents like saveContentsInChannel, optionally clearing old data first.
     */
    fun saveChannelContents(
        channelUuid: String?,
        cacheName: CacheNameContent,
        contents: List<Content>,
        overwrite: Boolean,
        workspaceUuid: String?,
    ) {
        // With overwrite and no channel, every cache entry under the name is removed. With a
        // channel, only that channel's entries for the name are removed, together with all of the
        // channel's tasks, and both counts are logged. Tasks are kept when channelUuid is null.
        if (overwrite) {
            val name = cacheName.value
            if (channelUuid == null) {
                deleteCacheContents(name)
            } else {
                val deletedCacheContentItems = deleteCacheContentByChannelAndName(channelUuid, name)
                Logger2.log(
                    "Deleted $deletedCacheContentItems " +
                            "from content cache, name=$cacheName, channelUuid=$channelUuid"
                )
                val deletedChannelTasks = deleteTasksByChannel(channelUuid)
                Logger2.log(
                    "Deleted $deletedChannelTasks " +
                            "from  channel task, channelUuid=$channelUuid"
                )
            }
        }

        // Clearing happens before this loop, so the incoming contents are what remains cached
        // under the name.
        contents.forEach { content ->
            val contentUserUuid = content.user?.userUuid
            val contentTask = content.task
            val attachments = content.attachments

            contentUserUuid?.let {
                content.userUuid = contentUserUuid
                saveUserInWorkspace(content.user!!, workspaceUuid)
            }

            contentTask?.let {
                content.taskUuid = contentTask.taskUuid
                val taskUser = it.user
                val taskResponsibleUser = it.responsibleUser

                taskResponsibleUser?.let { responsible ->
                    saveUserInWorkspace(
                        responsible,
                        workspaceUuid
                    )
                }
                taskUser?.let { full -> saveUserInWorkspace(full, workspaceUuid) }
                saveTaskInWorkspace(it, workspaceUuid)

                val taskAttachments = it.attachments
                if (!taskAttachments.isNullOrEmpty()) {
                    taskAttachments.forEach { tA ->
                        tA.parentObjectType = ParentObjectType.TASK
                        tA.parentObjectUuid = it.taskUuid
                        saveTaskAttachmentIfMissing(it.taskUuid, tA)
                        saveChannelAttachment(channelUuid, tA)
                    }
                }
            }

            if (!attachments.isNullOrEmpty()) {
                attachments.forEach {
                    it.parentObjectType = ParentObjectType.CONTENT
                    it.parentObjectUuid = content.uuid
                    saveChannelAttachment(channelUuid, it)
                    saveContentAttachment(content.uuid, it)
                }
            }

            saveContent(content)
            saveCacheContent(
                cacheName = cacheName,
                channelUuid = channelUuid,
                contentUuid = content.uuid
            )
        }
    }

    fun saveContentAttachment(contentUuid: String, attachment: Attachment) {
        // An attachment with an empty uuid gets no content link.
        if (attachment.uuid.isEmpty()) return
        getJoinContentAttachment(contentUuid, attachment.uuid)
            ?: insertJoinContentAttachment(
                JoinContentAttachment(
                    contentUuid = contentUuid,
                    attachmentUuid = attachment.uuid
                )
            )
    }

    // A null reaction removes the current one
    fun toggleReaction(contentUuid: String, reaction: Reaction?) {

        // A non-null reaction appends its type and raises the count by one, so a null count
        // becomes 1 and 2 becomes 3. A null reaction lowers the count by one. In both cases
        // reactedWith is replaced by a list holding at most the new type. Content with no stored
        // reactions yet starts from an empty Reactions.
        val reactions = getReactions(contentUuid) ?: Reactions()

        // A null reaction leaves result null, which takes the decrement branch below.
        val result = reaction?.reactionType
        var newReactionTypes = arrayListOf<ReactionType>()
        if (reactions?.types != null) {
            newReactionTypes = reactions.types as ArrayList<ReactionType>
        }
        val newReactedWith = arrayListOf<String>()
        if (result != null) {
            newReactedWith.add(result.value)
            // Each ReactionType whose value equals the chosen type's value is appended to the
            // stored types.
            enumValues<ReactionType>().forEach {
                if (it.value == result.value) newReactionTypes.add(it)
            }
            reactions?.reactionCount =
                reactions?.reactionCount?.plus(1) ?: 1
        } else if (reactions?.reactionCount != null) {
            // When the stored count is null, a null reaction leaves it null.
            reactions.reactionCount = reactions.reactionCount?.minus(1)
        }
        reactions?.reactedWith = newReactedWith
        reactions?.types = newReactionTypes
        // Reactions are saved even when nothing changed, for example on a null reaction with a
        // null count.
        saveReactions(contentUuid, reactions!!)
    }

    fun saveReactions(contentUuid: String, toggledReactions: Reactions)

    fun setReported(contentUuid: String, reported: Boolean)

    /**
     * saveCacheContent uses this lookup when a channel is given. A null result triggers an insert.
     */
    fun getCacheContentByChannel(
        cacheName: String, channelUuid: String,
        contentUuid: String
    ): CacheContent?

    fun getJoinTaskAttachment(taskUuid: String, attachmentUuid: String): JoinTaskAttachment?

    fun deleteUser(userUuid: String)

    /**
     * The task link is inserted only when getJoinTaskAttachment returns null for this task and
     * attachment.
     */
    fun saveTaskAttachmentIfMissing(taskUuid: String, attachment: Attachment) {
        attachment.uuid ?: return
        val foundTaskAttachment =
            getJoinTaskAttachment(taskUuid, attachment.uuid)
        foundTaskAttachment
            ?: insertJoinTaskAttachment(JoinTaskAttachment(
                taskUuid = taskUuid,
                attachmentUuid = attachment.uuid
            ))
    }

    fun setFollowing(contentUuid: String, following: Boolean)

    /**
     * Returns the number of deleted tasks, which saveChannelContents logs.
     */
    fun deleteTasksByChannel(channelUuid: String): Int

    /**
     * Returns the number of deleted cache rows, which saveChannelContents logs.
     */
    fun deleteCacheContentByChannelAndName(channelUuid: String, cacheName: String): Int

    /**
     * The attachment row is always saved. The channel link is added only when a channel is given
     * and the lookup finds no existing link.
     */
    fun saveChannelAttachment(channelUuid: String?, attachment: Attachment) {

        attachment.uuid ?: return
        saveAttachment(attachment)
        channelUuid?.let { uuid ->
            getJoinChannelAttachment(uuid, attachment.uuid)
                ?: insertJoinChannelAttachment(
                    JoinChannelAttachment(
                        channelUuid = uuid,
                        attachmentUuid = attachment.uuid
                    )
                )
        }
    }

    fun observeCacheContents(channelUuid: String, cacheName: String): LiveData<List<ContentView>>

    fun observeTaskContents(taskUuid: String): LiveData<List<ContentView>>

    /**
     * Must run before insertJoinTaskUser in saveTaskInWorkspace so that old links do not survive.
     */
    fun deleteTaskUsers(taskUuid: String)

    /**
     * A null result is read as no link, which causes an insert.
     */
    fun getJoinChannelAttachment(channelUuid: String, attachmentUuid: String): JoinChannelAttachment?

    fun deleteCacheContents(cacheName: String)

    fun observeContentByUuid(contentUuid: String): LiveData<ContentView>

    /**
     * saveContentAttachment inserts a link only when this returns null.
     */
    fun getJoinContentAttachment(contentUuid: String, attachmentUuid: String): JoinContentAttachment?

    fun deleteContent(contentUuid: String)

    fun getUser(userUuid: String): User?

    fun observeChannelContents(channelUuid: String): LiveData<List<ContentView>>

    /**
     * deleteContentCascade calls this only when the deleted content had a task uuid.
     */
    fun deleteTask(taskUuid: String)

    /**
     * deleteContentCascade always passes a non-null uuid.
     */
    fun deleteContentAttachments(contentUuid: String?)

    /**
     * toggleReaction starts from an empty Reactions when this returns null.
     */
    fun getReactions(contentUuid: String): Reactions?

    fun getContent(contentUuid: String): Content?
}
