/*
 * Gathers the fields of a new task for one channel (title, description, due date and time,
 * responsible users, location, media, files and links) into a TaskPost and attachment lists, then
 * passes them to the channel repository for upload. The current user's persona comes from two
 * sources, the user LiveData and the workspace detail callback. Each arrival of a persona, and
 * each channel change, rebuilds the publisher list. loadChannel has to be called to fill channel,
 * which drives canEdit and the publisher reset. Each attachment list is posted to its LiveData
 * after every change, and uploadTask merges them.
 */
package unnamed

import android.app.Application
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.l4b.app.attachments.Attachment.AttachmentType2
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
import com.l4b.app.repository.models.view.UserView
import com.l4b.app.repository.models.view.WorkspaceDetailView

import java.io.File
import java.util.Date

import kotlinx.coroutines.launch

/**
 * The ValueMarker<ContentView> members are delegated to a ChannelTaskRequest built from the same
 * channel repository and uuid, with the TASK content type.
 */
class CreateChannelTaskViewModel(
    context: Application,
    sessionRepo: AccountRepository,
    private val channelRepo: ChannelRepository,
    private val userRepo: UserRepository,
    workspaceRepo: WorkspaceRepository,
    channelUuid: String
) : ViewModel(), ValueMarker<ContentView> by ChannelTaskRequest(channelRepo, channelUuid, ContentType.TASK) {

    private var persona: Persona? = null
    private val application = context
    var channelUuid: String = channelUuid
        private set
    var location: Location? = null
        private set
    private var attachment: Attachment? = null
    /**
     * Holds both images and videos, and attachmentCount is the size of this list only, so files
     * and links are never counted.
     */
    private var images: ArrayList<Attachment> = arrayListOf()
    private var files: ArrayList<Attachment> = arrayListOf()
    /**
     * The list object itself is posted, not a snapshot, so observers see later additions once the
     * next post arrives.
     */
    private var imagesLiveData = MutableLiveData<ArrayList<Attachment>>()
    private var filesLiveData = MutableLiveData<ArrayList<Attachment>>()
    val canEdit: MediatorLiveData<Boolean> = MediatorLiveData()
    val loading: MediatorLiveData<Boolean> = MediatorLiveData()
    var publishers = MediatorLiveData<List<ChannelPublisher>>()
        private set
    var selectedPublisher = MediatorLiveData<ChannelPublisher>()
        private set

    var channel = MutableLiveData<Channel?>()
        private set
    val workspace: MediatorLiveData<WorkspaceDetailView> = MediatorLiveData()
    val channelResult: MediatorLiveData<Channel?> = MediatorLiveData()

    val maxAttachments = 7

    private var links: ArrayList<Attachment> = arrayListOf()
    var linksLiveData = MutableLiveData<ArrayList<Attachment>>()
        private set
    var attachmentCount: MediatorLiveData<Int> = MediatorLiveData()
        private set
    val notifyAssignees = MediatorLiveData<Boolean>()

    /**
     * Starts non-null and is never reassigned here, so the safe calls in the setters always reach
     * it and the !! in uploadTask holds.
     */
    private var task: TaskPost? = TaskPost()

    fun getDueDate() = task?.dueDate

    fun getResponsibleUserUuids() = task?.responsibleUserUuids

    fun getImageAttachments(): ArrayList<Attachment>? = images

    fun getFileAttachments(): ArrayList<Attachment>? = files

    fun getLinkAttachments(): ArrayList<Attachment>? = links

    fun observeImages(): LiveData<ArrayList<Attachment>>? = imagesLiveData

    fun observeFiles(): LiveData<ArrayList<Attachment>>? = filesLiveData

    fun observeLinks(): LiveData<ArrayList<Attachment>>? = linksLiveData

    /**
     * postValue is delivered later on the main thread, so reading .value right after these calls
     * can still return null.
     */
    init {
        canEdit.postValue(false)
        loading.postValue(false)
        attachmentCount.postValue(0)
        notifyAssignees.postValue(false)

        // Throws if no current workspace user uuid is stored, so one must exist before this
        // ViewModel is built.
        val user = userRepo.getUser(AppPreferences.instance.getCurrentWorkspaceUserUuid()!!)

        // Attached through selectedPublisher, so it only runs while selectedPublisher has an
        // active observer. Loading and error states are ignored, and the source is dropped after
        // the first success that carries data.
        selectedPublisher.addSource(user, object : Observer<Resource<UserView>> {
            override fun onChanged(resource: Resource<UserView>?) {
                when (resource?.status) {
                    Status.SUCCESS -> {
                        resource?.data?.let {
                            persona = it.persona
                            updatePublishers()
                            selectedPublisher.removeSource(user)
                        }
                    }
                    else -> {
                    }
                }
            }
        })

        // Overwrites persona with whatever this response holds, including null, so whichever
        // source answers last decides the publisher.
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(view: WorkspaceDetailView?) {
                    persona = view?.user?.user?.persona
                    updatePublishers()
                }
            })
        }

        // A channel change re-runs updatePublishers, so a VIEWER role found after loading resets
        // the selection to the personal publisher.
        selectedPublisher.addSource(channel, object : Observer<Channel?> {
            override fun onChanged(t: Channel?) {
                updatePublishers()
            }
        })

        Transformations.map(selectedPublisher, PublisherLabelMapper)

        // Owner and admin roles enable editing, while VIEWER or a null channel or role disables
        // it. Any other role leaves the previous value unchanged.
        canEdit.addSource(channel, object : Observer<Channel?> {
            override fun onChanged(t: Channel?) {
                when (t?.role) {
                    ChannelFollowerRole.PRIMARY_OWNER -> canEdit.postValue(true)
                    ChannelFollowerRole.SECONDARY_OWNER -> canEdit.postValue(true)
                    ChannelFollowerRole.CHANNEL_ADMIN -> canEdit.postValue(true)
                    ChannelFollowerRole.VIEWER -> canEdit.postValue(false)
                    null -> canEdit.postValue(false)
                    else -> return
                }
            }
        })

        updatePublishers()
    }

    /**
     * Builds a list of at most one entry, the personal publisher made from persona, and the list
     * is empty while persona is null. The selection is replaced only when nothing is selected yet
     * or the channel role is VIEWER.
     */
    private fun updatePublishers() {
        val channel = channel.value

        val personalPublisher = mutableListOf<ChannelPublisher>().apply {
            persona?.let { persona ->

                val imageUrl = if (persona.attachments?.isNotEmpty() == true) {
                    val photo = persona.attachments!![0]
                    if (photo != null) photo.url!! else ""
                } else {
                    ""
                }

                val pub = ChannelPublisher(
                    PublisherType.USER,
                    persona,
                    persona.displayName,
                    application.getString(com.latch.app.R.string.content_create_publisher_personal),
                    imageUrl
                )
                add(pub)
            }
        }

        publishers.postValue(personalPublisher)

        // If persona is still null, firstOrNull posts null as the selection, so a later call sees
        // no selection and fills it in.
        if (selectedPublisher.value == null || channel?.role == ChannelFollowerRole.VIEWER) {
            selectedPublisher.postValue(personalPublisher.firstOrNull())
        }
    }

    /**
     * Attachments go in a fixed order: location, then images and videos, then files, then links.
     * The publisher type is copied from the selection at call time, so it must be chosen before
     * this call.
     */
    fun uploadTask(): LiveData<Resource<UploadResult>> {
        val attachments = arrayListOf<Attachment>()

        attachment?.let {
            attachments.add(it)
        }

        attachments.addAll(images)
        attachments.addAll(files)
        attachments.addAll(links)

        task?.publisherType = selectedPublisher.value?.publisherType

        return channelRepo.uploadTask(
            task!!, channelUuid,
            attachments, notifyAssignees.value
        )
    }

    fun setDueDate(timeMillis: Long) {
        task?.dueDate = Date(timeMillis)
    }

    /**
     * A non-null location becomes a point LOCATION attachment, with the given name stored as its
     * address.
     */
    fun setLocation(newLocation: Location?, name: String?) {
        location = newLocation
        if (location != null) {
            attachment = Attachment().apply {
                attachmentType = AttachmentType.LOCATION
                category = AttachmentCategory.ATTACHMENT
                attachmentMetaData = AttachmentMetaData().apply {
                    this.lat = location!!.latitude
                    this.lng = location!!.longitude
                    address = name
                    locationType = LocationType.POINT
                }
            }
        }
    }

    /**
     * Throws if media or its type is null. Images and videos both join the images list, and other
     * types are not stored, although the list and count are still re-posted. For example, two
     * images and one video give a count of 3.
     */
    fun addMedia(media: com.l4b.app.attachments.Attachment?) {

        val attachment = Attachment().apply {
            file = File(media?.path)
            needToUpload = true
            category = AttachmentCategory.ATTACHMENT
        }

        when (media?.type!!) {
            AttachmentType2.Image -> {
                attachment.attachmentType = AttachmentType.IMAGE
                images.add(attachment)
            }
            AttachmentType2.Video -> {
                attachment.attachmentType = AttachmentType.VIDEO
                images.add(attachment)
            }
            else -> {
            }
        }
        imagesLiveData.postValue(images)
        val count = images.size
        attachmentCount.postValue(count)
    }

    /**
     * Null clears the due time. Otherwise the millis value is wrapped in a Date.
     */
    fun setDueTime(dueTime: Long?) {

        if (dueTime == null) {
            task?.dueTime = ""
            return
        }

        task?.dueTime = Date(dueTime)
    }

    /**
     * The title, when given, is stored in the attachment's uuid field. Links are not marked
     * needToUpload, unlike files and media.
     */
    fun addLink(linkUrl: String?, linkTitle: String?) {
        val attachment = Attachment()
        linkTitle?.let {
            attachment.uuid = it
        }
        attachment.url = linkUrl
        attachment.category = AttachmentCategory.ATTACHMENT
        attachment.attachmentType = AttachmentType.LINK
        links.add(attachment)
        linksLiveData.postValue(links)
    }

    fun setResponsibleUsers(uuids: ArrayList<String>) {
        task?.responsibleUserUuids = uuids
    }

    /**
     * Adding a path does not check for duplicates, so the same path added twice gives two
     * attachments.
     */
    fun addFile(filePath: String?) {
        val attachment = Attachment()
        attachment.file = File(filePath)
        attachment.needToUpload = true
        attachment.category = AttachmentCategory.ATTACHMENT
        attachment.attachmentType = AttachmentType.FILE
        files.add(attachment)
        filesLiveData.postValue(files)
    }

    fun setDescription(description: String) {
        task?.description = description
    }

    /**
     * Each call adds a fresh source, which only runs while channelResult is observed. Success
     * removes the source, publishes the channel and clears loading. Error only removes the source,
     * leaving channel and loading as they were.
     */
    fun loadChannel(channelUuid: String) {
        val request = channelRepo.getChannelById(channelUuid)

        channelResult.addSource(request, object : Observer<Resource<Channel>> {
            override fun onChanged(resource: Resource<Channel>) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        channelResult.removeSource(request)
                        channel.postValue(resource.data)
                        loading.postValue(false)
                        Logger2.d("Loading initial channel: SUCCESS")
                    }

                    Status.LOADING -> {
                        Logger2.d("Loading initial channel: LOADING")
                    }

                    Status.ERROR -> {
                        channelResult.removeSource(request)
                        Logger2.d("Loading initial channel: ERROR")
                    }

                    else -> {
                    }
                }
            }
        })
    }

    fun setTitle(title: String) {
        task?.title = title
    }

    /**
     * Clearing both fields keeps the location out of the next uploadTask.
     */
    fun clearLocation() {
        location = null
        attachment = null
    }

    /**
     * The getters return these same mutable lists, so edits made through them reach observers only
     * after the matching refresh re-posts the list.
     */
    fun refreshFiles() {
        filesLiveData.postValue(files)
    }

    fun refreshLinks() {
        linksLiveData.postValue(links)
    }

    /**
     * Also recomputes attachmentCount, which stays stale after edits made through
     * getImageAttachments until this runs.
     */
    fun refreshImages() {
        imagesLiveData.postValue(images)
        val count = images.size
        attachmentCount.postValue(count)
    }
}
