/*
 * Feeds a RecyclerView with a chat room's items, choosing one of many bubble layouts per message,
 * and also runs one shared audio player for voice bubbles. updateMessages replaces the item list,
 * with a plain range insert into an empty list and DiffUtil otherwise. getItemViewType derives a
 * bubble kind from each FMMessage through getBubbleType and combines it with the sender type into
 * a view-type id. onCreateViewHolder turns that id into a holder and binding. Audio state (player,
 * playingId, playingHolder, pos) lives here and is exposed through getters and setters, while a
 * Handler bound to this adapter posts itself a progress tick every 100 ms during playback.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.google.gson.Gson
import com.l4b.app.repository.constant.CustomMessageType
import com.l4b.app.repository.constant.FMAttachmentType
import com.l4b.app.repository.models.FMMessageCustomTypeMetaData
import com.latch.app.R

/**
 * context is used by MediaPlayer.create and passed to every holder; fmRoom supplies the group flag
 * (type == GROUP) and is also given to system-message holders; viewLifecycleOwner goes to every
 * holder.
 */
class ChatMessageAdapter(
    private val context: Context,
    private val fmRoom: FMRoom,
    val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<MessageViewHolder>(), Handler.Callback {
    /**
     * Typed as Any so non-message rows can sit in the list; only FMMessage entries are bound, and
     * any other entry gets view type 0 and an unbound received-text holder.
     */
    private val items: MutableList<Any> = ArrayList()
    /**
     * The what code of the Handler messages that refresh the seek bar; handleMessage reacts only
     * to this value, and resetHolder and refreshPlaybackUi remove pending ticks by it.
     */
    val progressWhat = 1845
    /**
     * One player shared by every audio bubble; null before playAudio succeeds and again after
     * stopPlayback releases it.
     */
    internal var player: MediaPlayer? = null
    internal var playingId: String? = null
    /**
     * The holder whose seek bar, time label and icon follow the player; handleMessage and
     * refreshPlaybackUi write into it, and stopPlayback does not clear it.
     */
    internal var playingHolder: AudioAttachmentViewHolder? = null
    /**
     * Built with this adapter as its callback, so every message it delivers reaches handleMessage
     * on the Looper of the thread that constructs the adapter.
     */
    internal var handler: Handler = Handler(/* callback = */ this)
    /**
     * Adapter position of the playing row, -1 when none; stopPlayback resets it, and
     * onViewRecycled compares it with the recycled holder's position.
     */
    private var pos = -1
    /**
     * onBindViewHolder passes true as the highlight flag when a message's id is in this list; it
     * starts empty.
     */
    private val highlightedIds: MutableList<String> = ArrayList()
    /**
     * Returns the backing list itself, so edits made through it are not followed by any notify
     * call.
     */
    fun getItems() = items
    fun setPosition(position: Int) {
        pos = position
    }

    /**
     * The previous player reference is overwritten here, so current playback should be stopped
     * first. MediaPlayer.create returns null when the uri cannot be prepared, and playback is
     * then skipped. On completion, stopPlayback resets the holder and releases this player.
     */
    fun playAudio(uri: Uri) {
        player = MediaPlayer.create(context, uri)
        if (player == null) return
        player!!.setOnCompletionListener { stopPlayback() }
        player!!.start()
    }

    /**
     * Only the row at pos is handled. resetHolder removes pending progress ticks because the
     * holder is the playing one, and dropping playingHolder keeps a reused view from showing
     * progress, while the player itself keeps playing.
     */
    override fun onViewRecycled(holder: MessageViewHolder) {
        super.onViewRecycled(holder)
        // the recycled holder is the one currently playing audio
        if (pos == holder.adapterPosition) {
            if (playingHolder != null) {
                resetHolder(playingHolder!!)
                playingHolder = null
            }
        }
    }

    /**
     * Entries that are not FMMessage are not bound, so their holder keeps the layout as inflated
     * or as last bound.
     */
    override fun onBindViewHolder(viewHolder: MessageViewHolder, position: Int) {
        val currentItem = items[position]
        if (currentItem is FMMessage) {
            viewHolder.bind(currentItem, highlightedIds.contains(currentItem.messageId))
        }
    }

    /**
     * With an empty list the items are copied and announced as one inserted range, e.g. 20
     * messages give notifyItemRangeInserted(0, 20). Otherwise the diff is computed against the old
     * items before they are replaced, then dispatched.
     */
    fun updateMessages(newMessages: List<Any>) {
        if (items.isEmpty()) {
            items.addAll(newMessages)
            notifyItemRangeInserted(0, newMessages.size)
        } else {
            // calculateDiff runs synchronously and reads items while it still holds the old list,
            // which is why clear and addAll come only after it returns.
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = items[oldItemPosition]
                    val new = newMessages[newItemPosition]
                    if (old is FMMessage && new is FMMessage) {
                        return areFMMessagesTheSame(old, new)
                    }
                    // A pair where either side is not an FMMessage counts as the same item, and
                    // below as unchanged content, so only message-to-message pairs are compared by
                    // id and contents.
                    return true
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = items[oldItemPosition]
                    val new = newMessages[newItemPosition]
                    if (old is FMMessage && new is FMMessage) {
                        return areFMMessagesContentTheSame(old, new)
                    }
                    return true
                }

                override fun getOldListSize(): Int {
                    return items.size
                }

                override fun getNewListSize(): Int {
                    return newMessages.size
                }
            })
            // The swap must come before dispatchUpdatesTo, because the notify calls make
            // RecyclerView read items and getItemCount at their new positions.
            items.clear()
            items.addAll(newMessages)
            diff.dispatchUpdatesTo(this)
        }
    }

    fun setPlayingId(playingId: String?) {
        this.playingId = playingId
    }

    fun setPlayingHolder(playingHolder: AudioAttachmentViewHolder?) {
        this.playingHolder = playingHolder
    }

    /**
     * Progress ticks are removed only when this holder is the playing one, so resetting any other
     * holder leaves the ticker running. The time label shows the duration of the shared player,
     * whichever clip it holds; with no player the label is left unchanged.
     */
    fun resetHolder(holder: AudioAttachmentViewHolder) {
        if (holder === playingHolder) {
            handler.removeMessages(progressWhat)
        }
        holder.durationSeekBar.isEnabled = false
        holder.durationSeekBar.progress = 0
        if (player != null) {
            holder.audioTime.text = DateFormatter.getAudioDurationAsString(player!!.duration)
        }
        holder.downloadIcon.setImageResource(R.drawable.play_post)
    }

    fun getPlayer(): MediaPlayer? = player

    fun getPlayingId(): String? = playingId

    fun getPlayingHolder(): AudioAttachmentViewHolder? = playingHolder

    fun getPosition(): Int = pos

    fun getHandler(): Handler = handler

    /**
     * Its one constant's value 0 is the view type getItemViewType returns for non-message items.
     */
    enum class ContentLimit2(val value: Int) {
        CONTENT_VIEW_CONTENT_LIMIT(0);
    }

    /**
     * Two-level choice, sender first and bubble kind second. Example: a SELF message whose first
     * attachment is AUDIO gives chat_item_type_audio_send, the same from OTHER gives
     * chat_item_type_audio_receive, and a SYSTEM kind maps to chat_item_type_system for both
     * directions.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is FMMessage) {
            // Evaluated before the sender check, so a CUSTOM message's metadata is parsed with
            // Gson on every call, whatever the sender.
            val bubbleType = getBubbleType(item)
            return when (item.senderType) {
                FMMessageSenderType.SELF -> {
                    when (bubbleType) {
                        AttachmentKind.IMAGE -> {
                            R.id.chat_item_type_image_send
                        }
                        AttachmentKind.AUDIO -> {
                            R.id.chat_item_type_audio_send
                        }
                        AttachmentKind.VIDEO -> {
                            R.id.chat_item_type_video_send
                        }
                        AttachmentKind.CONTACT -> {
                            R.id.chat_item_type_contact_send
                        }
                        AttachmentKind.FILE -> {
                            R.id.chat_item_type_file_send
                        }
                        AttachmentKind.CHANNEL_SHARE -> {
                            R.id.chat_item_type_channel_share_send
                        }
                        AttachmentKind.CONTENT_SHARE -> {
                            R.id.chat_item_type_channel_content_send
                        }
                        AttachmentKind.LOCATION -> {
                            R.id.chat_item_type_location_send
                        }
                        AttachmentKind.PANIC -> {
                            R.id.chat_item_type_sos_send
                        }
                        AttachmentKind.GOOGLE_PLACE -> {
                            R.id.chat_item_type_places_send
                        }
                        AttachmentKind.SHADOW -> { //tag me
                            R.id.chat_item_type_tag_send
                        }
                        AttachmentKind.SYSTEM -> {
                            R.id.chat_item_type_system
                        }
                        AttachmentKind.LINK -> {
                            R.id.chat_item_type_link_send
                        }
                        else -> {
                            // Every kind without its own case, TEXT among them, falls back to the
                            // sent text bubble.
                            R.id.chat_item_type_text_send
                        }
                    }
                }
                FMMessageSenderType.OTHER -> {
                    when (bubbleType) {
                        AttachmentKind.IMAGE -> {
                            R.id.chat_item_type_image_receive
                        }
                        AttachmentKind.AUDIO -> {
                            R.id.chat_item_type_audio_receive
                        }
                        AttachmentKind.VIDEO -> {
                            R.id.chat_item_type_video_receive
                        }
                        AttachmentKind.CONTACT -> {
                            R.id.chat_item_type_contact_receive
                        }
                        AttachmentKind.FILE -> {
                            R.id.chat_item_type_file_receive
                        }
                        AttachmentKind.CHANNEL_SHARE -> {
                            R.id.chat_item_type_channel_share_receive
                        }
                        AttachmentKind.CONTENT_SHARE -> {
                            R.id.chat_item_type_channel_content_receive
                        }
                        AttachmentKind.LOCATION -> {
                            R.id.chat_item_type_location_receive
                        }
                        AttachmentKind.PANIC -> {
                            R.id.chat_item_type_sos_receive
                        }
                        AttachmentKind.GOOGLE_PLACE -> {
                            R.id.chat_item_type_places_receive
                        }
                        AttachmentKind.SHADOW -> { //tag me
                            R.id.chat_item_type_tag_receive
                        }
                        AttachmentKind.SYSTEM -> {
                            R.id.chat_item_type_system
                        }
                        AttachmentKind.LINK -> {
                            R.id.chat_item_type_link_receive
                        }
                        else -> {
                            R.id.chat_item_type_text_receive
                        }
                    }
                }
                FMMessageSenderType.SYSTEM -> {
                    R.id.chat_item_type_system
                }
                else -> {
                    // Any sender type other than SELF, OTHER or SYSTEM is drawn as a received text
                    // bubble.
                    R.id.chat_item_type_text_receive
                }
            }
        }
        // Non-message items get view type 0, which onCreateViewHolder handles in its else branch.
        return ContentLimit2.CONTENT_VIEW_CONTENT_LIMIT.value
    }

    /**
     * Each view type picks a layout and a holder class, and several share one: images and videos
     * both use ChatAttachmentViewHolder on the image layouts, location reuses those image layouts
     * with LocationMessageViewHolder, and unmatched types, including 0, become a received text
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.id.chat_item_type_system -> {
                // System holders get the room itself in addition to the group flag.
                RoomSystemMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<RoomSystemMessageBinding>(inflater, R.layout.chat_item_system, parent, false), fmRoom, viewLifecycleOwner)
            }
            R.id.chat_item_type_text_receive -> {
                TextMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.chat_item_text_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_text_send -> {
                TextMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.chat_item_text_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_image_receive -> {
                ChatAttachmentViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ChatAttachmentBindingAlt>(inflater, R.layout.chat_item_image_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_image_send -> {
                ChatAttachmentViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ChatAttachmentBinding>(inflater, R.layout.chat_item_image_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_deleting -> {
                TextMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.chat_item_deleting, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_location_send -> {
                LocationMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ChatAttachmentBinding>(inflater, R.layout.chat_item_image_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_location_receive -> {
                LocationMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ChatAttachmentBindingAlt>(inflater, R.layout.chat_item_image_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_video_receive -> {
                ChatAttachmentViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ChatAttachmentBindingAlt>(inflater, R.layout.chat_item_image_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_video_send -> {
                ChatAttachmentViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ChatAttachmentBinding>(inflater, R.layout.chat_item_image_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_audio_send -> {
                // Only audio holders receive this adapter, which gives them access to the player,
                // playingHolder and the handler.
                AudioAttachmentViewHolder(context, this, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ItemAudioRightBinding>(inflater, R.layout.chat_item_audio_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_audio_receive -> {
                AudioAttachmentViewHolder(context, this, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ItemAudioLeftBinding>(inflater, R.layout.chat_item_audio_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_contact_receive -> {
                AttachmentMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ContactAttachmentAltBinding>(inflater, R.layout.chat_item_contact_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_contact_send -> {
                AttachmentMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ContactAttachmentBinding>(inflater, R.layout.chat_item_contact_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_channel_share_receive -> {
                ChannelMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<BaseChatItemBinding>(inflater, R.layout.chat_item_channel_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_channel_share_send -> {
                ChannelMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<BaseChatItemBinding>(inflater, R.layout.chat_item_channel_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_channel_content_receive -> {
                MessageCardViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ProgressCardBinding>(inflater, R.layout.chat_item_channel_content_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_channel_content_send -> {
                MessageCardViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<CardBinding>(inflater, R.layout.chat_item_channel_content_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_file_receive -> {
                FileMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ItemFileMessageTemplateBinding>(inflater, R.layout.chat_item_file_receive, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_file_send -> {
                FileMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ItemFileMessageBinding>(inflater, R.layout.chat_item_file_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_link_send -> {
                LinkMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ItemBinding>(inflater, R.layout.chat_item_link_send, parent, false), viewLifecycleOwner)
            }
            R.id.chat_item_type_link_receive -> {
                LinkMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ItemBinding>(inflater, R.layout.chat_item_link_receive, parent, false), viewLifecycleOwner)
            }
            else -> {
                TextMessageViewHolder(context, fmRoom.type == FMRoomType.GROUP, DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.chat_item_text_receive, parent, false), viewLifecycleOwner)
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Order matters: resetHolder reads player.duration for the time label and removes pending
     * ticks, so it runs before release. Requires a non-null player; afterwards player, playingId
     * and pos are back to null, null and -1.
     */
    fun stopPlayback() {
        if (playingHolder != null) {
            resetHolder(playingHolder!!)
        }
        player!!.release()
        player = null
        playingId = null
        pos = -1
    }

    /**
     * Each tick copies the player's position in milliseconds to the seek bar and time label, then
     * queues the next tick 100 ms later, so updates repeat until removeMessages(progressWhat) is
     * called. Example: at 12300 ms the progress becomes 12300 against a max set to the clip's
     * duration. Other what values return false, leaving them to the Handler's own handling.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg!!.what == progressWhat) {
            if (playingHolder != null) {
                playingHolder!!.durationSeekBar.progress = player!!.currentPosition
            }
            // The next tick is queued even when no holder is attached, so the loop keeps reading
            // the player until its messages are removed.
            handler.sendEmptyMessageDelayed(progressWhat, 100)
            if (playingHolder != null) {
                playingHolder!!.audioTime.text =
                    DateFormatter.getAudioDurationAsString(player!!.currentPosition)
            }
            return true
        }
        return false
    }

    /**
     * Syncs playingHolder with the player: max is the duration and progress the current position,
     * both in milliseconds, so the bar spans the whole clip. Requires both player and
     * playingHolder to be non-null.
     */
    fun refreshPlaybackUi() {
        playingHolder!!.durationSeekBar.max = player!!.duration
        playingHolder!!.durationSeekBar.progress = player!!.currentPosition
        playingHolder!!.durationSeekBar.isEnabled = true
        if (playingHolder != null) {
            playingHolder!!.audioTime.text =
                DateFormatter.getAudioDurationAsString(player!!.currentPosition)
        }
        // While playing, one tick is queued 100 ms ahead and the icon shows pause; otherwise
        // pending ticks are removed and the play icon returns.
        if (player!!.isPlaying) {
            handler.sendEmptyMessageDelayed(progressWhat, 100)
            playingHolder!!.downloadIcon.setImageResource(R.drawable.pause_post)
        } else {
            handler.removeMessages(progressWhat)
            playingHolder!!.downloadIcon.setImageResource(R.drawable.play_post)
        }
    }

    /**
     * A row's identity is its message id alone, so an edited message keeps its position and is
     * only rebound.
     */
    private fun areFMMessagesTheSame(old: FMMessage, new: FMMessage): Boolean {
        return old.messageId == new.messageId
    }

    /**
     * Content counts as changed when body, attachments, state, or the first attachment's data or
     * thumbnail differs; any such difference makes DiffUtil report a change and the row is
     * rebound.
     */
    private fun areFMMessagesContentTheSame(old: FMMessage, new: FMMessage): Boolean {
        return old.messageId == new.messageId &&
            old.body == new.body &&
            old.attachments == new.attachments &&
            old.attachments?.firstOrNull()?.data() == new.attachments?.firstOrNull()?.data() &&
            old.attachments?.firstOrNull()?.thumbnailImage() == new.attachments?.firstOrNull()?.thumbnailImage() &&
            old.state == new.state
    }

    /**
     * ATTACHMENT messages are classified by their first attachment only, e.g. [AUDIO, IMAGE] gives
     * AUDIO, and unknown attachment type values give TEXT. An ATTACHMENT with null or empty
     * attachments falls through to the later branches and ends as TEXT.
     */
    fun getBubbleType(fmMessage: FMMessage): AttachmentKind {
        return when {
            fmMessage.type == FMMessageType.ATTACHMENT && fmMessage.attachments?.isNotEmpty() == true -> {
                // This return leaves the function directly, skipping the outer when.
                return when (fmMessage.attachments!!.first().attachmentType) {
                    FMAttachmentType.IMAGE.value -> AttachmentKind.IMAGE
                    FMAttachmentType.VIDEO.value -> AttachmentKind.VIDEO
                    FMAttachmentType.FILE.value -> AttachmentKind.FILE
                    FMAttachmentType.LOCATION.value -> AttachmentKind.LOCATION
                    FMAttachmentType.AUDIO.value -> AttachmentKind.AUDIO
                    FMAttachmentType.CONTACT.value -> AttachmentKind.CONTACT
                    else -> AttachmentKind.TEXT
                }
            }
            fmMessage.type == FMMessageType.CUSTOM -> {
                // Null metadata text makes fromJson return null, and a default-constructed
                // metadata object is used instead, whose type then decides the kind; malformed
                // JSON makes fromJson throw.
                val metaData = Gson().fromJson<FMMessageCustomTypeMetaData>(
                    fmMessage.metadata?.asString,
                    FMMessageCustomTypeMetaData::class.java
                ) ?: FMMessageCustomTypeMetaData()
                // Has no else, so it names every CustomMessageType constant; LINK, CHANNEL and
                // CONTENT map to their own bubbles and UNKNOWN to plain text.
                when (metaData.type) {
                    CustomMessageType.LINK -> {
                        AttachmentKind.LINK
                    }
                    CustomMessageType.DELETED -> {
                        TODO()
                    }
                    CustomMessageType.UNKNOWN -> {
                        AttachmentKind.TEXT
                    }
                    CustomMessageType.CHANNEL -> {
                        AttachmentKind.CHANNEL_SHARE
                    }
                    CustomMessageType.CONTENT -> {
                        AttachmentKind.CONTENT_SHARE
                    }
                    CustomMessageType.SYSTEM -> {
                        TODO()
                    }
                    CustomMessageType.SOS -> {
                        TODO()
                    }
                    CustomMessageType.TAG_ME -> {
                        TODO()
                    }
                }
            }
            // LOCATION messages share the location bubble with location attachments.
            fmMessage.type == FMMessageType.LOCATION -> AttachmentKind.LOCATION
            else -> AttachmentKind.TEXT
        }
    }
}
