package com.l4b.app.rooms

import unnamed.UserRepository
import unnamed.StaticMapLoader
import unnamed.Resource
import unnamed.Logger2
import unnamed.DateFormatter
import unnamed.BitmapUtils
import com.ixvobex.messenger.sdk.repository.core.AppExecutors


import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder
import com.ixvobex.messenger.sdk.main.FMRoomService
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.l4b.app.attachments.Attachment
import com.l4b.app.repository.constant.CustomMessageType
import com.l4b.app.repository.constant.FMAttachmentType
import com.l4b.app.repository.models.FMMessageFileMetaData
import com.l4b.app.repository.models.FMMessageLinkMetaData
import com.l4b.app.repository.models.FMMessageLocationMetaData
import com.l4b.app.repository.models.view.UserView
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

/**
 * Holds the state of one open room for the UI. setRoom feeds the room stream into rooms, and
 * title, description and the group member lists are derived from it through chained
 * MediatorLiveData sources. The send methods build SDK messages and hand them to currentRoom.
 */
class RoomDetailViewModel(
    val userRepo: UserRepository,
    val appExecutors: AppExecutors
) : ViewModel() {
    /**
     * Mirrors the live room stream chosen in setRoom; every mediator except selectedRoom and
     * participantViewsLive takes rooms as its root source.
     */
    private val rooms = MediatorLiveData<FMRoom>()
    /**
     * Set only by ParticipantsObserver, with the raw participant list of a group room.
     */
    private val participants = MediatorLiveData<List<FMParticipant>>()
    private val selectedRoom = MediatorLiveData<FMRoom>()
    private val title = MediatorLiveData<String>()
    private val description = MediatorLiveData<String>()
    /**
     * Working lists behind userViewsLive and participantViewsLive, kept unique by user uuid and
     * participant identifier; the live versions are posted from them after each change.
     */
    private val userViews = mutableListOf<UserView>()
    private val participantViews = mutableListOf<ParticipantView>()
    private val userViewsLive = MediatorLiveData<List<UserView>>()
    private val participantViewsLive = MediatorLiveData<List<ParticipantView>>()
    /**
     * Kept so setRoom can detach the previous room stream before attaching the next one.
     */
    private var roomLiveData: LiveData<FMRoom>? = null
    /**
     * The participants and user sources currently feeding title. They are held so each new room or
     * participant emission can detach them; otherwise an earlier room could still overwrite the
     * title.
     */
    private var titleParticipantsSource: LiveData<List<FMParticipant>>? = null
    private var titleUserSource: LiveData<Resource<UserView>>? = null

    /**
     * Wires the derived streams once. The callbacks fire only after an observer is attached and
     * rooms has a value, so userUuid and invitedNumber, declared below, are already initialized
     * when they are written.
     */
    init {
        userViewsLive.addSource(rooms, RoomObserver())
        title.addSource(rooms, object : Observer<FMRoom> {
            override fun onChanged(room: FMRoom) {
                // Each room emission first detaches the sources added for the previous one, so
                // only the newest room drives the title. For a type other than GROUP or SINGLE,
                // the title keeps its last value.
                titleParticipantsSource?.let { title.removeSource(it) }
                titleUserSource?.let { title.removeSource(it) }
                titleUserSource = null
                if (room.type == FMRoomType.GROUP) {
                    title.postValue(room.title)
                } else if (room.type == FMRoomType.SINGLE) {
                    // For a SINGLE room the title is the other participant's display name. Each
                    // emission of this room stream replaces the previous participants source.
                    val participantsSource = room.getParticipants()
                    titleParticipantsSource = participantsSource
                    title.addSource(participantsSource, object : Observer<List<FMParticipant>> {
                        override fun onChanged(chatParticipants: List<FMParticipant>) {
                            // Takes the first participant not flagged isMe; in a room holding me
                            // and user X, X's display name becomes the title.
                            val others = chatParticipants.filter { chatParticipant -> !chatParticipant.isMe }
                            val first = others.firstOrNull()
                            // A new participant list replaces the user source attached for the
                            // previous list.
                            titleUserSource?.let { title.removeSource(it) }
                            titleUserSource = null
                            if (first != null) {
                                val userSource = getUser2(first.identifier)
                                titleUserSource = userSource
                                title.addSource(userSource, object : Observer<Resource<UserView>> {
                                    override fun onChanged(t: Resource<UserView>) {
                                        // Resources with null data are skipped, so the title stays
                                        // unchanged until the user loads; a null persona or
                                        // displayName posts null.
                                        t.data?.let {
                                            title.postValue(it.persona?.displayName)
                                            // Besides the title, records the other user's uuid and
                                            // invited number, storing a null number as an empty
                                            // string.
                                            userUuid = it.user.userUuid
                                            invitedNumber = it.user.invitedNumber ?: ""
                                        }
                                    }
                                })
                            } else {
                                // With no other participant, a fixed fallback title is posted.
                                title.postValue("A Latch User")
                            }
                        }
                    })
                }
            }
        })
        // The description follows each room emission directly, with no nested sources.
        description.addSource(rooms, object : Observer<FMRoom> {
            override fun onChanged(room: FMRoom) {
                description.postValue(room.description)
            }
        })
    }

    /**
     * Set by setRoom to the passed room object; every send method does nothing while it is null.
     */
    var currentRoom: FMRoom? = null;
    var userUuid: String = ""
    var invitedNumber: String = ""

    /**
     * Builds a TEXT message from body alone and sends it on the calling thread.
     */
    fun sendTextMessage(body: String) {
        Logger2.info("Sending text message")
        val message = FMMessageBuilder
            .Builder()
            .setMessageBody(body)
            .setMessageType(FMMessageType.TEXT)
            .build()
        currentRoom?.sendMessage(message)
    }

    fun sendFileMessage(uri: Uri, body: String, context: Context) {
        // A null path becomes "", which yields a File with an empty name and a length of 0.
        val mPath: String = uri.path ?: ""
        val mPath2: String = if (mPath.startsWith("file://")) mPath.replace("file://", "") else mPath
        val mFile = File(mPath2)

        val attachment = FMAttachmentBuilder
            .Builder()
            .setAttachmentType(FMAttachmentType.FILE.value)
            .setOriginalAttachment(mFile)
            .build()

        val attachments = mutableListOf<FMAttachmentBuilder>()
        attachments.add(attachment)

        val fileName = mFile.name
        val extension = getFileExtension(fileName)
        val fileSize = mFile.length()
        // The absolute path parses to a Uri with no scheme, so getMimeType takes its extension
        // branch rather than querying the ContentResolver.
        val fileUri = Uri.parse(mFile.absolutePath)
        val mimeType = getMimeType(context, fileUri)

        // Records name, extension, byte size and MIME type; an unknown MIME type is stored as an
        // empty string.
        val metadata = FMMessageFileMetaData().apply {
            this.fileName = fileName
            this.fileExtension = extension
            this.fileSize = fileSize
            this.mimeType = mimeType ?: "";
        }

        val message = FMMessageBuilder.Builder()
            .setMessageBody(body)
            .setAttachmentBuilders(attachments)
            .setMessageMetadata(JsonPrimitive(Gson().toJson(metadata)))
            .setMessageType(FMMessageType.ATTACHMENT)
            .build()

        Logger2.info("Sending file message")
        currentRoom?.sendMessage(message)
    }

    /**
     * For content Uris the ContentResolver reports the type. Otherwise the extension is cut from
     * the Uri string, lowercased and mapped through MimeTypeMap, which returns null for unknown
     * extensions.
     */
    private fun getMimeType(mContext: Context, uri: Uri): String? {
        var mimeType: String?
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr: ContentResolver = mContext.contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension
                    .lowercase(Locale.getDefault())
            )
        }
        return mimeType
    }

    // Returns the text after the first dot, or "" when there is none or it lies before a path separator
    private fun getFileExtension(fileName: String): String {
        if (fileName.isEmpty()) {
            return fileName;
        }

        val dot: Int = fileName.indexOf(".")
        val slashDot: Int = fileName.indexOf(File.separator)

        if (dot == -1) {
            return ""
        }
        // indexOf returns -1 when there is no separator, so any dot wins then: "a.tar.gz" gives
        // "tar.gz". For "a.b/c", dot is 1 and the separator is 3, so the result is "".
        if (slashDot < dot) {
            return fileName.substring(dot + 1);
        }
        return ""
    }

    /**
     * Rebuilds the group member lists on each room emission; it is the only path that fills
     * userViews and participantViews.
     */
    inner class RoomObserver : Observer<FMRoom> {
        private var participantsSource: LiveData<List<FMParticipant>>? = null
        private val userSources = mutableListOf<LiveData<Resource<UserView>>>()

        override fun onChanged(room: FMRoom) {
            // Only GROUP rooms reset and resubscribe; for other types, the lists and sources from
            // an earlier group emission stay in place.
            if (room.type == FMRoomType.GROUP) {
                participantViews.clear()
                userViews.clear()
                // Old participant and user sources are removed before the new participants source
                // is added, so updates from the previous room no longer reach userViewsLive.
                participantsSource?.let { userViewsLive.removeSource(it) }
                userSources.forEach { userViewsLive.removeSource(it) }
                userSources.clear()
                val source = room.getParticipants()
                participantsSource = source
                userViewsLive.addSource(source, ParticipantsObserver())
            }

        }

        /**
         * Each participant list drops all user sources and adds one per participant, each with its
         * own observer. The lists are not cleared here, so an entry for a participant who left
         * remains until the next group room emission.
         */
        inner class ParticipantsObserver : Observer<List<FMParticipant>> {
            override fun onChanged(chatParticipants: List<FMParticipant>) {
                participants.postValue(chatParticipants)
                userSources.forEach { userViewsLive.removeSource(it) }
                userSources.clear()
                for (participant in chatParticipants) {
                    val userSource = userRepo.getUser(participant.identifier)
                    userSources.add(userSource)
                    userViewsLive.addSource(
                        userSource,
                        ParticipantUserObserver(participant)
                    )
                }
            }


            inner class ParticipantUserObserver(private val participant: FMParticipant) :
                Observer<Resource<UserView>> {
                /**
                 * Resources without data are ignored. Each loaded user updates both lists,
                 * replacing any earlier entry for the same user or participant.
                 */
                override fun onChanged(u: Resource<UserView>) {
                    u.data?.let {
                        addUserView(it)
                        addParticipantView(ParticipantView(participant, it))
                    }
                }
            }
        }
    }

    /**
     * Link messages are CUSTOM messages whose metadata carries the url, the body text and the LINK
     * type, serialized the same way as file metadata.
     */
    fun sendLinkMessage(body: String, url: String) {
        Logger2.info("Sending link message")

        val metadata = FMMessageLinkMetaData().apply {
            this.url = url
            this.text = body
            this.type = CustomMessageType.LINK
        }

        val message = FMMessageBuilder.Builder()
            .setMessageBody(body)
            .setMessageMetadata(
                JsonPrimitive(
                    Gson().toJson(metadata)
                )
            )
            .setMessageType(FMMessageType.CUSTOM)
            .build()

        currentRoom?.sendMessage(message)
    }

    /**
     * Runs on the calling thread. The readBytes and writeTempThumbnail results are forced with !!,
     * so a missing file or a failed thumbnail throws NullPointerException and nothing is sent.
     */
    fun sendImageMessage(attachment: Attachment, context: Context) {

        val bytes = DateFormatter.readBytes(attachment.path)!!

        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        // The full image is decoded only to produce the thumbnail; the original file is attached
        // unchanged.
        val path = BitmapUtils.writeTempThumbnail(bmp, context)

        val mPath = File(attachment.path)

        val fmAttachmentBuilder =
            FMAttachmentBuilder.Builder()
                .setAttachmentType(FMAttachmentType.IMAGE.value)
                .setOriginalAttachment(mPath)
                .setThumbnailAttachment(path!!)
                .build()
        val attachments: MutableList<FMAttachmentBuilder> = ArrayList()
        attachments.add(fmAttachmentBuilder)
        val image = FMMessageBuilder.Builder()
            .setMessageBody(attachment.caption)
            .setAttachmentBuilders(attachments)
            .setMessageType(FMMessageType.ATTACHMENT)
            .build()
        Logger2.info("Sending image message")
        currentRoom?.sendMessage(image)
    }

    /**
     * Same flow as sendImageMessage, but the thumbnail is the video's MINI_KIND frame;
     * ThumbnailUtils returns null when no frame can be read.
     */
    fun sendVideoMessage(attachment: Attachment, context: Context) {
        var mPath = attachment.path
        mPath =
            if (mPath.startsWith("file://"))
                mPath.replace("file://", "")
            else mPath
        val bmThumbnail = ThumbnailUtils.createVideoThumbnail(mPath, MediaStore.Images.Thumbnails.MINI_KIND)
        val path = BitmapUtils.writeTempThumbnail(bmThumbnail, context)

        val mPathFile = File(mPath)

        val fmAttachmentBuilder =
            FMAttachmentBuilder.Builder()
                .setAttachmentType(FMAttachmentType.VIDEO.value)
                .setOriginalAttachment(mPathFile)
                .setThumbnailAttachment(path!!)
                .build()
        val attachments: MutableList<FMAttachmentBuilder> = ArrayList()
        attachments.add(fmAttachmentBuilder)
        val image = FMMessageBuilder.Builder()
            .setMessageBody(attachment.caption)
            .setAttachmentBuilders(attachments)
            .setMessageType(FMMessageType.ATTACHMENT)
            .build()
        Logger2.info("Sending video message")
        currentRoom?.sendMessage(image)
    }

    fun sendLocationMessage(lat: Double, lang: Double, body: String, context: Context) {
        // The map fetch and thumbnail writing run on the disk executor, while the send goes to the
        // network executor. currentRoom is read when that task runs, not when this method is
        // called.
        appExecutors.diskIO().execute {
            val mBitmap: Bitmap? = StaticMapLoader.Companion().fetchStaticMap(context, lat, lang)

            // A null map bitmap ends the call silently. Any exception while building the message
            // is logged, and nothing is sent.
            if (mBitmap != null) {
                try {
                    val bs = ByteArrayOutputStream()
                    // The bitmap is compressed to JPEG at quality 80 and decoded back, so the
                    // thumbnail carries JPEG compression.
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bs)
                    val byte = bs.toByteArray()
                    val path = BitmapUtils.writeTempThumbnail(
                        BitmapFactory.decodeByteArray(
                            byte,
                            0,
                            byte.size
                        ), context
                    )

                    // Only a thumbnail is attached, with no original file; the coordinates travel
                    // in the metadata.
                    val fmAttachmentBuilder = FMAttachmentBuilder.Builder()
                        .setAttachmentType(FMAttachmentType.IMAGE.value)
                        .setThumbnailAttachment(path!!)
                        .build()

                    val attachments: MutableList<FMAttachmentBuilder> = ArrayList()
                    attachments.add(fmAttachmentBuilder)

                    val metaData = FMMessageLocationMetaData().apply {
                        this.lat = lat
                        this.lng = lang
                    }

                    val image = FMMessageBuilder.Builder()
                        .setMessageBody(body)
                        .setAttachmentBuilders(attachments)
                        .setMessageMetadata(
                            JsonPrimitive(
                                Gson().toJson(
                                    metaData
                                )
                            )
                        )
                        .setMessageType(FMMessageType.LOCATION)
                        .build()
                    Logger2.info("Sending location message")

                    appExecutors.networkIO().execute {
                        currentRoom?.sendMessage(image)
                    }

                } catch (e: Exception) {
                    Logger2.error(e)
                }
            }
        }
    }

    /**
     * These getters query rooms.value on each read, so they return null until the first room
     * emission has been dispatched; each read calls the room again.
     */
    val customMessages: LiveData<List<FMMessage>>?
        get() = rooms.value?.getMessagesWithTypes(listOf(FMMessageType.CUSTOM))

    val locationMessages: LiveData<List<FMMessage>>?
        get() = rooms.value?.getMessagesWithTypes(listOf(FMMessageType.LOCATION))

    val fileMessages: LiveData<List<FMMessage>>?
        get() = rooms.value?.getMessagesWithAttachmentTypes(listOf(FMAttachmentType.FILE.value))


    val imageAndVideoMessages: LiveData<List<FMMessage>>?
        get() {
            return rooms.value?.getMessagesWithAttachmentTypes(
                listOf<String>(
                    FMAttachmentType.IMAGE.value,
                    FMAttachmentType.VIDEO.value
                )
            )
        }

    /**
     * Both update methods act on the latest live room rather than currentRoom, and return null
     * when no room value exists yet.
     */
    fun updateRoomDescription(description: String): LiveData<FMResult<Void?>>? {
        return rooms.value?.updateDescription(description)
    }

    fun updateRoomTitle(title: String): LiveData<FMResult<Void?>>? {
        return rooms.value?.updateTitle(title)
    }

    /**
     * Swaps the room stream: the previous source is removed, the room is fetched again by roomId
     * from FMRoomService, and null emissions are dropped. selectedRoom and currentRoom keep the
     * passed object itself.
     */
    fun setRoom(fmRoom: FMRoom) {
        roomLiveData?.let {
            rooms.removeSource(it)
        }
        roomLiveData = FMRoomService.shared.getRoom(fmRoom.roomId)
        rooms.addSource(roomLiveData!!, object : Observer<FMRoom> {
            override fun onChanged(t: FMRoom?) {
                if (t != null) {
                    rooms.postValue(t)
                }
            }
        })
        selectedRoom.postValue(fmRoom)
        currentRoom = fmRoom
    }

    /**
     * Replaces by userUuid: if users A and B are listed and A reloads, the list becomes B, A.
     */
    private fun addUserView(userView: UserView) {
        val old = userViews.firstOrNull { view -> view.user.userUuid == userView.user.userUuid }
        if (old != null) {
            userViews.remove(old)
        }
        userViews.add(userView)
        userViewsLive.postValue(userViews)
    }

    /**
     * Applies the same replace-and-append rule, keyed on participant identifier; this is the only
     * writer of participantViewsLive.
     */
    private fun addParticipantView(participantView: ParticipantView) {
        val model: ParticipantView? =
            participantViews.firstOrNull { view -> view.participant.identifier == participantView.participant.identifier }
        model?.let { participantViews.remove(it) }
        participantViews.add(participantView)
        participantViewsLive.postValue(participantViews)

    }

    /**
     * Exposes the private mediators. roomLive is typed MutableLiveData, so callers can set a room
     * value directly, and it flows on into title, description and the member lists.
     */
    val roomLive: MutableLiveData<FMRoom>
        get() = rooms

    val selectedRoomLive: MediatorLiveData<FMRoom>
        get() = selectedRoom

    val titleLive: MediatorLiveData<String>
        get() = title

    val description2: MediatorLiveData<String>
        get() = description

    val userViewsLive2: MediatorLiveData<List<UserView>>
        get() = userViewsLive

    val participantViewsLive2: MediatorLiveData<List<ParticipantView>>
        get() = participantViewsLive

    /**
     * Filters the last posted participant views by display name, ignoring case. Entries with no
     * persona or displayName never match, an empty searchText matches every other entry, and null
     * is returned before any view is posted.
     */
    fun searchParticipants(searchText: String): List<ParticipantView>? {
        val chatParticipants = participantViewsLive.value
        if (chatParticipants != null) {
            val filtered = chatParticipants.filter { details ->
                details.userView.persona?.displayName
                    ?.contains(searchText, true) == true
            }
            return filtered
        }
        return null
    }

    /**
     * Thin wrapper over userRepo.getUser, used by the title chain.
     */
    private fun getUser2(uuid: String): LiveData<Resource<UserView>> {
        return userRepo.getUser(uuid);
    }

    class ParticipantView(
        val participant: FMParticipant,
        val userView: UserView
    ) {

        /**
         * Two views are equal when both participant and userView are equal. hashCode combines the
         * same two fields, as the participant hash times 31 plus the userView hash, so equal views
         * hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ParticipantView) return false

            val DETAILS = other
            return participant == DETAILS.participant && userView == DETAILS.userView
        }

        override fun hashCode(): Int =
            participant.hashCode() * 31 + userView.hashCode()

        override fun toString(): String =
            "ParticipantView(participant=$participant, userView=$userView)"
    }
}
