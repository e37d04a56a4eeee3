/*
 * Implements the channel repository by building a fresh loader, uploader or deleter for each call
 * and returning its LiveData, passing in the workspace uuid read from the workspace repository's
 * cached detail. List getters also keep the resource they build in a field, so paging, refresh and
 * notification code acts on the most recently requested list; each of those methods does nothing
 * while its field is null. showNotification dispatches on the action type to handlers that patch
 * the database on the disk executor and refresh stored lists on the main-thread executor.
 * Attachment holders are memoised per uuid in an LRU cache.
 */
package unnamed

import android.content.Context

import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.ixvobex.messenger.sdk.repository.network.S3Service

import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.l4b.app.repository.constant.ActionType
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.l4b.app.repository.constant.CacheNameChannel
import com.l4b.app.repository.constant.CacheNameContent
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ContentActionType
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.NotificationSubscriptionObjectType
import com.l4b.app.repository.constant.TaskState
import com.l4b.app.repository.constant.UserRole
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.ChannelFollower
import com.l4b.app.repository.models.ChannelFollowerHolder
import com.l4b.app.repository.models.ChannelFollowerInvite
import com.l4b.app.repository.models.ChannelFollowerInviteResult
import com.l4b.app.repository.models.ChannelHolder
import com.l4b.app.repository.models.ChannelType
import com.l4b.app.repository.models.Comment
import com.l4b.app.repository.models.CommentHolder
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentActionHolder
import com.l4b.app.repository.models.ContentFollowerHolder
import com.l4b.app.repository.models.CreateChannelPost
import com.l4b.app.repository.models.Data
import com.l4b.app.repository.models.Notification
import com.l4b.app.repository.models.NotificationSubscription
import com.l4b.app.repository.models.NotificationSubscriptionHolder
import com.l4b.app.repository.models.ReactionHolder
import com.l4b.app.repository.models.Reactions
import com.l4b.app.repository.models.TaskHolder
import com.l4b.app.repository.models.TaskPost
import com.l4b.app.repository.models.UploadResult
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.view.CommentWithUser
import com.l4b.app.repository.models.view.ContentReactionWithUser
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.repository.models.view.TaskView

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The executors choose the thread each step runs on, db is the local store, channelService,
 * attachmentService and s3Service are remote services, and workspaceRepo supplies the current
 * workspace and user uuids.
 */
class ChannelRepositoryImpl(
    private val context: Context,
    val appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val channelService: ContentApi,
    userService: UserApi,
    private val s3Service: S3Service,
    val workspaceRepo: WorkspaceRepository,
    private val attachmentRepo: AttachmentRepository,
    private val attachmentService: AttachmentApi
) : ChannelRepository {
    /**
     * Each nullable field below holds the latest resource built by one getter. A new getter call
     * replaces the old instance, so later controls and refreshes reach only the newest one, and
     * every user of a field checks it for null first.
     */
    private var workspaceChannelList: ChannelListResource? = null
    /**
     * Replaced by getChannels on each workspace change; refreshMyChannels and the channel
     * notification handlers refresh it.
     */
    private var myChannelList: ChannelCollectionResource? = null
    /**
     * Set by getChannelList and driven by fetchMoreChannels, refreshChannels and cancelAll.
     */
    private var channelCollection: PagedCollectionSource<Channel>? = null
    private var channelTypeList: ChannelTypeListResource? = null
    /**
     * Set only by getChannelById; fetchChannel builds its own loader and leaves this field alone,
     * so channel notifications reload only the former.
     */
    private var channelDetail: ChannelLoader? = null
    /**
     * Set by getContentByType; fetchMore pages it, fetchLatest refreshes it, and
     * handleContentCreate refreshes it when its channelUuid matches.
     */
    private var contentList: ChannelContentResource? = null
    private var approvedContents: ContentPager? = null
    /**
     * Set by getContentViewList; startPolling pages it, retry refreshes it, and content-create
     * notifications for its channelId refresh it.
     */
    private var contributionContents: ContentPager? = null
    /**
     * Set by getContentPage and refreshed on every content-create notification, whatever the
     * channel.
     */
    private var contentViewList: ContentViewLiveData? = null
    /**
     * Set by getComments; handleCommentCreate refreshes it only when its contentUuid equals the
     * notification's model uuid.
     */
    private var channelComments: CommentRepository? = null
    private var reactionList: ContentReactionsCollection? = null
    /**
     * Set by getReactions; refreshReactions pages it and every reaction notification refreshes it.
     */
    private var contentReactionList: ContentReactionsCollection? = null
    /**
     * Set by getAttachmentList and refreshed by refreshAttachmentList.
     */
    private var attachmentListB: ChannelAttachmentSource? = null
    /**
     * Set by getAttachments and paged by resetPaging.
     */
    private var attachmentList: AttachmentRepository3? = null
    /**
     * Set by getChannelsAttachments and refreshed by stopAll.
     */
    private var attachmentListC: ChannelAttachmentFetcher? = null
    /**
     * Set by getAttachmentBatch and refreshed by flush.
     */
    private var channelAttachmentList: ChannelAttachmentListResource? = null
    /**
     * Set by getChannelFollowers; handleChannelFollowerCreate refreshes it when its channelUuid
     * matches the notification.
     */
    private var channelFollowerList: ChannelFollowersRepository? = null
    /**
     * Set by getChannelFollowersByRole; refreshContentFollowers and fetchMoreFollowers act on it.
     */
    private var followerList: ChannelFollowerRepository? = null
    /**
     * Holds at most one object uuid per subscription type, in insertion order. subscribe
     * overwrites the entry for its type and unsubscribe removes it; both change it only inside
     * tasks on the main-thread executor.
     */
    private val subscriptionObjectUuids: MutableMap<NotificationSubscriptionObjectType, String> =
        LinkedHashMap<NotificationSubscriptionObjectType, String>()

    /**
     * Builds a new type-list resource on each call, keeps it in channelTypeList and returns its
     * collection.
     */
    override fun getChannelTypes(): LiveData<Resource<List<ChannelType>>> {
        this.channelTypeList = ChannelTypeListResource(
            this.appExecutors,
            this.db,
            this.channelService
        );
        return this.channelTypeList!!.collection
    }

    /**
     * Posts a runnable that does nothing onto the main-thread executor; showNotification uses it
     * for TASK_CREATE.
     */
    fun dispatchNoop() {
        this.appExecutors.mainThread().execute(NoopRunnable);
    }

    /**
     * The sync repository is not kept in a field, so nothing here refreshes it later; the caller
     * only observes updateResource.
     */
    override fun updateChannel(channel: Channel): LiveData<Resource<ChannelHolder>> {
        val newRepo = ChannelSyncRepository(
            this.context,
            this.appExecutors,
            this.db,
            this.channelService,
            this.s3Service,
            channel
        )
        return newRepo.updateResource
    }

    override fun uploadContent(
        content: Content,
        attachments: List<Attachment>?
    ): LiveData<Resource<UploadResult>> {
        // The workspace uuid comes from the cached detail rather than a fetch; when no workspace
        // is cached the uploader receives null.
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        var workspaceUuid: String? = workspace?.workspaceUuid
        val newLocal = ContentUploader(
            this.appExecutors,
            this.db,
            this.channelService,
            this.attachmentRepo,
            workspaceUuid,
            content,
            attachments
        )
        return newLocal.uploadResult
    }

    /**
     * Builds a channel uploader with the cached workspace uuid, null if none is cached, and
     * returns its resource without keeping the uploader.
     */
    override fun createChannel(channel: CreateChannelPost): LiveData<Resource<ChannelHolder>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        var workspaceUuid: String? = workspace?.workspaceUuid
        val newLocal = ChannelUploader(
            this.context,
            this.appExecutors,
            this.db,
            this.channelService,
            this.s3Service,
            workspaceUuid,
            channel
        )
        return newLocal.resource
    }

    /**
     * uploadTask and uploadTaskInFolder build the same TaskUploadRepository and differ only in
     * updateTaskUuid, which is null here; hasFile is passed through as commentsDisabled.
     */
    override fun uploadTask(
        task: TaskPost,
        channelUuid: String,
        attachments: List<Attachment>?,
        hasFile: Boolean?
    ): LiveData<Resource<UploadResult>> {
        val newLocal = TaskUploadRepository(
            appExecutors = this.appExecutors,
            db = db,
            channelService = this.channelService,
            attachmentRepo = this.attachmentRepo,
            task = task,
            channelUuid = channelUuid,
            attachmentsToUpload = attachments,
            updateTaskUuid = null,
            commentsDisabled = hasFile
        )
        return newLocal.uploadResults
    }

    override fun uploadTaskInFolder(
        task: TaskPost,
        channelUuid: String,
        attachments: List<Attachment>?,
        taskUuid: String,
        hasFile: Boolean?
    ): LiveData<Resource<UploadResult>> {
        // Same as uploadTask except that taskUuid is passed as updateTaskUuid.
        val newLocal = TaskUploadRepository(
            appExecutors = this.appExecutors,
            db = db,
            channelService = this.channelService,
            attachmentRepo = this.attachmentRepo,
            task = task,
            channelUuid = channelUuid,
            attachmentsToUpload = attachments,
            updateTaskUuid = taskUuid,
            commentsDisabled = hasFile
        )
        return newLocal.uploadResults
    }

    /**
     * Each call replaces contentViewList with a list for the given page, passing a null page
     * through unchanged.
     */
    override fun getContentPage(page: Int?): LiveData<Resource<List<ContentView>>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        var workspaceUuid: String? = workspace?.workspaceUuid
        this.contentViewList = ContentViewLiveData(
            appExecutors = appExecutors,
            db = this.db,
            channelService = this.channelService,
            workspaceUuid = workspaceUuid,
            page = page
        )
        return this.contentViewList!!.collection
    }

    /**
     * Logs a fixed placeholder message; showNotification sends the task, poll and event action
     * types and a null type here.
     */
    fun reportUnimplemented() {
        Logger2.info("TODO: ");
    }

    /**
     * Follows the live workspace uuid instead of the cached detail, so the result switches to a
     * new channel list whenever the workspace changes.
     */
    override fun getChannels(): LiveData<Resource<List<Channel>>> {
        val liveData = MediatorLiveData<Resource<List<Channel>>>()
        // postValue lets this run off the main thread; observers first see a loading resource with
        // no data.
        liveData.postValue(Resource.loading<List<Channel>>(null))
        val workspaceUuidLive = this.workspaceRepo.observeWorkspaceUuid()
        // Captured by the observer lambda so each workspace change can detach the previous list
        // before attaching the next.
        var currentSource: LiveData<Resource<List<Channel>>>? = null
        liveData.addSource(workspaceUuidLive, Observer<String?> { workspaceUuid: String? ->
            if (workspaceUuid.isNullOrEmpty()) {
                currentSource?.let { liveData.removeSource(it) }
                currentSource = null
                liveData.postValue(Resource.success<List<Channel>>(emptyList()))
            } else {
                val oldSource = currentSource
                if (oldSource != null) {
                    // Removing the old source first keeps results for a previous workspace from
                    // reaching the mediator after a switch.
                    liveData.removeSource(oldSource)
                }
                // myChannelList is replaced as well, so refreshMyChannels and the notification
                // handlers act on the list for the current workspace.
                myChannelList = ChannelCollectionResource(appExecutors, db, channelService, workspaceUuid)
                currentSource = myChannelList!!.collection
                liveData.addSource(currentSource!!, Observer { resource ->
                    liveData.postValue(resource)
                })
            }
        })
        return liveData
    }

    override fun getChannelFollowers(
        channelUuid: String,
        role: ChannelFollowerRole?,
        ownerState: ChannelMemberState?
    ): LiveData<Resource<List<ChannelFollower>>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        // Kept in channelFollowerList so handleChannelFollowerCreate can refresh it when a
        // notification names the same channel.
        this.channelFollowerList = ChannelFollowersRepository(
            this.appExecutors,
            this.db,
            this.channelService,
            channelUuid,
            role,
            ownerState,
            workspaceUuid
        )
        return this.channelFollowerList!!.collection
    }

    /**
     * Two workspace values reach the resource, workspaceUuidParam from the caller and
     * workspaceUuid from the cached detail; the resource is not kept.
     */
    override fun findChannelFollower(
        channelFollowerUuid: String,
        role: ChannelFollowerRole?,
        userState: ChannelMemberState?,
        workspaceUuidParam: String?
    ): LiveData<Resource<ChannelFollowerHolder>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        val newRepo = ChannelFollowerResource(
            this.appExecutors,
            this.db,
            this.channelService,
            channelFollowerUuid,
            role,
            userState,
            workspaceUuidParam,
            workspaceUuid
        )
        return newRepo.asLiveData()
    }

    override fun updateFollowerState(
        channelUuid: String,
        newFollowerState: ChannelMemberState
    ): LiveData<Resource<ChannelFollowerHolder>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        // One-shot updater for channelUuid and newFollowerState with the cached workspace uuid; it
        // is not kept in a field.
        val newRepo = ChannelMemberStateUpdater(
            appExecutors = this.appExecutors,
            db = this.db,
            channelService = this.channelService,
            channelUuid = channelUuid,
            state = newFollowerState,
            workspaceUuid = workspaceUuid
        )
        return newRepo.asLiveData()
    }

    override fun getReaction(
        contentUuid: String,
        reaction: ContentActionType?
    ): LiveData<Resource<ReactionHolder>> {
        // A new ReactionRepository is built per call; a null reaction is passed through unchanged.
        return ReactionRepository(this.appExecutors, this.db, this.channelService, contentUuid, reaction).reactionLiveData
    }

    override fun getContent(contentUuid: String): LiveData<Resource<ContentView>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        var workspaceUuid: String? = workspace?.workspaceUuid
        // One content view through a fresh resource scoped by the cached workspace uuid; it is not
        // kept in a field.
        val newRepo = ContentDetailResource(
            appExecutors = appExecutors,
            db = db,
            channelService = channelService,
            workspaceUuid = workspaceUuid,
            contentUuid = contentUuid
        )
        return newRepo.asLiveData()
    }

    override fun getContentByType(
        channelId: String,
        contentType: ContentType
    ): LiveData<Resource<List<ContentView>>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        var workspaceUuid: String? = workspace?.workspaceUuid
        // Always uses the APPROVED cache name. Kept in contentList so fetchMore, fetchLatest and
        // content-create notifications for channelId reach it.
        this.contentList = ChannelContentResource(
            this.appExecutors,
            this.db,
            this.channelService,
            channelId,
            CacheNameContent.APPROVED,
            contentType,
            workspaceUuid
        )
        return this.contentList!!.collection
    }

    override fun getTaskView(taskUuid: String, channelUuid: String): LiveData<Resource<TaskView>> {
        // Builds a one-off task repository and returns the LiveData from its loadTask call.
        val post = ChannelTaskRepository(
            appExecutors,
            db,
            channelService,
            taskUuid,
            channelUuid
        )
        return post.loadTask()
    }

    override fun updateTaskState(
        channelUuid: String,
        taskUuid: String,
        taskState: TaskState
    ): LiveData<Resource<TaskHolder>> {
        // One-off repository for the new taskState; nothing refreshes it later.
        val repo = TaskRepository(
            appExecutors,
            db,
            channelService,
            channelUuid,
            taskUuid,
            taskState
        )
        return repo.getLiveData()
    }

    /**
     * Memoises one AttachmentHolder per uuid, so repeated calls with the same uuid return the same
     * holder's LiveData and ignore their other arguments until LRU eviction or clearCache removes
     * the entry.
     */
    override fun uploadAttachment(
        owner: String?,
        userMessage: String?,
        content: String?,
        uuid: String,
        qualityCategory: AttachmentQualityCategory?
    ): LiveData<Resource<Attachment>> {
        // Only the first call for a uuid creates a holder; for example, two calls for uuid A with
        // different quality categories both get the holder built with the first category.
        if (attachmentCache.get(uuid) == null) {
            attachmentCache.put(uuid, createAttachmentHolder(owner, userMessage, content, uuid, qualityCategory))
        }
        return attachmentCache.get(uuid)!!.asLiveData();
    }

    override fun getAttachments(
        channelUuid: String,
        withUrl: Boolean,
        page: Int
    ): LiveData<Resource<List<Attachment>>>? {
        // Replaces attachmentList with a repository for this channel and page; resetPaging later
        // pages this instance.
        attachmentList = AttachmentRepository3(
            appExecutors,
            db,
            attachmentService,
            channelUuid,
            withUrl,
            page
        )
        return attachmentList?.collection
    }

    override suspend fun followChannel(channelUuid: String): LiveData<Resource<ChannelFollowerHolder>> {
        // The workspace uuid is read before the dispatcher switch; the mediator reposts each
        // resource emitted by the join repository's result.
        val workspace: WorkspaceDetail? = workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        val liveData = MediatorLiveData<Resource<ChannelFollowerHolder>>()
        withContext(Dispatchers.IO) {
            liveData.addSource(
                ChannelJoinRepository(appExecutors, db, channelService, workspaceUuid, channelUuid).getResult(),
                Observer { resource ->
                    liveData.postValue(resource)
                })
        }
        return liveData
    }

    override fun uploadFiles(
        contentUuid: String,
        comment: String,
        files: List<File>?
    ): LiveData<Resource<UploadResult>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        // Uploads a comment with optional files using the cached workspace uuid; files may be null
        // and the uploader is not kept.
        val repo = CommentUploader(
            appExecutors,
            db,
            channelService,
            attachmentRepo,
            workspaceUuid,
            contentUuid,
            comment,
            files
        )
        return repo.result
    }

    override fun inviteFollowers(
        channelUuid: String,
        channelFollowerInvites: List<ChannelFollowerInvite>
    ): LiveData<Resource<ChannelFollowerInviteResult>> {
        // Sends invites without the database: only the executors, channelService, channel and
        // invite list are passed.
        val send = ChannelInviteSender(
            appExecutors,
            this.channelService,
            channelUuid,
            channelFollowerInvites
        )
        return send.asLiveData()
    }

    /**
     * Uses the same source switching as getChannels, but for a badge count read from the DAO
     * instead of a network list.
     */
    override fun getUnreadCount(): LiveData<Int> {
        val combined = MediatorLiveData<Int>()
        var currentSource: LiveData<Int>? = null
        combined.addSource(workspaceRepo.observeWorkspaceUuid(), Observer<String?> { newValue: String? ->
            // Remove the previous source if it exists
            val oldSource = currentSource
            if (oldSource != null) {
                combined.removeSource(oldSource)
            }
            val ws = newValue
            // Only null posts 0; an empty uuid goes to the DAO query like any other value.
            if (ws == null) {
                combined.postValue(0)
            } else {
                // Counts under the MY cache name, the same key channelCount reads synchronously.
                currentSource = db.channelDao().observeBadgeCount(ws, CacheNameChannel.MY.getValue())
                combined.addSource(currentSource!!,
                    Observer<Int?> { source: Int? ->
                        combined.postValue(source)
                    })
            }
        })
        return combined
    }

    override fun deleteChannelFollower(channelFollowerUuid: String): LiveData<Resource<Void>> {
        // One-shot delete of a single follower; no stored follower list is refreshed here.
        val newRepo = ChannelFollowerDeleter(
            this.appExecutors,
            this.db,
            this.channelService,
            channelFollowerUuid
        )
        return newRepo.deleteFollower()
    }

    override fun getChannelFollowersByRole(
        channelUuid: String,
        role: String?
    ): LiveData<Resource<List<ChannelFollower>>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        // The cached detail is read a second time for the user uuid; both values are null when no
        // detail is cached.
        val userUuid = workspaceRepo.getCachedWorkspaceDetail()?.userUuid
        this.followerList = ChannelFollowerRepository(
            this.appExecutors,
            this.db,
            this.channelService,
            channelUuid,
            role,
            workspaceUuid,
            userUuid
        )
        return this.followerList!!.collection
    }

    override fun getContentViewList(channelId: String): LiveData<Resource<List<ContentView>>> {
        val workspace: WorkspaceDetail? = workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        // Positional arguments fix this pager to MY_CONTRIBUTIONS with true in the sixth slot and
        // null in the other optional positions, scoped by the cached workspace uuid.
        contributionContents = ContentPager(
            appExecutors, db, channelService, channelId, null, true,
            null, null, null, null, null,
            CacheNameContent.MY_CONTRIBUTIONS, workspaceUuid
        )
        return contributionContents!!.collection
    }

    override fun getChannelsAttachments(
        channelUuid: String,
        shouldUpdateUrl: Boolean,
        thumbSize: Int
    ): LiveData<Resource<List<Attachment>>>? {
        // shouldUpdateUrl and thumbSize are passed on as includeAll and retentionDays; the fetcher
        // is kept in attachmentListC for stopAll.
        attachmentListC = ChannelAttachmentFetcher(
            appExecutors = appExecutors, db = db,
            attachmentService = attachmentService,
            channelUuid = channelUuid,
            includeAll = shouldUpdateUrl,
            retentionDays = thumbSize
        )
        return attachmentListC?.collection
    }

    override fun getContentFollowers(contentUuid: String): LiveData<Resource<ContentFollowerHolder>> {
        // One-shot content followers resource; it is not kept in a field.
        val newRepo = ContentFollowersRepository(
            appExecutors = this.appExecutors,
            db = this.db,
            channelService = this.channelService,
            contentUuid = contentUuid
        )
        return newRepo.asLiveData()
    }

    override fun getChannelById(channelUuid: String): LiveData<Resource<Channel>> {
        // Kept in channelDetail, which channel notifications reload; fetchChannel below builds the
        // same loader without keeping it.
        this.channelDetail = ChannelLoader(
            appExecutors,
            db,
            channelService,
            channelUuid
        )
        return channelDetail!!.asLiveData()
    }

    override fun fetchChannel(channelUuid: String): LiveData<Resource<Channel>> {
        val newRepo = ChannelLoader(appExecutors, db, channelService, channelUuid)
        return newRepo.asLiveData()
    }

    override fun getAttachmentList(
        channelUuid: String,
        shouldUpdateUrl: Boolean,
        thumbSize: Int
    ): LiveData<Resource<List<Attachment>>>? {
        // Takes the same arguments as getChannelsAttachments but builds a ChannelAttachmentSource,
        // kept in attachmentListB for refreshAttachmentList.
        this.attachmentListB = ChannelAttachmentSource(
            this.appExecutors,
            db,
            attachmentService,
            channelUuid,
            shouldUpdateUrl,
            thumbSize
        )
        return attachmentListB?.collection
    }

    override fun getAttachmentBatch(
        channelUuid: String,
        shouldUpdateUrl: Boolean,
        thumbSize: Int
    ): LiveData<Resource<List<Attachment>>>? {
        // Kept in channelAttachmentList, which flush refreshes.
        this.channelAttachmentList = ChannelAttachmentListResource(
            appExecutors, db, attachmentService, channelUuid, shouldUpdateUrl, thumbSize
        )
        return channelAttachmentList?.collection
    }

    override fun deleteItem(channelId: String): LiveData<Resource<Void>> {
        // One-shot channel deletion; stored lists are not refreshed here.
        val repo = ChannelDeleter(appExecutors, db, channelService, channelId)
        return repo.getDeletionResult()
    }

    override fun deleteContent(contentId: String): LiveData<Resource<Void>> {
        // One-shot content deletion; stored content lists are not refreshed here.
        val repo = ContentDeleter(appExecutors, db, channelService, contentId)
        return repo.getDeleteResult()
    }

    override fun leaveChannel(contentUuid: String): LiveData<Resource<Void>> {
        // Returns the result of a fresh ChannelUnsubscriber for the given uuid.
        val newRepo = ChannelUnsubscriber(appExecutors, db, channelService, contentUuid)
        return newRepo.getResult()
    }

    override fun getComments(contentId: String): LiveData<Resource<List<CommentWithUser>>> {
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        var workspaceUuid: String? = workspace?.workspaceUuid
        // Kept in channelComments, whose contentUuid handleCommentCreate compares with incoming
        // notifications; fetchMoreComments pages it.
        this.channelComments = CommentRepository(
            this.appExecutors,
            this.db,
            this.channelService,
            contentId,
            workspaceUuid
        )
        return this.channelComments!!.collection
    }

    /**
     * maxMemory is in bytes, so this is the heap limit in KiB; for example a 256 MiB limit gives
     * 262144.
     */
    private val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    /**
     * LruCache without a sizeOf override counts each entry as 1, so the limit is an entry count:
     * 262144 / 8 = 32768 holders in the example above.
     */
    private val attachmentCache = LruCache<String, AttachmentHolder>(cacheSize / 8)

    fun createAttachmentHolder(
        owner: String?,
        userMessage: String?,
        content: String?,
        uuid: String,
        qualityCategory: AttachmentQualityCategory?,
    ): AttachmentHolder {
        // Returns an anonymous AttachmentHolder subclass with no overrides, built from this
        // repository's context, executors, database and services plus the caller's arguments.
        return object : AttachmentHolder(context, appExecutors, db, channelService, s3Service,
            owner, userMessage, content, uuid, qualityCategory) {

        }
    }

    override fun subscribe(
        objectType: NotificationSubscriptionObjectType,
        objectUuid: String
    ) {
        // The map update and the request start from the main-thread executor; enqueue keeps the
        // call itself off that thread, and the outcome is only logged, so callers get no result.
        appExecutors.mainThread().execute(Runnable {
            // Overwrites any uuid already stored for this type.
            subscriptionObjectUuids.set(objectType, objectUuid)
            val notificationSubscription = NotificationSubscription()
            notificationSubscription.subscriptionObjectType = objectType
            notificationSubscription.subscriptionObjectUuid = objectUuid
            val holder = NotificationSubscriptionHolder()
            holder.notificationSubscription = notificationSubscription
            channelService.createNotificationSubscription(holder)
                .enqueue(object : Callback<ApiResult<Void>> {
                    override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                        Logger2.error(
                            "Error subscribing to notifications, %s",
                            t.message);
                    }

                    override fun onResponse(
                        call: Call<ApiResult<Void>>,
                        response: Response<ApiResult<Void>>
                    ) {
                        // Any HTTP success counts; otherwise the error body is logged and nothing
                        // is retried.
                        if (response.isSuccessful) {
                            Logger2.info("Successfully created notification subscription");
                            return;
                        }
                        Logger2.info(
                            "Unable to subscribe to notification, %s",
                            response.errorBody()
                        );
                    }
                })
        })
    }

    val channelCount: Int
        get() {
            // Runs on the caller's thread; with no cached workspace it returns 0, otherwise the
            // DAO badge count for the MY list.
            val workspace: WorkspaceDetail? = workspaceRepo.getCachedWorkspaceDetail()
            val workspaceUuid = workspace?.workspaceUuid
                ?: return 0
            return db.channelDao().getBadgeCount(workspaceUuid, CacheNameChannel.MY.value)
        }

    override fun refreshContentFollowers() {
        // Refreshes the list from getChannelFollowersByRole; does nothing before that has been
        // called.
        if (followerList != null) {
            followerList!!.refresh()
        }
    }

    override fun fetchMoreFollowers() {
        // Pages the list from getChannelFollowersByRole; does nothing before that has been called.
        if (followerList != null) {
            followerList!!.fetchMore()
        }
    }

    override fun getContentActions(contentUuid: String): LiveData<Resource<ContentActionHolder>> {
        // Returns the LiveData from postContentAction on a fresh poster for contentUuid.
        val newRepo = ContentActionPoster(
            this.appExecutors,
            this.db,
            this.channelService,
            contentUuid
        )
        return newRepo.postContentAction()
    }


    override fun evictCache(resourceId: String?) {
        // Clears the cached holder but leaves it in attachmentCache, so a later uploadAttachment
        // with the same uuid gets that holder back; null or unknown ids do nothing.
        if (resourceId != null) {
            val holder = attachmentCache.get(resourceId)
            holder?.clear()
        }

    }

    override fun getChannelList(
        owner: String?,
        workspaceUuidParam: String?
    ): LiveData<Resource<List<Channel>>> {
        val workspace: WorkspaceDetail? = workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        // owner is passed as the search text and workspaceUuidParam as channelType, with the
        // cached workspace uuid scoping the query; the result becomes channelCollection.
        this.channelCollection = ChannelQueryResource(
            appExecutors = this.appExecutors, db = this.db,
            service = this.channelService,
            workspaceUuid = workspaceUuid,
            search = owner,
            channelType = workspaceUuidParam
        )
        return this.channelCollection!!.collection
    }

    override fun getReactions(contentUuid: String): LiveData<Resource<List<ContentReactionWithUser>>>? {
        // Replaces contentReactionList for this content; refreshReactions pages it and reaction
        // notifications refresh it.
        this.contentReactionList = ContentReactionsCollection(
            appExecutors, db, channelService,
            contentUuid
        )
        return this.contentReactionList?.collection
    }


    override fun fetchMore() {
        // Pages contentList from getContentByType; does nothing before that call.
        if (contentList != null) {
            this.contentList!!.fetchMore()
            return
        }
    }
    override fun cancelAll() {
        // Cancels the channelCollection from getChannelList, if one exists.
        if (channelCollection != null) {
            channelCollection!!.cancel()
        }
    }

    /**
     * Pages the reactions list stored by getReactions, and does nothing before that has been called.
     */
    override fun refreshReactions() {
        if (contentReactionList != null) {
            contentReactionList!!.fetchMore()
            return
        }
    }

    override fun stopAll() {
        // Refreshes the fetcher from getChannelsAttachments; does nothing if none exists.
        if (attachmentListC != null) {
            attachmentListC!!.refresh()
        }
    }
    override fun clearAll() {
        // Clears channels on the disk executor and returns at once; stored list resources are not
        // refreshed.
        appExecutors.diskIO().execute(Runnable {
            db.channelDao().clearChannels()
        })
    }

    override fun fetchLatest() {
        // Refreshes contentList from getContentByType, if one exists.
        if (contentList != null) {
            contentList!!.refresh()
        }
    }

    override fun flush() {
        // Refreshes the batch from getAttachmentBatch, if one exists.
        if (channelAttachmentList != null) {
            channelAttachmentList!!.refresh()
        }
    }

    override fun refreshMyChannels() {
        // Refreshes the list from getChannels for the current workspace.
        if (myChannelList != null) {
            myChannelList!!.refresh()
        }
    }

    override fun fetchMoreChannels() {
        // Pages the channelCollection from getChannelList.
        if (channelCollection != null) {
            channelCollection!!.fetchMore()
        }
    }

    override fun refreshChannels() {
        // Refreshes the channelCollection from getChannelList.
        if (channelCollection != null) {
            channelCollection!!.refresh()
        }
    }

    override fun fetchMoreComments() {
        // Pages the comments from getComments.
        if (channelComments != null) {
            channelComments!!.fetchMore()
        }
    }

    override fun refreshAttachmentList() {
        // Refreshes the source from getAttachmentList.
        if (attachmentListB != null) {
            attachmentListB!!.refresh()
        }
    }

    override fun getChannelsLive(): LiveData<Resource<List<Channel>>> {
        val workspace: WorkspaceDetail? = workspaceRepo.getCachedWorkspaceDetail()
        // Uses the cached workspace uuid at call time, unlike getChannels, so a later workspace
        // switch is not followed; channel notifications refresh it through workspaceChannelList.
        val workspaceUuid: String? = workspace?.workspaceUuid
        this.workspaceChannelList = ChannelListResource(appExecutors, db, channelService, workspaceUuid)
        return this.workspaceChannelList!!.collection
    }

    override fun startPolling() {
        // Pages contributionContents from getContentViewList.
        if (contributionContents != null) {
            contributionContents!!.fetchMore()
        }
    }


    override fun stopPolling(channelUuid: String) {
        // Deletes the stored workspace channels for channelUuid on the disk executor and returns
        // at once.
        appExecutors.diskIO().execute(Runnable {
            this.db.channelDao().deleteWorkspaceChannels(channelUuid)
        })
    }



    override fun deleteComment(contentUuid: String) {
        // Removes the content row with this uuid on the disk executor.
        this.appExecutors.diskIO().execute(Runnable {
            this.db.contentDao().deleteContent(contentUuid)
        })
    }


    override fun getChannelDetail(channelUuid: String): LiveData<Resource<Void>> {
        // Returns a fresh UnfollowContentResource for channelUuid.
        return UnfollowContentResource(this.appExecutors, this.db, this.channelService, channelUuid).asLiveData()
    }

    override fun resetPaging() {
        // Pages attachmentList from getAttachments.
        if (attachmentList != null) {
            attachmentList!!.fetchMore()
        }
    }

    override fun retry() {
        // Refreshes contributionContents from getContentViewList.
        if (this.contributionContents != null) {
            this.contributionContents!!.refresh()
        }
    }

    override fun unsubscribe(
        objectType: NotificationSubscriptionObjectType,
        objectId: String
    ) {
        appExecutors.mainThread().execute(Runnable {
            // Drops the entry for this type even when it holds a uuid other than objectId.
            subscriptionObjectUuids.remove(objectType)
            val notificationSubscription = NotificationSubscription()
            notificationSubscription.subscriptionObjectType = objectType
            notificationSubscription.subscriptionObjectUuid = objectId
            // Unlike subscribe, the subscription object is sent as is rather than wrapped in a
            // holder.
            channelService.deleteNotificationSubscription(notificationSubscription)
                .enqueue(object : Callback<ApiResult<Void>> {
                    override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                        Logger2.error(
                            "Failure to delete notification subscription, %s",
                            t.message);
                    }

                    override fun onResponse(
                        call: Call<ApiResult<Void>>,
                        response: Response<ApiResult<Void>>
                    ) {
                        if (response.isSuccessful) {
                            Logger2.info("Successfully deleted notification subscription");
                            return;
                        }
                        Logger2.info(
                            "Unable to delete notification subscription, %s, ",
                            response.javaClass
                        );
                    }
                })
        })
    }


    override fun getContentView(channelUuid: String, taskUuid: String): LiveData<ContentView> {
        // Observes the DAO directly under the APPROVED cache name, with no network fetch.
        return db.contentDao().observeContent(channelUuid, taskUuid, CacheNameContent.APPROVED.value);
    }


    override fun clearCache() {
        // Drops every memoised holder, so the next uploadAttachment for any uuid builds a new one.
        attachmentCache.evictAll()
    }

    override fun showNotification(notification: Notification) {
        // The write is queued on the disk executor while the handler below is chosen at once on
        // the calling thread; neither waits for the other.
        this.appExecutors.diskIO().execute(Runnable {
            // Only an explicit true persists; null and false skip the write.
            if (notification.persist == true) {
                // The cutoff is the current time minus a fixed millisecond offset; it and the
                // constant 1000 go to the DAO update with the notification.
                var expiredAt = Date(Date().time - 889032704)
                db.notificationDao().update(notification, 1000, expiredAt)
            }
        })
        val action = notification.action
        val actionType = action?.type
        // Several types share a handler, such as the three invite and create types calling
        // handleChannelCreated; unlisted types fall to else and are ignored, while a null type is
        // logged.
        when (actionType) {
            ActionType.LIVE_CONTENT_UPDATE -> handleLiveContentUpdate(notification)
            ActionType.TASK_RESPONSIBLE_CREATE -> reportUnimplemented()
            ActionType.TASK_REMINDER -> reportUnimplemented()
            ActionType.TASK_STATE_UPDATE -> reportUnimplemented()
            ActionType.TASK_DUE_DATE_UPDATE -> reportUnimplemented()
            ActionType.TASK_DESCRIPTION_UPDATE -> reportUnimplemented()
            ActionType.POLL_CREATE -> reportUnimplemented()
            ActionType.POLL_VOTE_CREATE -> reportUnimplemented()
            ActionType.POLL_REACTION_CREATE -> reportUnimplemented()
            ActionType.EVENT_CREATE -> reportUnimplemented()
            ActionType.EVENT_REMINDER -> reportUnimplemented()
            ActionType.EVENT_UPDATE -> reportUnimplemented()
            ActionType.EVENT_ATTENDEE_CREATE -> reportUnimplemented()
            ActionType.CHANNEL_INVITED -> handleChannelCreated(notification)
            ActionType.CHANNEL_CREATED -> handleChannelCreated(notification)
            ActionType.CHANNEL_INVITED_VIA_RESPONSIBLE_CREATE -> handleChannelCreated(notification)
            ActionType.CHANNEL_FOLLOWER_CREATE -> handleChannelFollowerCreate(notification)
            // A follower deletion goes through the same handler as a creation.
            ActionType.CHANNEL_FOLLOWER_DELETED -> handleChannelFollowerCreate(notification)
            ActionType.CHANNEL_DELETED -> handleChannelUpdate(notification)
            ActionType.CHANNEL_INFORMATION_UPDATE -> handleChannelUpdate(notification)
            ActionType.CONTENT_CREATE -> handleContentCreate(notification)
            ActionType.CONTENT_DELETE -> handleContentDelete(notification)
            ActionType.CONTENT_UPDATE -> handleContentUpdate(notification)
            ActionType.CONTENT_FOLLOWER_CREATE -> handleFollowerCreate(notification)
            ActionType.CONTENT_FOLLOWER_DELETE -> handleFollowerDelete(notification)
            ActionType.CONTENT_COMMENT_CREATE -> handleCommentCreate(notification)
            ActionType.TASK_COMMENT_CREATE -> handleCommentCreate(notification)
            ActionType.POLL_COMMENT_CREATE -> handleCommentCreate(notification)
            ActionType.EVENT_COMMENT_CREATE -> handleCommentCreate(notification)
            // TASK_CREATE only posts an empty runnable to the main thread.
            ActionType.TASK_CREATE -> dispatchNoop()
            ActionType.LIVE_USER_ROLE_CHANGE -> handleUserRoleChange(notification)
            ActionType.LIVE_CHANNEL_FOLLOWER_ROLE_CHANGE -> handleFollowerRoleChange(notification)
            ActionType.LIVE_COMMENT_CREATE -> handleLiveComment(notification)
            ActionType.CONTENT_REACTION_CREATE -> handleLiveContentReaction(notification)
            ActionType.EVENT_REACTION_CREATE -> handleLiveContentReaction(notification)
            null -> reportUnimplemented()
            else -> {}
        }
    }

    /**
     * Shared by channel deletion and information updates; the model uuid is the key for both
     * database calls, and without it the method returns silently.
     */
    fun handleChannelUpdate(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        val workspace: WorkspaceDetail? = this.workspaceRepo.getCachedWorkspaceDetail()
        // Read on the calling thread and captured by the disk task.
        val workspaceUuid: String? = workspace?.workspaceUuid
        appExecutors.diskIO().execute(Runnable {
            this.db.channelDao().clearWorkspaceChannels(modelUuid)
            val condition = workspaceUuid
            // markChannelRead runs only when a workspace with a non-empty uuid is cached.
            if (!condition.isNullOrEmpty()) {
                db.channelDao().markChannelRead(modelUuid)
            }
        })
        // The refreshes are posted separately from the disk task, so nothing here orders them
        // after the database writes.
        appExecutors.mainThread().execute(Runnable {
            if (myChannelList != null) myChannelList!!.refresh()
            if (workspaceChannelList != null) workspaceChannelList!!.refresh()
            if (channelDetail != null) channelDetail!!.reload()
        })
    }

    fun handleCommentCreate(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        // Refreshes the stored comments only when they belong to that content; a comment on
        // content A leaves a list loaded for content B untouched.
        appExecutors.mainThread().execute(Runnable {
            if (channelComments?.contentUuid == modelUuid) {
                channelComments?.refresh()
            }
        })
    }

    fun handleLiveContentReaction(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        appExecutors.mainThread().execute(Runnable {
            if (this.reactionList?.contentUuid == modelUuid) {
                this.reactionList?.refresh()
            }
            // contentReactionList is refreshed on every reaction notification, whatever content it
            // was loaded for.
            if (this.contentReactionList != null) {
                this.contentReactionList?.refresh()
            }
        })
    }

    fun handleLiveContentUpdate(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        this.appExecutors.diskIO().execute(Runnable {
            // The reactions object belongs to the loaded content and is changed in place before
            // being saved.
            val content: Content? = this.db.contentDao().getContent(modelUuid)
            val reactions: Reactions? =
                if (content != null) content.reactions else null
            // With no stored content or no reactions the reaction fields are skipped, while the
            // comment count below is still written.
            if (reactions != null) {
                reactions.types = notification.action?.data?.reactionType
            }
            if (reactions != null) {
                reactions.reactionCount = notification.action?.data?.reactionCount
            }
            if (reactions != null) {
                this.db.contentDao().saveReactions(modelUuid, reactions)
            }
            // The comment count from the notification is stored: updateReactionCount writes the
            // content's comments column (as CommentUploader's count does).
            if (notification.action?.data?.commentCount != null) {
                this.db.contentDao().updateReactionCount(
                    modelUuid,
                    notification.action?.data?.commentCount!!
                )
            }
        })
    }

    /**
     * Used for invitations, creation and invitation via responsible-create: the channel's cache
     * entry is cleared on disk and the stored channel lists and detail are refreshed.
     */
    fun handleChannelCreated(notification: Notification) {

        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        appExecutors.diskIO().execute(Runnable {
            this.db.channelDao().clearCache(modelUuid)
        })
        appExecutors.mainThread().execute(Runnable {
            if (this.myChannelList != null) this.myChannelList!!.refresh()
            if (workspaceChannelList != null) workspaceChannelList!!.refresh()
            if (channelDetail != null) channelDetail!!.reload()
        })
    }

    fun handleContentCreate(notification: Notification) {
        val action = notification.action ?: return
        // Keyed by data.channelUuid rather than the model uuid; with no channel uuid nothing
        // happens.
        val channelUuid = action.data?.channelUuid ?: return
        // Falls back to the current time when the notification has no creation date.
        val createdAt: Date = notification.action?.data?.contentCreatedAt ?: Date()
        appExecutors.diskIO().execute(Runnable {
            db.channelDao().updateLastContentUpdatedAt(channelUuid, createdAt)
        })
        appExecutors.mainThread().execute(Runnable {
            // Channel-scoped lists refresh only on a match; a post in channel C refreshes
            // contentList only if it was loaded for C, while contentViewList refreshes on every
            // create.
            if (this.contentList != null && contentList!!.channelUuid == channelUuid) {
                this.contentList!!.refresh()
            }
            if (approvedContents != null && approvedContents!!.channelId == channelUuid) {
                this.approvedContents!!.refresh()
            }
            if (contributionContents != null && contributionContents!!.channelId == channelUuid) {
                this.contributionContents!!.refresh()
            }
            if (this.contentViewList != null) {
                this.contentViewList!!.refresh()
            }
        })
    }

    fun handleContentUpdate(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        // Read before the disk task and captured with it.
        val data: Data? = notification.action?.data
        appExecutors.diskIO().execute(Runnable {
            var content: Content? = db.contentDao().getContent(modelUuid)
            // Every listed field is copied from data, so a null there replaces the stored value;
            // content missing from the database is not inserted.
            if (content != null && data != null) {
                content.title = data.title
                content.description = data.description
                content.updatedAt = data.updatedAt
                content.contentType = data.contentType
                content.contentState = data.contentState
                content.reactions = data.reactions
                content.comments = data.commentCount
                content.location = data.location
                db.contentDao().saveContent(content)
            }
        })
    }

    fun handleContentDelete(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        // Deletes only the local row; no stored list is refreshed here.
        appExecutors.diskIO().execute(Runnable {
            db.contentDao().deleteContent(modelUuid)
        })
    }

    fun handleFollowerDelete(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        appExecutors.diskIO().execute(Runnable {
            // Marks stored content as not followed; uuids with no stored content are ignored.
            var content: Content? = db.contentDao().getContent(modelUuid)
            content?.following = false
            if (content != null) {
                db.contentDao().saveContent(content)
            }
        })
    }

    fun handleFollowerCreate(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        appExecutors.diskIO().execute(Runnable {
            // Marks stored content as followed; uuids with no stored content are ignored.
            var content = db.contentDao().getContent(modelUuid)
            content?.following = true
            if (content != null) {
                db.contentDao().saveContent(content)
            }
        })
    }

    fun handleFollowerRoleChange(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        // Both the follower uuid and the channel uuid are required; either missing returns before
        // any work.
        val channelUuid = notification.action?.data?.channelUuid ?: return
        appExecutors.diskIO().execute(Runnable {
            val follower: ChannelFollower? = db.channelFollowerDao().getFollower(modelUuid)
            // Read on the disk thread, so it reflects the cached detail when the task runs.
            val currentUserUuid: String? = workspaceRepo.getCachedWorkspaceDetail()?.userUuid
            val userUuid: String? = notification.action?.data?.userUuid
            val roles: Array<ChannelFollowerRole> = ChannelFollowerRole.values()
            if (follower != null) {
                // The role is cleared when no known role matches the notification
                follower.role = roles.firstOrNull { it.value == notification.action?.data?.role }
            }
            if (follower != null) {
                db.channelFollowerDao().saveFollower(follower)
            }
            // The channel row's role changes only when the notification's user equals the cached
            // user; a role change for any other user updates only the follower row.
            if (currentUserUuid != null && userUuid != null && currentUserUuid == userUuid) {
                val channel: Channel? = db.channelDao().getChannel(channelUuid)
                if (channel != null) {
                    // Same matching as for the follower: when no role value matches, the channel's
                    // role becomes null.
                    channel.role = roles.firstOrNull { it.value == notification.action?.data?.role }
                }
                if (channel != null) {
                    db.channelDao().saveChannel(channel)
                }
            }
        })
    }

    fun handleLiveComment(notification: Notification) {
        // Unlike the other handlers, missing uuids do not end this method early.
        val commentUuid: String? = notification.action?.modelUuid
        val contentUuid: String? = notification.action?.data?.contentUuid
        val workspace: WorkspaceDetail? = workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        // The blocking execute call runs on a new thread rather than an executor; any exception,
        // including one from the non-null assertions on contentUuid or the comment, is caught and
        // logged.
        val getComment = Runnable {
            try {
                val commentResponse: Response<CommentHolder> =
                    channelService.getComment(commentUuid).execute()
                // An unsuccessful response logs a warning and saves nothing.
                if (!commentResponse.isSuccessful) {
                    Logger2.warn("notificationLiveCommentCreate getComment NOT SUCCESSFUL")
                    return@Runnable
                }
                val comment: Comment? = commentResponse.body()?.comment
                val commentDao = db.commentDao()
                // Saved under the notification's content uuid and the workspace uuid read before
                // the thread started.
                commentDao.saveContentComment(contentUuid!!, comment!!, workspaceUuid)
            } catch (e: Exception) {
                Logger2.error("notificationLiveCommentCreate getComment%s", e.message)
            }
        }
        val runnable = Thread(getComment)
        runnable.start()
    }

    fun handleUserRoleChange(notification: Notification) {
        val action = notification.action ?: return
        val modelUuid = action.modelUuid ?: return
        val workspace: WorkspaceDetail? = workspaceRepo.getCachedWorkspaceDetail()
        val workspaceUuid: String? = workspace?.workspaceUuid
        appExecutors.diskIO().execute(Runnable {
            val user: User? = db.contentDao().getUser(modelUuid)
            val userRoles: Array<UserRole> = UserRole.values()
            if (user != null) {
                var matchedRole: UserRole? = null
                // Picks the first UserRole whose value equals the notification role; with no match
                // the user's role becomes null.
                for (ur in userRoles) {
                    if (ur.value == notification.action?.data?.role) {
                        matchedRole = ur
                        break
                    }
                }
                user.role = matchedRole
            }
            if (user != null) {
                // Saved with the workspace uuid captured when the notification arrived.
                db.contentDao().saveUserInWorkspace(user, workspaceUuid)
            }
        })
    }

    /**
     * Handles both follower creation and deletion; a notification without a channel uuid does
     * nothing.
     */
    fun handleChannelFollowerCreate(notification: Notification) {
        val action = notification.action ?: return
        val channelUuid = action.data?.channelUuid ?: return


        val followerUuid: String? =
            notification.action?.data?.userUuid
        val currentUserUuid: String? = workspaceRepo.getCachedWorkspaceDetail()?.userUuid
        // Both uuids only need to be non-empty and are not compared, so any follower change
        // refreshes the channel lists and detail while a user is cached.
        if (!followerUuid.isNullOrEmpty() && !currentUserUuid.isNullOrEmpty()) {
            appExecutors.mainThread().execute(Runnable {
                if (myChannelList != null) myChannelList!!.refresh()
                if (workspaceChannelList != null) workspaceChannelList!!.refresh()
                if (channelDetail != null) channelDetail!!.reload()
            })
        }
        // The follower list refreshes only when it was loaded for this channel.
        appExecutors.mainThread().execute(Runnable {
            val followers = channelFollowerList
            if (followers?.channelUuid == channelUuid) channelFollowerList?.refresh()
        })


    }
}
