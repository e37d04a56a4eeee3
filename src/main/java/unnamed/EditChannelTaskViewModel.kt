/*
 * Holds the editing state of an existing channel task and sends it to the channel repository for
 * upload. That state covers the title, description, due date and time, responsible users, location
 * and three attachment lists. In init, MediatorLiveData sources are wired up: the selected
 * channel's role sets canPost and decides which publishers are offered, and the content's settings
 * set reactionsDisabled. applyTask loads a TaskView into the form and fills taskAttachments, which
 * removeTaskAttachment and upload then use. Each attachment list is changed in place and then the
 * same instance is posted again, so observers always hold the live list rather than a copy.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import android.app.Application
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.l4b.app.attachments.Attachment as PickedAttachment
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.LocationType
import com.l4b.app.repository.constant.PublisherType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.AttachmentMetaData
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.TaskPost
import com.l4b.app.repository.models.UploadResult
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.repository.models.view.TaskView
import com.l4b.app.repository.models.view.WorkspaceDetailView
import com.latch.app.R
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

/**
 * Built with the repositories it reads from and the uuids of the channel, task, user and content
 * being edited. contentUuid only feeds the content resource that drives reactionsDisabled, while
 * channelUuid and taskUuid name the target for loading and upload.
 */
class EditChannelTaskViewModel(
    val appExecutors: AppExecutors, private val context: Application, sessionRepo: AccountRepository,
    private val channelRepo: ChannelRepository,
    private val userRepo: UserRepository,
    workspaceRepo: WorkspaceRepository,
    val channelUuid: String,
    val taskUuid:String,
    val userUuid: String,
    private val contentUuid: String
) : ViewModel(), ValueMarker<ContentView> {
    /**
     * Changed only by setLocation and clearLocation. A null passed to setLocation clears this
     * field but keeps any locationAttachment built earlier; clearLocation resets both.
     */
    var location: Location? = null
        private set
    private var locationAttachment: Attachment? = null
    /**
     * The working lists shown in the editor. The add methods append here and then post the same
     * list instance to the matching LiveData.
     */
    val mediaAttachments: ArrayList<Attachment> = arrayListOf()
    val linkAttachments: ArrayList<Attachment> = arrayListOf()
    val fileAttachments: ArrayList<Attachment> = arrayListOf()
    /**
     * Exposed read-only through the observe methods below.
     */
    private val mediaAttachmentsLiveData = MutableLiveData<ArrayList<Attachment>>()
    private val fileAttachmentsLiveData = MutableLiveData<ArrayList<Attachment>>()
    val linkAttachmentsLiveData = MutableLiveData<ArrayList<Attachment>>()
    /**
     * Created in init before anything reads it, so the later ?. calls always reach it and the !!
     * in upload holds.
     */
    private var taskPost: TaskPost? = null

    /**
     * Null until applyTask runs. Until then removeTaskAttachment does nothing and upload adds no
     * existing task attachments.
     */
    private var taskAttachments: MutableList<Attachment>? = null
    /**
     * Publisher identity read by updatePublishers. It is first taken from the workspace detail,
     * then replaced by each successful user fetch.
     */
    private var persona: Persona? = null

    /**
     * Watched only by reactionsDisabled, and only until the reactions setting is known.
     */
    private val contentResource: LiveData<Resource<ContentView>> = channelRepo.getContent(contentUuid)

    private val canPost = MediatorLiveData<Boolean>()
    val reactionsDisabled = MediatorLiveData<Boolean>()
    private val channelLoading: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * publisherItems is rebuilt wholesale by updatePublishers. defaultPublisher also acts as the
     * mediator that carries the user and selectedChannel sources, whose callbacks never set its
     * value directly.
     */
    val publisherItems = MediatorLiveData<List<ChannelPublisher>>()
    val defaultPublisher = MediatorLiveData<ChannelPublisher>()
    /**
     * Filled by loadChannel when the channel loads successfully; canPost and the publisher list
     * both react to it.
     */
    val selectedChannel: MutableLiveData<Channel> = MutableLiveData()

    val workspaceDetail: MediatorLiveData<WorkspaceDetailView> = MediatorLiveData()

    val channelLiveData: MediatorLiveData<Channel> = MediatorLiveData()

    init {
        ChannelTaskRequest(channelRepo,channelUuid,ContentType.TASK)
        taskPost = TaskPost()
        // postValue delivers on the main thread later, so these mediators can still read null
        // right after construction.
        canPost.postValue(false)
        channelLoading.postValue(false)
        reactionsDisabled.postValue(false)

        // Waits for the first emission whose reactionsEnabled is known, stores its inverse and
        // then detaches. Later content updates therefore cannot change it. Example:
        // reactionsEnabled=false gives reactionsDisabled=true.
        reactionsDisabled.addSource(contentResource) { tn ->
            if( tn.data?.content?.contentSettings?.reactionsEnabled != null) {
                reactionsDisabled.postValue(!tn.data?.content?.contentSettings?.reactionsEnabled!!)
                reactionsDisabled.removeSource(contentResource)
            }
        }

        // Fetches the workspace detail through a callback. The publishers are rebuilt at once from
        // that persona, then again when a fresh user record arrives.
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(response: WorkspaceDetailView?) {

                    persona = response?.user?.user?.persona
                    updatePublishers()

                    // MediatorLiveData.addSource must run on the main thread, and the callback may
                    // arrive on another thread, so the work is moved there.
                    appExecutors.mainThread().execute {
                        // The userUuid chain is forced with !!, so a null response or user here
                        // throws. The source is never removed, so every later user update runs
                        // this callback again.
                        defaultPublisher.addSource(userRepo.getUser(response?.user?.user?.userUuid!!)) { user ->
                            when (user?.status) {
                                // Only SUCCESS with data changes persona. The other statuses just
                                // log or do nothing.
                                Status.SUCCESS -> {
                                    user.data?.let {
                                        persona = it.persona
                                        updatePublishers()
                                    }
                                }
                                Status.ERROR -> {
                                    Logger2.warn("Error getCurrentWorkspacePlan")
                                }
                                Status.LOADING -> {
                                    Logger2.warn("Loading getCurrentWorkspacePlan")
                                }
                                Status.CACHE, null -> {}
                            }
                        }
                    }
                }
            })
        }

        // triggers update when channel selected
        defaultPublisher.addSource(selectedChannel) {
            // A channel's role decides whether the channel-admin publisher is offered, so each
            // channel change rebuilds the list.
            updatePublishers()
        }
        Transformations.map(defaultPublisher) {
            "${it?.name} (${it?.typeLabel})"
        }

        // Maps the channel role to posting rights. Owners and admins get true, VIEWER or no
        // channel gets false, and any other role returns early and keeps the previous value.
        canPost.addSource(selectedChannel) {
            val role = it?.role
            val cp = when (role) {
                ChannelFollowerRole.PRIMARY_OWNER,
                ChannelFollowerRole.SECONDARY_OWNER,
                ChannelFollowerRole.CHANNEL_ADMIN -> true
                ChannelFollowerRole.VIEWER, null -> false
                else -> return@addSource
            }
            canPost.postValue(cp)
        }

        // Start loading channel
        loadChannel(channelUuid)
        // Builds the list from whatever persona and channel are known at this moment. If neither
        // is loaded yet, it posts an empty list and sets no default publisher.
        updatePublishers()
    }


    fun getDueDate():Date?{
        return taskPost?.dueDate
    }
    /**
     * The parameter is epoch milliseconds: 0 gives the epoch instant and 86400000 one day later.
     */
    fun setDueDate(param: Long) {
        taskPost?.dueDate =  Date(param)
    }

    /**
     * Each non-null location builds a fresh POINT attachment from its latitude and longitude plus
     * the given address, and that attachment replaces the previous one.
     */
    fun setLocation(location: Location?, address: String?) {
        this.location = location
        if (location != null) {
            locationAttachment = Attachment()
            locationAttachment?.attachmentType = AttachmentType.LOCATION
            locationAttachment?.category = AttachmentCategory.ATTACHMENT
            val metaData = AttachmentMetaData()
            metaData.lat = location.latitude
            metaData.lng = location.longitude
            metaData.address = address
            metaData.locationType = LocationType.POINT
            locationAttachment?.attachmentMetaData = metaData
        }
    }

    /**
     * Wraps a picked image or video as a new attachment that needs uploading. Any other picked
     * type is dropped, but the media list is still posted again. A null argument throws, and
     * unlike addMediaAttachment there is no duplicate check.
     */
    fun addPickedAttachment(attachment: PickedAttachment?) {
        val v3Attachment = Attachment()
        v3Attachment.file = (File(attachment?.path))
        v3Attachment.needToUpload = (true)
        v3Attachment.category = (AttachmentCategory.ATTACHMENT)
        when (attachment?.type!!) {
            PickedAttachment.AttachmentType2.Image -> {
                v3Attachment.attachmentType = (AttachmentType.IMAGE)
                mediaAttachments.add(v3Attachment)
            }
            PickedAttachment.AttachmentType2.Video -> {
                v3Attachment.attachmentType = (AttachmentType.VIDEO)
                mediaAttachments.add(v3Attachment)
            }
            else -> {
            }
        }
        mediaAttachmentsLiveData.postValue(mediaAttachments)
    }

    /**
     * Duplicates are detected by equals through contains. Observers are notified only when
     * something was actually added.
     */
    fun addFileAttachment(attachment: Attachment) {
        if (!fileAttachments.contains(attachment)) {
            fileAttachments.add(attachment)
            fileAttachmentsLiveData.postValue(fileAttachments)
        }
    }

    /**
     * Copies the task's fields into taskPost and sorts its attachments into the media, file and
     * link lists. Those adders check contains, so calling this twice does not double equal
     * entries. Attachments of other types, such as location, are not routed into any list.
     */
    fun applyTask(taskView: TaskView) {
        taskPost?.title = (taskView.task?.title)
        taskPost?.description = (taskView.task?.description)
        taskPost?.dueDate = (taskView.task?.dueDate)
        taskPost?.dueTime = (taskView.task?.dueTime)
        taskPost?.responsibleUserUuids = (taskView.task?.responsibleUserUuids)
        taskPost?.taskState = (taskView.task?.taskState)
        taskPost?.attachments = (taskView.task?.attachments)

        taskPost?.attachments?.forEach {
            if (it.attachmentType == AttachmentType.IMAGE || it.attachmentType == AttachmentType.VIDEO) {
                addMediaAttachment(it)
            } else if (it.attachmentType == AttachmentType.FILE) {
                addFileAttachment(it)
            } else if (it.attachmentType == AttachmentType.LINK) {
                addLinkAttachment(it)
            }
        }

        // The cast takes the list as a MutableList without copying it. Removals through
        // taskAttachments act on that same list object.
        taskAttachments = taskPost?.attachments as MutableList<Attachment>?
    }

    /**
     * A null value clears the due time to an empty string; any other value is treated as epoch
     * milliseconds.
     */
    fun setDueTime(value: Long?) {
        if (value == null) {
            taskPost?.dueTime = ""
        } else {
            taskPost?.dueTime = Date(value)
        }
    }

    /**
     * Builds a link attachment that keeps a uuid only when one is given. Each call appends, with
     * no duplicate check.
     */
    fun addLink(url: String?, uuid: String?) {
        val v3Attachment = Attachment()
        if (uuid != null) v3Attachment.uuid = (uuid)
        v3Attachment.url = url
        v3Attachment.category = (AttachmentCategory.ATTACHMENT)
        v3Attachment.attachmentType = (AttachmentType.LINK)
        linkAttachments.add(v3Attachment)
        linkAttachmentsLiveData.postValue(linkAttachments)
    }

    /**
     * Replaces the whole responsible-user list rather than merging into it.
     */
    fun updateResponsibleUserUuids(uuids: ArrayList<String>) {
        taskPost?.responsibleUserUuids = (uuids)
    }

    fun addLinkAttachment(attachment: Attachment) {
        if (!linkAttachments.contains(attachment)) {
            linkAttachments.add(attachment)
            linkAttachmentsLiveData.postValue(linkAttachments)
        }
    }

    /**
     * Each call appends a new file attachment that needs uploading. Unlike addFileAttachment,
     * repeated paths are not filtered out.
     */
    fun addFileFromPath(path: String?) {
        val v3Attachment = Attachment()
        v3Attachment.file = (File(path))
        v3Attachment.needToUpload = (true)
        v3Attachment.category = (AttachmentCategory.ATTACHMENT)
        v3Attachment.attachmentType = (AttachmentType.FILE)
        fileAttachments.add(v3Attachment)
        fileAttachmentsLiveData.postValue(fileAttachments)
    }

    fun addMediaAttachment(attachment: Attachment) {
        if (!mediaAttachments.contains(attachment)) {
            mediaAttachments.add(attachment)
            mediaAttachmentsLiveData.postValue(mediaAttachments)
        }
    }

    /**
     * Returns a fresh repository LiveData on each call, separate from contentResource and from the
     * reactions wiring.
     */
    fun getContent(contentUuid: String): LiveData<Resource<ContentView>> {
        val response: LiveData<Resource<ContentView>> = channelRepo.getContent(contentUuid)
        return response
    }

    /**
     * Emits the TaskView type that applyTask takes.
     */
    fun getTaskView():LiveData<Resource<TaskView>>{
        return channelRepo.getTaskView(taskUuid, channelUuid)
    }

    /**
     * Scans the whole list and keeps the last attachment whose uuid matches. If none matches, it
     * removes null, which leaves the list as it was. Only taskAttachments is touched, not the
     * media, file or link lists.
     */
    fun removeTaskAttachment(uuid: String) {
        var toRemoveAttachment: Attachment? = null
        taskAttachments?.forEach { v3Attachment: Attachment ->
            if (v3Attachment.uuid == uuid) toRemoveAttachment = v3Attachment
        }
        taskAttachments?.remove(toRemoveAttachment)
    }

    fun setDescription(str: String?) {
        taskPost?.description = str
    }

    /**
     * Attaches the repository resource to channelLiveData. CACHE is ignored and LOADING only logs,
     * while ERROR and SUCCESS detach the source, so at most one final result is handled. A null
     * resource throws at the !!.
     */
    fun loadChannel(channelUuid: String) {
        val channelResource = channelRepo.getChannelById(channelUuid)
        channelLiveData.addSource(channelResource, object : Observer<Resource<Channel>?>{
            override fun onChanged(resource: Resource<Channel>?) {
                val status: Status = resource?.status!!
                when (status) {
                    Status.ERROR -> {
                        channelLiveData.removeSource(channelResource)
                        Logger2.info("Loading initial channel: ERROR")
                    }
                    Status.LOADING -> Logger2.info("Loading initial channel: LOADING")
                    Status.CACHE -> {}
                    Status.SUCCESS -> {
                        channelLiveData.removeSource(channelResource)
                        // Posting here starts both the canPost mapping and updatePublishers
                        // through their selectedChannel sources.
                        selectedChannel.postValue(resource.data)
                        channelLoading.postValue(false)
                        Logger2.info("Loading initial channel: SUCCESS")
                    }
                }
            }
        })
    }

    fun setTitle(str: String?) {
        taskPost?.title = str
    }

    /**
     * After this, upload no longer adds a location attachment.
     */
    fun clearLocation() {
        location = null
        locationAttachment = null
    }

    fun observeFileAttachments(): LiveData<ArrayList<Attachment>>? {
        return fileAttachmentsLiveData
    }

    fun observeLinkAttachments(): LiveData<ArrayList<Attachment>>? {
        return linkAttachmentsLiveData
    }

    fun observeMediaAttachments(): LiveData<ArrayList<Attachment>>? {
        return mediaAttachmentsLiveData
    }

    fun refreshFileAttachments() {
        // Re-post the current list so observers are notified
        fileAttachmentsLiveData.postValue(fileAttachments)
    }

    /**
     * Useful after the public list has been changed directly, since such edits do not notify
     * observers by themselves.
     */
    fun refreshLinkAttachments() {
        linkAttachmentsLiveData.postValue(linkAttachments)
    }

    fun refreshMediaAttachments() {
        mediaAttachmentsLiveData.postValue(mediaAttachments)
    }


    /**
     * The personal entry comes first, when a persona is known, followed by a channel-admin entry
     * for owner and admin roles. Example: a persona plus role CHANNEL_ADMIN gives two entries with
     * the personal one first, while role VIEWER gives only the personal one.
     */
    fun updatePublishers() {
        val channel = selectedChannel.value
        val publishers: MutableList<ChannelPublisher> = ArrayList()
        persona?.let {
            var avatarUrl = String()
            // The avatar is taken from the persona's first attachment; if that attachment's url is
            // null, the !! throws.
            if (!it.attachments.isNullOrEmpty()) {
                val avatar = it.attachments?.get(0)
                if (avatar != null) {
                    avatarUrl = avatar.url!!
                }
            }
            publishers.add(ChannelPublisher(
                PublisherType.USER,
                it,
                it.displayName,
                context.getString(R.string.content_create_publisher_personal),
                avatarUrl
            ))
        }
        if (channel?.role == ChannelFollowerRole.PRIMARY_OWNER ||
                channel?.role == ChannelFollowerRole.SECONDARY_OWNER ||
                channel?.role == ChannelFollowerRole.CHANNEL_ADMIN
        ) {
            // The channel avatar is the first attachment in the ICON category, if there is one.
            val channelAvatar = channel.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
            publishers.add(ChannelPublisher(
                PublisherType.CHANNEL,
                channel,
                context.getString(R.string.content_create_channel_admin),
                context.getString(R.string.content_create_channel_admin),
                channelAvatar?.url
            ))
        }
        publisherItems.postValue(publishers)
        // A default is chosen only while none is set, or whenever the role is VIEWER, which resets
        // it to the first entry. A user's earlier choice is kept otherwise.
        if (defaultPublisher.value == null || channel?.role == ChannelFollowerRole.VIEWER) {
            defaultPublisher.postValue(publishers.firstOrNull())
        }
    }


    /**
     * Gathers, in order: the task's existing attachments, the location, then media, file and link
     * entries that hold a local file. It reads reactionsDisabled.value at call time, so it sees
     * only values already delivered from posts.
     */
    fun upload(): LiveData<Resource<UploadResult>> {
        val uploadQueue: java.util.ArrayList<Attachment?> = java.util.ArrayList<Attachment?>()

        taskAttachments?.let { uploadQueue.addAll(it) }
        if (locationAttachment != null) {
            uploadQueue.add(locationAttachment)
        }
        for (attachment in mediaAttachments) {
            if (attachment.file != null) uploadQueue.add(attachment)
        }
        for (attachment in fileAttachments) {
            if (attachment.file != null) uploadQueue.add(attachment)
        }
        for (attachment in linkAttachments) {
            if (attachment.file != null) uploadQueue.add(attachment)
        }

        return channelRepo.uploadTaskInFolder(
            taskPost!!,
            channelUuid,
            uploadQueue,
            taskUuid,
            reactionsDisabled.value
        )
    }
}
