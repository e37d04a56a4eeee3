/*
 * Binds one chat message to a RecyclerView row. It colours the bubble by sender and expiry, loads
 * the sender's avatar and name for other senders, and shows the time, send state, transfer
 * progress and retry or download controls. bind stores the message, which the click handlers,
 * updateStatusIcon, updateRetryState and updateTimeText all read, the last three with !!, so bind
 * must run before them. Each bind registers one user LiveData observer and detaches the previous
 * one through removeUserObserver. When progress reaches 100, control goes to updateStatusIcon,
 * which hands the FAILED state to updateRetryState.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.l4b.app.contacts.ContactDetailActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import com.timqi.sectorprogressview.ColorfulRingProgressView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * Subclasses share this colouring and status logic, and bind is open so they can add their own
 * content after calling it.
 */
abstract class MessageViewHolder(val context: Context,
                        private val showSenderName: Boolean,
                        itemView: View,
                        val viewLifecycleOwner: LifecycleOwner) :
        RecyclerView.ViewHolder(itemView),
        KoinComponent {

    val itemContext = context
    val userRepo by inject<UserRepository>()

    /**
     * Null until the first bind. The row click handlers skip their callbacks while it is null, but
     * the status, retry and time methods assert it is non-null.
     */
    private var message: FMMessage? = null
    /**
     * Set on the first sub-100 update and cleared when an update reaches 100, so the ring's start
     * call runs once per transfer. A rebind does not clear it.
     */
    private var progressStarted = false
    /**
     * Holds a closure that detaches the observer added by the last bind. Without it, a recycled
     * row would keep drawing an earlier sender's avatar and name.
     */
    private var removeUserObserver: (() -> Unit)? = null


    protected val parentLayout = itemView.findViewById<LinearLayout>(R.id.lyt_parent_layout)
    protected val timeText = itemView.findViewById<TextView>(R.id.tv_time)
    protected val userNameText: TextView? = itemView.findViewById(R.id.tv_user_name)
    protected val statusIcon = itemView.findViewById<ImageView>(R.id.iv_message_status)
    protected val statusLayout = itemView.findViewById<RelativeLayout>(R.id.ryt_message_status)
    val downloadIcon = itemView.findViewById<ImageView>(R.id.iv_download_icon)
    private val colorSettings by KoinJavaComponent.inject(ThemeColorPalette::class.java)

    /**
     * Called only by the download icon that updateRetryState wires up for failed messages from
     * other senders.
     */
    protected var downloadListener: ClickListener<FMMessage>? = null

    protected val avatarOptions: RequestOptions
    /**
     * Ten colours indexed by UserView.position in setUserNameColour. A position outside 0..9
     * throws there, the exception is logged, and the name text is left unchanged.
     */
    private val avatarColors = arrayOf(
            "#1E88E5", "#039BE5", "#00ACC1", "#00897B", "#43A047", "#7CB342", "#C0CA33", "#FDD835", "#FFB300", "#78909C"
    )
    /**
     * Looked up again in updateRetryState and updateStatusIcon before each use.
     */
    var retryLayout: LinearLayout? = itemView.findViewById(R.id.lyt_retry)

    var userClickListener: ClickListener<String>? = null
    var clickListener: FollowerTwoArgCallback<FMMessage, Int>? = null
    var longClickListener: FollowerTwoArgCallback<FMMessage, Int>? = null

    val avatarView = itemView.findViewById<ImageView>(R.id.iv_avatar)
    val messageText = itemView.findViewById<TextView>(R.id.tv_message)
    val progressRing: ColorfulRingProgressView? = itemView.findViewById(R.id.progress_bar)
    val progressParent = itemView.findViewById<ConstraintLayout>(R.id.progress_bar_parent)
    val percentageText: TextView? = itemView.findViewById(R.id.tv_percentage)


    /**
     * Builds the circular avatar options once per holder and wires row clicks to whichever message
     * is bound when the click happens.
     */
    init {
        val transformations = MultiTransformation<Bitmap>(CircleCrop())
        avatarOptions = RequestOptions().placeholder(R.drawable.user_placeholder).transform(transformations)
        itemView.setOnClickListener {
            // layoutPosition is read at click time, so it reflects the row's current place in the
            // list.
            message?.let { msg -> clickListener?.onCallback(msg, layoutPosition) }
        }
        itemView.setOnLongClickListener {
            message?.let { msg -> longClickListener?.onCallback(msg, layoutPosition) }
            // Returning true marks the long press as consumed, so no ordinary click follows it.
            true
        }
    }

    /**
     * The previous user observer is removed first, so only the newly bound sender can update the
     * avatar. isActive picks the selected overlay or a transparent background.
     */
    open fun bind(fmMessage: FMMessage, isActive: Boolean) {
        message = fmMessage
        removeUserObserver?.invoke()
        removeUserObserver = null

        val bgColor = if (isActive) R.color.selected_overlay_chat else R.color.transparent
        itemView.setBackgroundColor(ContextCompat.getColor(itemContext, bgColor))

        // System messages stop here, after the background, and get no bubble colours, time or
        // status.
        if (this is RoomSystemMessageViewHolder) {
            return
        }

        if (fmMessage.senderType == FMMessageSenderType.SELF) {
            // A validFor of zero or less uses the theme's outgoing colours. A positive validFor
            // gives a black bubble with red time and white text.
            if (fmMessage.validFor <= 0) {
                parentLayout?.background?.setColorFilter(Color.parseColor(colorSettings.getMessageOutgoingColor()), PorterDuff.Mode.SRC_ATOP)
                timeText?.setTextColor(Color.parseColor(colorSettings.getPrimaryTextColor()))
                messageText?.setTextColor(Color.parseColor(colorSettings.getPrimaryTextColor()))

            } else {
                parentLayout?.background?.setColorFilter(ContextCompat.getColor(itemContext, R.color.black), PorterDuff.Mode.SRC_ATOP)
                timeText?.setTextColor(Color.RED)
                messageText?.setTextColor(Color.WHITE)
            }
        } else {
            // Only other senders get an avatar and name. The callback runs each time the user
            // LiveData emits while viewLifecycleOwner is active, until the holder is bound again.
            observeUser(userRepo.getUser(fmMessage.senderId), Observer {
                // Emissions with no user data, or rows without an avatar view, change nothing.
                if (it.data != null && avatarView != null) {

                    // Takes the first ICON attachment from the persona, or null if there is none.
                    var avatarImage =
                            it
                                    .data
                                    ?.persona
                                    ?.attachments
                                    ?.filter { it.category == AttachmentCategory.ICON }
                                    ?.firstOrNull()
                    // Tapping the avatar opens the contact screen for this user's uuid, with a
                    // non-null assertion on the user.
                    avatarView?.setOnClickListener { _ -> openContactDetail(it.data?.user!!.userUuid) }
                    Glide.with(itemContext).load(avatarImage).apply(avatarOptions).into(avatarView)
                    if (showSenderName) {
                        setUserNameColour(fmMessage, it.data)
                    }
                }
            })
            // Incoming messages get the same expiry rule as outgoing ones, but with the incoming
            // theme colour.
            if (fmMessage.validFor <= 0) {
                parentLayout?.background?.setColorFilter(Color.parseColor(colorSettings.getMessageIncomingColor()), PorterDuff.Mode.SRC_ATOP)
                timeText?.setTextColor(Color.parseColor(colorSettings.getPrimaryTextColor()))
                messageText?.setTextColor(Color.parseColor(colorSettings.getPrimaryTextColor()))
            } else {
                parentLayout?.background?.setColorFilter(ContextCompat.getColor(itemContext, R.color.black), PorterDuff.Mode.SRC_ATOP)
                timeText?.setTextColor(Color.RED)
                messageText?.setTextColor(Color.WHITE)
            }
        }

        // Both calls read the message stored at the start of bind.
        updateTimeText()
        updateStatusIcon()
    }

    protected fun openContactDetail(userUuid: String) {
        itemContext.startActivity(ContactDetailActivity.createIntent(itemContext, userUuid))
    }

    /**
     * Ties the observer to viewLifecycleOwner and replaces any stored remover with one for this
     * pair.
     */
    private fun <T> observeUser(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(viewLifecycleOwner, observer)
        removeUserObserver = { liveData.removeObserver(observer) }
    }




    /**
     * Location, card and channel holders return unchanged. Others hide the progress views, then
     * show retry for the user's own message or a download icon for other senders.
     */
    protected fun updateRetryState() {
        if (this is LocationMessageViewHolder ||
                this is MessageCardViewHolder ||
                this is ChannelMessageViewHolder
        ) {
            return
        }

        retryLayout = itemView.findViewById(R.id.lyt_retry)
        progressParent?.visibility = View.GONE
        progressRing?.visibility = View.GONE
        percentageText?.visibility = View.GONE
        // A self message without a retry layout gets no retry controls at all.
        if (message?.senderType == FMMessageSenderType.SELF) {
            if (retryLayout != null) {
                retryLayout!!.visibility = View.VISIBLE
                statusIcon?.setImageResource(R.drawable.chat_send_state_1)
                timeText?.setText(R.string.message_status_failed_self)

                retryLayout!!.setOnClickListener {
                    // The click reads message when tapped, so a rebind before the tap retries the
                    // newly bound message.
                    message!!.retryFailedMessage()
                    retryLayout!!.visibility = View.GONE
                }
            }
        } else {
            downloadIcon?.visibility = View.VISIBLE
            timeText?.setText(R.string.message_status_failed_other)
            downloadIcon?.apply {
                setImageResource(R.drawable.download_post)
                setOnClickListener {
                    // Passes whatever message is bound when the tap happens.
                    downloadListener?.onClick(message!!)
                }

            }
        }
    }


    /**
     * For 40: hides the download icon, starts the indeterminate animation once per transfer, shows
     * "40%" and sets the ring to 40. For 100 or more: stops the animation, clears the flag, hides
     * the progress parent and restores the status icon.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgressPercentage(percentage: Int) {
        Logger2.debug("updateProgressPercentage : " + percentage)

        // Rows without a ring ignore progress updates entirely.
        progressRing?.let {
            if (percentage < 100) {
                downloadIcon?.visibility = View.GONE
                if (!progressStarted) {
                    it.animateIndeterminate()
                    progressStarted = true
                }
                progressParent?.visibility = View.VISIBLE
                it.visibility = View.VISIBLE
                percentageText?.apply {
                    visibility = View.VISIBLE
                    text = "$percentage%" // Update TextView with percentage
                }
                it.setPercent(percentage.toFloat()) // Update progress
            } else {
                it.stopAnimateIndeterminate()
                progressStarted = false
                progressParent?.visibility = View.GONE
                updateStatusIcon()
            }
        }

    }


    /**
     * Resets the shared status visuals to defaults (white tint, grey badge, retry hidden, download
     * icon hidden), then chooses the icon and description from the message state.
     */
    protected fun updateStatusIcon() {
        statusIcon?.setColorFilter(Color.argb(255, 255, 255, 255))
        // The view tag records the state the icon was drawn for.
        statusIcon?.setTag(message!!.state)

        retryLayout = itemView.findViewById(R.id.lyt_retry)
        retryLayout?.visibility = View.GONE
        // The audio row's icon is its play button, which AudioAttachmentViewHolder keeps.
        if (this !is AudioAttachmentViewHolder) downloadIcon?.visibility = View.GONE
        statusLayout?.background = itemContext.resources.getDrawable(R.drawable.message_status_gray)
        when (message!!.state) {
            FMMessageState.SENDING -> {
                statusIcon?.setImageResource(R.drawable.chat_send_state_1)
                statusIcon?.contentDescription = itemContext.getString(R.string.content_description_sending)
            }
            FMMessageState.SENT -> {
                statusIcon?.setImageResource(R.drawable.small_check_white)
                statusIcon?.contentDescription = itemContext.getString(R.string.content_description_sent)
            }
            // Only the user's own failed messages get the failed icon and retry row. For other
            // senders this shows the download icon and failure text.
            FMMessageState.FAILED -> {
                updateRetryState()
            }

            else -> {
                // Any other state uses the sending icon with the "failed" content description.
                statusIcon?.setImageResource(R.drawable.chat_send_state_1)
                statusIcon?.contentDescription = itemContext.getString(R.string.content_description_failed)
            }


        }
    }

    /**
     * Today's messages show only the relative date. Older ones append a short date and time after
     * a space.
     */
    protected fun updateTimeText() {
        val dateText: String
        if (DateHelper.isDateToday(message!!.insertedAt)) {
            dateText = DateHelper.formatRelativeDate(itemContext, message!!.insertedAt)
        } else {
            val datePart = DateHelper.formatRelativeDate(itemContext, message!!.insertedAt)
            val timePart = DateHelper.formatDateTimeShort(itemContext, message!!.insertedAt)
            dateText = datePart + " " + timePart
        }
        timeText?.text = dateText
    }

    /**
     * Starts from the placeholder title with no click action. A user without a persona display
     * name is shown by invitedNumber, and tapping the name passes that text to userClickListener.
     * Any exception is logged and swallowed.
     */
    protected fun setUserNameColour(message: FMMessage, userViewRes: UserView?) {
        try {
            var userName: String?
            userNameText?.visibility = View.VISIBLE
            userName = itemContext.getString(R.string.chat_placeholder_title)
            userNameText?.setOnClickListener(null)
            if (userViewRes != null) {
                // A null persona throws here, and the catch below leaves the previous name text in
                // place.
                if (userViewRes.persona!!.displayName == null) {
                    userName = userViewRes.user.invitedNumber ?: itemContext.getString(R.string.chat_placeholder_title)
                    val nameToSend = userName
                    userNameText?.setOnClickListener { userClickListener!!.onClick(nameToSend) }
                } else {
                    userName = userViewRes.persona!!.displayName ?: itemContext.getString(R.string.chat_placeholder_title)
                }
                userNameText?.setTextColor(Color.parseColor(avatarColors[userViewRes.position]))

            }
            userNameText?.text = userName
        } catch (ex: Exception) {
            Logger2.error("There was an error in method setUserNameColour: %s", ex.message)
        }

    }
}
