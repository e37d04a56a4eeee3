/*
 * Holds the post form's state and turns it into an upload. The init block registers the channel
 * list, the preset channel, the edited post and the user row as sources of contentView. Their
 * results flow into postableChannels, channel, the draft fields and persona while contentView is
 * observed. The preset-channel, post and user sources remove themselves after their first usable
 * result. Each change of channel or persona reruns updatePublishers, which rebuilds the publisher
 * choices and keeps publisher valid. createContent and submitContent read the current LiveData
 * values and the attachment lists inherited from ComposeViewModel, build a Content and pass it to
 * channelRepo.uploadContent.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ChannelPostSetting
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.ChannelVisibilityType
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.PublisherType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentSetting
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.UploadResult
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.repository.models.view.WorkspaceDetailView
import com.latch.app.R
import kotlinx.coroutines.launch

/**
 * The post form of CreateContentActivity (and its channel and publisher pickers): the draft's
 * title, rich-text description, media, documents, links and location (ComposeViewModel), the
 * channel it goes to, who publishes it, and the create or update request. With a contentUuid the
 * post is loaded into the draft and isReady (edit mode) makes the form update it.
 */
class ContentCreateViewModel(
    private val application: Application,
    private val channelRepo: ChannelRepository,
    private val userRepo: UserRepository,
    private val workspaceRepo: WorkspaceRepository,
    private val channelUuid: String?,
    private val contentUuid: String?
) : ComposeViewModel() {

    /** True in edit mode: the form offers update instead of post. */
    var isReady: Boolean = false
        /**
         * Only setEditMode writes it, and a null argument there counts as false.
         */
        private set

    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    // The form's binding (CreatePostBinding) observes these two as MediatorLiveData.
    val reactionsDisabled = MediatorLiveData<Boolean>().apply { value = false }

    /** True while the rich-text editor has focus (the form then shows undo, redo and done). */
    val commentsDisabled = MutableLiveData<Boolean>(false)

    /**
     * Starts without a value. With a preset channelUuid it is first posted null, and the loaded
     * channel is posted after that.
     */
    val channel = MediatorLiveData<Channel?>()
    val publisher = MutableLiveData<ChannelPublisher?>()
    val contentView = MediatorLiveData<ContentView>()

    private val postableChannels = MutableLiveData<List<Channel>>()
    private val publisherOptions = MutableLiveData<List<ChannelPublisher>>()
    /**
     * Written by both the user row and the workspace-detail callback. Whichever answers last wins,
     * and each write rebuilds the publisher list.
     */
    private var persona: Persona? = null

    val hasChannels = MutableLiveData<Boolean>(false)
    val adminState = MutableLiveData<Boolean>(false)
    /**
     * Like the other maps below, this value only stays current while something observes it. Read
     * while unobserved it stays null, which hideActions and buildContent treat as not news. A null
     * channel gives false.
     */
    val newsChannel: LiveData<Boolean> = Transformations.map(channel) { it?.channelType == ChannelType.NEWS }
    val hasDocuments: LiveData<Boolean> = Transformations.map(fileAttachmentsLiveData) { it.isNotEmpty() }
    @get:JvmName("getIsPublic")
    val isPublic: LiveData<Boolean> = Transformations.map(channel) { it?.channelAccessType == ChannelAccessType.PUBLIC }
    @get:JvmName("getIsVisible")
    val isVisible: LiveData<Boolean> = Transformations.map(channel) { it?.visibilityType == ChannelVisibilityType.VISIBLE }
    val registered: LiveData<Boolean> = Transformations.map(channel) { it?.channelMemberState == ChannelMemberState.APPROVED }

    init {
        // A fresh list for each view model. applyContent adds the edited post's images and videos
        // to it, and draftAttachments sends it along.
        imageAttachments = ArrayList()
        // The form observes contentView, which carries the sources below while the form is shown.
        val channels = channelRepo.getChannels()
        contentView.addSource(channels) { resource ->
            resource?.data?.let { list ->
                val postable = list.filter { canPostIn(it) }
                postableChannels.postValue(postable)
                hasChannels.postValue(postable.isNotEmpty())
            }
        }
        if (channelUuid != null) {
            val channelSource = channelRepo.getChannelById(channelUuid)
            // Clears channel before the lookup so the form starts without a channel. Both writes
            // go through postValue, so the loaded row posted later replaces the null.
            channel.postValue(null)
            contentView.addSource(channelSource) { resource ->
                if (resource?.status == Status.SUCCESS && resource.data != null) {
                    // Removed after the first successful load, so later emissions for that channel
                    // no longer write channel.
                    contentView.removeSource(channelSource)
                    channel.postValue(resource.data)
                }
            }
        }
        if (contentUuid != null) {
            val contentSource = channelRepo.getContent(contentUuid)
            contentView.addSource(contentSource) { resource ->
                val loaded = resource?.data
                // Loading emissions are ignored, even when they carry cached data. Only a SUCCESS
                // with data fills the draft, and only once.
                if (resource?.status == Status.SUCCESS && loaded != null) {
                    contentView.removeSource(contentSource)
                    applyContent(loaded)
                    contentView.postValue(loaded)
                }
            }
        }
        // The user's persona, from the user row and from the workspace detail, whichever comes.
        AppPreferences.instance.getCurrentWorkspaceUserUuid()?.let { userUuid ->
            val user = userRepo.getUser(userUuid)
            // Set synchronously to an empty list so the picker has a list before any persona
            // arrives. This only happens when a current workspace user uuid exists.
            publisherOptions.value = emptyList()
            contentView.addSource(user) { resource ->
                resource?.data?.persona?.let {
                    contentView.removeSource(user)
                    persona = it
                    updatePublishers()
                }
            }
        }
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(result: WorkspaceDetailView?) {
                    result?.user?.user?.persona?.let {
                        persona = it
                        updatePublishers()
                    }
                }
            })
        }
        contentView.addSource(channel) {
            // Also fires for the null posted when a preset channelUuid is given, so adminState is
            // false until the channel loads.
            adminState.postValue(isAdmin(it))
            updatePublishers()
        }
    }

    fun setEditMode(isEdit: Boolean?) {
        isReady = isEdit == true
    }

    fun setCommentsDisabled(disabled: Boolean) {
        commentsDisabled.value = disabled
    }

    /** The channels the user may post in: those they run, or whose posting is open to all. */
    fun getChannels(): LiveData<List<Channel>> = postableChannels

    fun getPublisherOptions(): LiveData<List<ChannelPublisher>> = publisherOptions

    /** News posts carry only a title and one image, so the form's other actions are hidden. */
    fun hideActions(): Boolean = newsChannel.value == true

    private fun isAdmin(channel: Channel?): Boolean =
        channel?.role == ChannelFollowerRole.PRIMARY_OWNER ||
            channel?.role == ChannelFollowerRole.SECONDARY_OWNER ||
            channel?.role == ChannelFollowerRole.CHANNEL_ADMIN

    /**
     * A channel admin or owner can always post. Anyone else can post only where publisherBrackets
     * is ALL, and a missing channelSetting counts as not ALL.
     */
    private fun canPostIn(channel: Channel): Boolean =
        isAdmin(channel) || channel.channelSetting?.publisherBrackets == ChannelPostSetting.ALL

    /** Posting as oneself (the persona), and as the channel for its admins. */
    private fun updatePublishers() {
        val current = channel.value
        val options = ArrayList<ChannelPublisher>()
        persona?.let {
            // The persona's first attachment of any category supplies the avatar. The channel
            // option instead looks for an ICON.
            val avatar = it.attachments?.firstOrNull()?.url
            options.add(ChannelPublisher(PublisherType.USER, it, it.displayName,
                application.getString(R.string.content_create_publisher_personal), avatar))
        }
        // The persona option comes first and the channel option second, so firstOrNull below
        // prefers posting as oneself.
        if (current != null && isAdmin(current)) {
            val icon = current.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
            options.add(ChannelPublisher(PublisherType.CHANNEL, current, current.title,
                application.getString(R.string.content_create_channel_admin), icon?.url))
        }
        publisherOptions.postValue(options)
        // Example: with CHANNEL picked, moving to a channel where the user is not an admin resets
        // publisher to the persona option, or to null if no persona is known yet. A USER choice
        // survives any channel change except one where the role is VIEWER.
        if (publisher.value == null || current?.role == ChannelFollowerRole.VIEWER ||
            (publisher.value?.publisherType == PublisherType.CHANNEL && !isAdmin(current))) {
            publisher.postValue(options.firstOrNull())
        }
    }

    /** Puts a loaded post into the draft; its attachments stay as they are unless removed. */
    private fun applyContent(view: ContentView) {
        val content = view.content ?: return
        title.postValue(content.title)
        description.postValue(content.description)
        // Only an explicit false for reactionsEnabled disables reactions. Missing settings leave
        // reactions enabled.
        reactionsDisabled.postValue(content.contentSettings?.reactionsEnabled == false)
        // Attachments are appended to the current lists rather than replacing them. The source is
        // removed before this runs, so a post is applied at most once.
        content.attachments?.forEach {
            when (it.attachmentType) {
                // Images and videos share one list. LOCATION attachments are skipped here, and the
                // location is taken from content.location below.
                AttachmentType.IMAGE, AttachmentType.VIDEO -> imageAttachments?.add(it)
                AttachmentType.FILE -> fileAttachments.add(it)
                AttachmentType.LINK -> linkAttachments.add(it)
                else -> {}
            }
        }
        fileAttachmentsLiveData.postValue(fileAttachments)
        linkAttachmentsLiveData.postValue(linkAttachments)
        content.location?.let {
            location = it
            locationLiveData.postValue(it)
        }
    }

    /**
     * Reads each LiveData's current value at call time. An unset title or description stays null
     * in the request.
     */
    private fun buildContent(uuid: String): Content {
        val content = Content()
        content.uuid = uuid
        content.title = title.value
        content.description = description.value
        content.html = true
        // Falls back to the constructor's channelUuid when no channel has loaded yet.
        content.channelUuid = channel.value?.uuid ?: channelUuid
        content.contentType = if (newsChannel.value == true) ContentType.NEWS else ContentType.GENERAL
        content.publisherType = publisher.value?.publisherType
        content.location = location
        // The stored flag is inverted. reactionsDisabled true sends reactionsEnabled false, and
        // false or null sends true.
        content.contentSettings = ContentSetting(reactionsEnabled = reactionsDisabled.value != true)
        return content
    }

    /** The picked media to upload, then the post's kept media, documents and links. */
    private fun draftAttachments(): List<Attachment> {
        // The order is new picks, kept images and videos, documents, then links. Example: 2 new
        // photos and a kept PDF give [photo, photo, PDF].
        val attachments = ArrayList<Attachment>()
        pendingImages.forEach { selection ->
            val attachment = Attachment()
            attachment.file = selection.file
            // Only newly picked files are flagged for upload. Attachments kept from the edited
            // post go in as they were loaded.
            attachment.needToUpload = true
            attachment.category = AttachmentCategory.ATTACHMENT
            attachment.attachmentType = selection.type
            attachments.add(attachment)
        }
        imageAttachments?.let { attachments.addAll(it) }
        attachments.addAll(fileAttachments)
        attachments.addAll(linkAttachments)
        return attachments
    }

    /**
     * Same builder and attachment list as submitContent, without the edited post's uuid.
     */
    fun createContent(): LiveData<Resource<UploadResult>> =
        channelRepo.uploadContent(buildContent(""), draftAttachments())

    /** Edit mode: the same request, for the loaded post's uuid. */
    fun submitContent(): LiveData<Resource<UploadResult>> =
        channelRepo.uploadContent(buildContent(contentUuid ?: ""), draftAttachments())

    /**
     * Uses value, not postValue, so it must be called on the main thread. channel, publisher and
     * reactionsDisabled keep their values.
     */
    fun clearDraft() {
        title.value = null
        description.value = null
        pendingImages.clear()
        pendingImagesLiveData.value = pendingImages
        imageAttachments?.clear()
        fileAttachments.clear()
        fileAttachmentsLiveData.value = fileAttachments
        linkAttachments.clear()
        linkAttachmentsLiveData.value = linkAttachments
        attachmentCountLiveData.value = 0
        clearLocation()
    }
}
