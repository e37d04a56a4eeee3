/*
 * Binds one channel feed entry that carries a task into its view binding for a RecyclerView list,
 * and wires taps to detail screens, dialogs and listener properties inherited from
 * ChannelContentViewHolder. bindContent does the work on each bind: it caches the content,
 * persona, task and task view in fields, sorts task attachments into location, media and document
 * groups, then fills the header, descriptions, task block, reaction and comment row, attachment
 * areas and moderation stamp. The private helpers read those cached fields and description
 * strings, so they only mean something after bindContent has set them. Because holders are reused,
 * most views get their visibility and listener set on every path, and compact or read-only mode
 * runs last to strip the bottom section and click listeners.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.channels.ChannelInfoActivity
import com.l4b.app.contacts.ContactDetailActivity
import com.l4b.app.location.LocationViewActivity
import com.l4b.app.profile.PersonaListActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ContentState
import com.l4b.app.repository.constant.PublisherType
import com.l4b.app.repository.constant.ReactionType
import com.l4b.app.repository.constant.TaskState
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.Location
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.Task
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.repository.models.view.TaskView
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import java.util.Calendar
import java.util.Date
import org.apache.commons.text.StringEscapeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holder for task-type channel content; compactMode and readOnlyMode are read at the end of each
 * bind and override the click wiring done before them, while isMine and currentUserUuid go to the
 * superclass, whose currentUserUuid is compared with the content author and the task users.
 */
class ContentTaskViewHolder(
    private val mContext: AppCompatActivity,
    val binding: ChannelContentItemBinding,
    isMine: Boolean,
    currentUserUuid: String?,
    private var compactMode: Boolean,
    private var readOnlyMode: Boolean,
    private val glide: RequestManager
) : ChannelContentViewHolder(mContext, binding.root, isMine, currentUserUuid), KoinComponent {

    /**
     * Two formats for the header date: the today variant is used when DateHelper reports the date
     * as today, the feed one otherwise.
     */
    private val feedDateFormat = Utils.getDateFormatForFeeds()
    private val todayDateFormat = Utils.getDateFormatForFeedsToday()

    /**
     * Shared by the avatar request and its thumbnail: a circle-cropped image with the user
     * placeholder while loading.
     */
    private val requestOptions3 = RequestOptions()
        .placeholder(R.drawable.user_placeholder)
        .transform(CircleCrop())

    /**
     * Character limit for both the content and the task description; a longer text is cut to 497
     * characters plus "...", so the result is exactly 500 and still passes the LengthFilter of the
     * same size.
     */
    private val maxDescriptionLength = 500

    /**
     * Rebuilt on every bind that has media or documents; the page count of attachmentAdapter also
     * sizes the dot indicator.
     */
    private var mediaAdapter: TaskPostMediaAdapter? = null
    private var attachmentAdapter: AttachmentPagerAdapter? = null
    /**
     * Set by setupDots and read by the page listener; both describe the dots currently in
     * panelLayout, one per pager page.
     */
    private var dotCount: Int? = null
    private var dotViews: ArrayList<ImageView>? = null
    /**
     * Kept so the next pager setup can remove it before adding a new one; otherwise a reused
     * holder would stack one more listener per bind.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Cached from the last bound ContentView for the click lambdas and helpers; lambdas read these
     * fields when tapped, so they see the latest bind.
     */
    private var content: Content? = null
    private var persona: Persona? = null
    private var task: Task? = null
    private var taskView: TaskView? = null
    /**
     * True when the unescaped text is longer than maxDescriptionLength; only then can the label
     * toggle between the cut and the full text.
     */
    private var contentTruncated = false
    private var taskDescriptionTruncated = false
    /**
     * Unescaped description text that the expand helpers cut or show in full; both keep the last
     * bound value when a later item has no description.
     */
    var contentDescription = ""
    var taskDescription = ""
    /**
     * Toggle state passed to the expand helpers on each tap; bindContent does not reset it.
     */
    private var contentExpanded = false
    private var taskDescriptionExpanded = false

    /**
     * Resolved lazily through Koin on first use; colorPalette is first read in init,
     * channelsAnalytics only on a menu tap.
     */
    private val colorPalette by inject<ThemeColorPalette>()
    private val channelsAnalytics by inject<ChannelsAnalytics>()

    /**
     * Gives the root, the task layout and its toolbar binding the same palette as their
     * data-binding view model, so themed colors resolve in all three.
     */
    init {
        binding.setViewModel(colorPalette)
        binding.viewholderChannelContentTypeTaskLayout.setViewModel(colorPalette)
        binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.setViewModel(colorPalette)
    }

    /**
     * Order matters here. Fields are cached first, and the early return on null content comes
     * after the assignees and the location were handled, so null content leaves every other view
     * as the previous bind left it.
     */
    override fun bindContent(contentView: ContentView, isReactionEnabled: Boolean) {
        // Superclass binding runs first, then this holder overwrites the task-specific views.
        super.bindContent(contentView, isReactionEnabled)
        content = contentView.content
        persona = contentView.user?.persona
        taskView = contentView.task
        task = contentView.task?.task
        // The !! requires the task view and its responsibleUsers list to be present; with an empty
        // list setResponsibleUsers is skipped and tvAssignees is not rewritten.
        if (contentView.task?.responsibleUsers!!.isNotEmpty())
            setResponsibleUsers(contentView.task?.responsibleUsers!!)
        val channel = contentView.channel
        // Only the first LOCATION attachment is used; its metadata is copied into a new Location
        // and must be non-null, or the !! throws.
        val taskAttachments = task?.attachments?.filterTo(arrayListOf(), {
            it.attachmentType == AttachmentType.LOCATION
        })
        var location: Location? = null
        if (taskAttachments != null && taskAttachments.isNotEmpty()) {
            location = Location()
            location.uuid = taskAttachments[0].attachmentMetaData!!.uuid
            location.lat = taskAttachments[0].attachmentMetaData!!.lat
            location.lng = taskAttachments[0].attachmentMetaData!!.lng
            location.address = taskAttachments[0].attachmentMetaData!!.address
            location.locationType = taskAttachments[0].attachmentMetaData!!.locationType
        }

        // Filled below from the task attachments: images and videos go to the horizontal media
        // list, files and links go to the pager, and any other type, such as a location, goes to
        // neither.
        val imageVideoAttachments = ArrayList<Attachment>()
        val documentLinkAttachments = ArrayList<Attachment>()

        if (content == null) return
        // The bell icon appears only for followed content; tapping it asks the user to confirm
        // unfollowing, and the OK button hands the item to notificationsListener.
        if (content?.following == true) {
            binding.viewholderChannelContentTypeTaskLayout.imageIcon3.visibility = View.VISIBLE
            val alertBuilder =
                AlertDialog.Builder(mContext, AppPreferences.instance.alertDialogStyle)
            binding.viewholderChannelContentTypeTaskLayout.imageIcon3.setOnClickListener {
                alertBuilder.setMessage(mContext.getString(R.string.post_notifications_unfollow))
                alertBuilder.setPositiveButton(mContext.getString(R.string.ok)) { _, _ ->
                    notificationsListener?.onClick(contentView)
                }
                alertBuilder.setNegativeButton(mContext.getString(R.string.cancel), null)
                alertBuilder.create().show()
            }
        } else {
            binding.viewholderChannelContentTypeTaskLayout.imageIcon3.visibility = View.GONE
        }

        var iconUrl: String? = null
        // A user post shows the persona name and icon; a tap on the name or avatar opens the
        // persona list when the author is the current user, otherwise the author's contact detail.
        // Any other publisher type shows the channel title and icon and opens channel info.
        if (content?.publisherType == PublisherType.USER) {
            binding.viewholderChannelContentTypeTaskLayout.labelText5.text = persona?.displayName
            if (content?.userUuid != null) {
                binding.viewholderChannelContentTypeTaskLayout.labelText5.setOnClickListener {
                    if (content?.userUuid == currentUserUuid) {
                        openPersonaList()
                    } else {
                        openContactDetail(content?.userUuid!!)
                    }
                }
                binding.viewholderChannelContentTypeTaskLayout.avatarImage.setOnClickListener {
                    if (content?.userUuid == currentUserUuid) {
                        openPersonaList()
                    } else {
                        openContactDetail(content?.userUuid!!)
                    }
                }
            }
            // The avatar comes from the first attachment with ICON category, and is null when
            // there is none.
            iconUrl =
                persona?.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }?.url
        } else {
            binding.viewholderChannelContentTypeTaskLayout.labelText5.setOnClickListener {
                openChannelInfo(channel?.uuid)
            }
            binding.viewholderChannelContentTypeTaskLayout.avatarImage.setOnClickListener {
                openChannelInfo(channel?.uuid)
            }
            binding.viewholderChannelContentTypeTaskLayout.labelText5.text = channel?.title
            iconUrl =
                channel?.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }?.url
        }

        // The placeholder drawable is loaded as a thumbnail with the same circle crop, so the slot
        // shows a round placeholder until the icon arrives.
        glide.load(iconUrl)
            .thumbnail(glide.load(R.drawable.user_placeholder).apply(requestOptions3))
            .apply(requestOptions3)
            .into(binding.viewholderChannelContentTypeTaskLayout.avatarImage)
        task?.attachments?.forEach { attachment ->
            if (attachment.attachmentType == AttachmentType.IMAGE
                || attachment.attachmentType == AttachmentType.VIDEO
            ) {
                imageVideoAttachments.add(attachment)
            } else if (attachment.attachmentType == AttachmentType.FILE
                || attachment.attachmentType == AttachmentType.LINK
            ) {
                documentLinkAttachments.add(attachment)
            }
        }

        // Date choice: incidentDate wins, then createdAt, and the label is hidden only when both
        // are null; for example, a post with only createdAt, set to today, is shown in
        // todayDateFormat.
        if (content?.incidentDate != null) {
            val dateFormat = if (DateHelper.isDateToday(content?.incidentDate))
                todayDateFormat
            else
                feedDateFormat
            binding.viewholderChannelContentTypeTaskLayout.labelText8.text =
                dateFormat.format(content?.incidentDate)
            binding.viewholderChannelContentTypeTaskLayout.labelText8.visibility = View.VISIBLE
        } else if (content?.createdAt == null) {
            binding.viewholderChannelContentTypeTaskLayout.labelText8.visibility = View.GONE
        } else {
            val dateFormat = if (DateHelper.isDateToday(content?.createdAt))
                todayDateFormat
            else
                feedDateFormat
            binding.viewholderChannelContentTypeTaskLayout.labelText8.text =
                dateFormat.format(content?.createdAt)
            binding.viewholderChannelContentTypeTaskLayout.labelText8.visibility = View.VISIBLE
        }

        // Tapping the header hands the whole item to mentionListener.
        binding.viewholderChannelContentTypeTaskLayout.headerLayout.setOnClickListener {
            mentionListener?.onClick(contentView)
        }

        if (content?.title.isNullOrEmpty()) {
            binding.viewholderChannelContentTypeTaskLayout.labelText9.visibility = View.GONE
        } else {
            binding.viewholderChannelContentTypeTaskLayout.labelText9.text = content?.title
            binding.viewholderChannelContentTypeTaskLayout.labelText9.visibility = View.VISIBLE
        }

        if (content?.description.isNullOrEmpty()) {
            binding.viewholderChannelContentTypeTaskLayout.labelText3.visibility = View.GONE
        } else {
            // unescapeJava turns escaped sequences, such as a backslash followed by n, into real
            // characters; if it throws IllegalArgumentException, the raw description is shown
            // instead.
            contentDescription = try {
                StringEscapeUtils.unescapeJava(content?.description)
            } catch (e: IllegalArgumentException) {
                content?.description.orEmpty()
            }
            binding.viewholderChannelContentTypeTaskLayout.labelText3.visibility = View.VISIBLE
            // Length is measured after unescaping, so a 501-character result is cut and a
            // 500-character one is shown in full.
            contentTruncated = contentDescription.length > maxDescriptionLength
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvSeeMore.setOnClickListener {
                // "See more" forwards to the label's own click, so both views share one toggle.
                // While the text is short enough, this bind clears the label's listener.
                binding.viewholderChannelContentTypeTaskLayout.labelText3.callOnClick()
            }
            // A long text starts cut (the helper's true argument) and its label becomes the
            // toggle: each tap passes the current contentExpanded and then flips it, so with the
            // flag false a tap shows the full text and the next tap cuts it again.
            if (contentTruncated) {
                setContentDescriptionExpanded(true)
                binding.viewholderChannelContentTypeTaskLayout.labelText3.setOnClickListener {
                    setContentDescriptionExpanded(contentExpanded)
                    contentExpanded = !contentExpanded
                }
            } else {
                setContentDescriptionExpanded(false)
                binding.viewholderChannelContentTypeTaskLayout.labelText3.setOnClickListener(null)
            }
        }
        // Task block: the title and the raw description are set first, then the description is
        // replaced through the same unescape and cut logic used for the content description.
        task?.let {
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskTitle.text =
                it.title
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.text =
                it.description

            if (it.description.isNullOrEmpty()) {
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.visibility = View.GONE
            } else {
                taskDescription = try {
                    StringEscapeUtils.unescapeJava(it.description)
                } catch (e: IllegalArgumentException) {
                    it.description.orEmpty()
                }
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.visibility = View.VISIBLE
                // Same 500-character rule as the content description, applied to the unescaped
                // task text.
                taskDescriptionTruncated = taskDescription.length > maxDescriptionLength
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvSeeMoreTask.setOnClickListener {
                    binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.callOnClick()
                }
                // Same toggle scheme as the content label, using taskDescriptionExpanded and the
                // task's own "See more" view.
                if (taskDescriptionTruncated) {
                    setTaskDescriptionExpanded(true)
                    binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.setOnClickListener {
                        setTaskDescriptionExpanded(taskDescriptionExpanded)
                        taskDescriptionExpanded = !taskDescriptionExpanded
                    }
                } else {
                    setTaskDescriptionExpanded(false)
                    binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.setOnClickListener(null)
                }
            }
            // The due date and optional time go to tvDates; the state label gets null text for any
            // state that getTaskStateText does not map.
            showDates(it.dueDate, it.dueTime)
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskState.text =
                getTaskStateText(it.taskState)
            // Tapping the task block hands the item and its adapter position to
            // contentLongClickListener.onPosition.
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.taskRoot.setOnClickListener {

                contentLongClickListener?.onPosition(contentView, adapterPosition)
            }
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.taskRoot.setOnClickListener {
                contentLongClickListener?.onPosition(contentView, adapterPosition)
            }

            // The drop-down arrow is shown only when isUserInvolvedInTask finds the current user
            // among the task's author or assignees.
            if (isUserInvolvedInTask())
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.ivDropDownArrow.visibility = View.VISIBLE
            else
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.ivDropDownArrow.visibility = View.GONE
        }

        // All five per-type reaction icons are hidden first, so a reused holder does not keep
        // icons from a previous item; the loop below shows only the ones present now.
        binding.viewholderChannelContentTypeTaskLayout.imageIcon6.visibility = View.GONE
        binding.viewholderChannelContentTypeTaskLayout.imageIcon7.visibility = View.GONE
        binding.viewholderChannelContentTypeTaskLayout.imageIcon4.visibility = View.GONE
        binding.viewholderChannelContentTypeTaskLayout.imageIcon5.visibility = View.GONE
        binding.viewholderChannelContentTypeTaskLayout.imageIcon8.visibility = View.GONE

        // The reaction and comment row is hidden when both counts are zero or missing, which the
        // elvis defaults treat as zero.
        val reactionCount = content?.reactions?.reactionCount ?: 0
        val commentCount = content?.comments ?: 0
        if (reactionCount <= 0 && commentCount <= 0) {
            binding.viewholderChannelContentTypeTaskLayout.rootLayout.visibility = View.GONE
        } else {
            binding.viewholderChannelContentTypeTaskLayout.rootLayout.visibility = View.VISIBLE
        }

        if ((content?.reactions?.reactionCount ?: 0) > 0) {
            if ((content?.reactions?.reactionCount ?: 0) > 0) {
                binding.viewholderChannelContentTypeTaskLayout.sectionLayout5.visibility = View.VISIBLE
                binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setOnClickListener {
                    binding.viewholderChannelContentTypeTaskLayout.labelText4.callOnClick()
                }

                // reactedWith must be non-null here. With an empty list the default reactions icon
                // is shown; otherwise imageIcon1 takes the drawable of the last listed value that
                // matches a ReactionType value.
                val reactions = content?.reactions?.types
                val reactedWith = content?.reactions?.reactedWith!!
                if (reactedWith.isEmpty()) {
                    binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.nb_reactions
                        )
                    )
                } else {
                    reactedWith.forEach { type ->
                        when (type) {
                            ReactionType.LIKE.value -> binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                R.drawable.like
                            )
                            ReactionType.HEART.value -> binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                R.drawable.love
                            )
                            ReactionType.CONGRATS.value -> binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                R.drawable.congrats
                            )
                            ReactionType.HANDS_CLAP.value -> binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                R.drawable.hands_clap
                            )
                            ReactionType.THUMBS_DOWN.value -> binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                R.drawable.dislike
                            )
                        }
                    }
                }

                // Each of the first three non-null types matched in the when makes its own icon
                // visible and also overwrites imageIcon1; for example, types [HEART, LIKE] show
                // imageIcon7 and imageIcon6 and leave the like drawable in imageIcon1. Types that
                // reach the else branch do not count.
                if (reactions != null && reactions.isNotEmpty()) {
                    // At most three reaction icons are shown
                    var shownCount = 0
                    reactions.forEach { reactionType ->
                        if (reactionType != null && shownCount < 3) {
                            when (reactionType) {
                                ReactionType.LIKE -> {
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                        R.drawable.like
                                    )
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon6.visibility = View.VISIBLE
                                    shownCount++
                                }
                                ReactionType.HEART -> {
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                        R.drawable.love
                                    )
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon7.visibility = View.VISIBLE
                                    shownCount++
                                }
                                ReactionType.CONGRATS -> {
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                        R.drawable.congrats
                                    )
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon4.visibility = View.VISIBLE
                                    shownCount++
                                }
                                ReactionType.HANDS_CLAP -> {
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                        R.drawable.hands_clap
                                    )
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon5.visibility = View.VISIBLE
                                    shownCount++
                                }
                                ReactionType.THUMBS_DOWN -> {
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(
                                        R.drawable.dislike
                                    )
                                    binding.viewholderChannelContentTypeTaskLayout.imageIcon8.visibility = View.VISIBLE
                                    shownCount++
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
            // The count label shows the total number of reactions; with none, it shows the
            // first-reaction prompt string and the default icon instead.
            binding.viewholderChannelContentTypeTaskLayout.labelText4.text =
                reactionCount.toString()
            binding.viewholderChannelContentTypeTaskLayout.labelText4.visibility = View.VISIBLE
        } else {
            binding.viewholderChannelContentTypeTaskLayout.labelText4.text =
                mContext.getString(R.string.channel_reactions_first_title)
            binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setImageResource(R.drawable.nb_reactions)
        }

        // The location icon appears only when a location attachment exists and both coordinates
        // are set; its tap opens the location screen for those coordinates.
        if (location != null) {
            if (location.lat == null || location.lng == null) {
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.ivLocation.visibility = View.GONE
            } else {
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.ivLocation.visibility = View.VISIBLE
                binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.ivLocation.setOnClickListener {
                    openLocation(location)
                }
            }
        } else {
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.ivLocation.visibility = View.GONE
        }

        // With comments, the plural resource is chosen and formatted by the count, so 3 comments
        // picks the quantity form for 3; with zero or null, the first-comment prompt is shown.
        binding.viewholderChannelContentTypeTaskLayout.labelText2.text =
            if ((content?.comments ?: 0) > 0) mContext.resources.getQuantityString(
                R.plurals.channel_content_comments,
                content?.comments ?: 0,
                content?.comments ?: 0
            )
            else
                mContext.getString(R.string.channel_comments_first_title)

        // labelText7 taps hand the item to shareLinkListener whatever the content state or mode.
        binding.viewholderChannelContentTypeTaskLayout.labelText7.setOnClickListener {
            shareLinkListener?.onClick(contentView)
        }

        // The attachment section is hidden only when the list exists and is empty. A null list
        // takes the else path, where both groups are empty, so the pager and the media list are
        // hidden but the section stays visible.
        if (task?.attachments != null && task?.attachments!!.isEmpty()) {
            binding.viewholderChannelContentTypeTaskLayout.sectionLayout3.visibility = View.GONE
        } else {
            // Files and links go to the pager; when there are none, the dot overlay is hidden here
            // too, because otherwise only setupAttachmentPager sets it.
            if (documentLinkAttachments.size > 0) {
                binding.viewholderChannelContentTypeTaskLayout.pager.visibility = View.VISIBLE
                setupAttachmentPager(documentLinkAttachments)
            } else {
                binding.viewholderChannelContentTypeTaskLayout.pager.visibility = View.GONE
                binding.viewholderChannelContentTypeTaskLayout.overlayLayout.visibility = View.GONE
            }

            // A new media adapter and a horizontal layout manager are created on each bind;
            // setHasFixedSize tells the list that its own size does not depend on the adapter
            // content.
            if (imageVideoAttachments.size > 0) {
                binding.viewholderChannelContentTypeTaskLayout.itemList.visibility = View.VISIBLE
                // TaskPostMediaAdapter is given non-null content and task uuids here, and the !! throws
                // if either is null.
                mediaAdapter = TaskPostMediaAdapter(
                    imageVideoAttachments,
                    mContext,
                    content?.uuid!!,
                    task?.taskUuid!!,
                    Glide.with(mContext)
                )
                binding.viewholderChannelContentTypeTaskLayout.itemList.adapter = mediaAdapter
                binding.viewholderChannelContentTypeTaskLayout.itemList.setHasFixedSize(true)
                binding.viewholderChannelContentTypeTaskLayout.itemList.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            } else {
                binding.viewholderChannelContentTypeTaskLayout.itemList.visibility = View.GONE
            }
            binding.viewholderChannelContentTypeTaskLayout.sectionLayout3.visibility = View.VISIBLE
        }

        // DECLINED and PENDING show a status stamp; every other state, null included, hides it.
        when (content?.contentState) {
            ContentState.DECLINED -> {
                binding.viewholderChannelContentTypeTaskLayout.imageIcon10.setImageResource(R.drawable.status_stamp_decline)
                binding.viewholderChannelContentTypeTaskLayout.sectionLayout2.visibility = View.VISIBLE
            }
            ContentState.PENDING -> {
                binding.viewholderChannelContentTypeTaskLayout.imageIcon10.setImageResource(R.drawable.status_stamp_pending)
                binding.viewholderChannelContentTypeTaskLayout.sectionLayout2.visibility = View.VISIBLE
            }
            else -> binding.viewholderChannelContentTypeTaskLayout.sectionLayout2.visibility = View.GONE
        }

        // The stamp tap shows a dialog titled with the state value and carrying the moderation
        // reason; its delete button hands the item to deleteListener. The listener is set for
        // every state, but the stamp is only visible for declined or pending content.
        binding.viewholderChannelContentTypeTaskLayout.sectionLayout2.setOnClickListener {
            val alertBuilder =
                AlertDialog.Builder(mContext, AppPreferences.instance.alertDialogStyle)
            alertBuilder.setTitle(mContext.getString(R.string.channel_content_delete_title, content?.contentState?.value))
            alertBuilder.setMessage(content?.contentStateReason)
            alertBuilder.setPositiveButton(mContext.getString(R.string.delete)) { _, _ ->
                deleteListener?.onClick(contentView)
            }
            alertBuilder.setNegativeButton(mContext.getString(R.string.cancel), null)
            val dialog = alertBuilder.create()
            dialog.show()
        }

        // Only approved content gets the reaction popup on imageIcon1 and the tap listeners below;
        // other states clear them, and imageIcon2 is cleared separately because
        // clearClickListeners does not touch it.
        if (content?.contentState == ContentState.APPROVED) {
            ReactionPopups.instance.showReactionPopup(
                mContext,
                binding.viewholderChannelContentTypeTaskLayout.imageIcon1,
                contentView,
                contentClickListener
            )
            binding.viewholderChannelContentTypeTaskLayout.labelText1.setOnClickListener {
                itemClickListener?.onClick(contentView)
            }
            binding.viewholderChannelContentTypeTaskLayout.labelText2.setOnClickListener {
                followListener?.onClick(contentView)
            }
            binding.viewholderChannelContentTypeTaskLayout.labelText4.setOnClickListener {
                openListener?.onClick(contentView)
            }
            binding.viewholderChannelContentTypeTaskLayout.sectionLayout5.setOnClickListener {
                openListener?.onClick(contentView)
            }

            binding.viewholderChannelContentTypeTaskLayout.imageIcon2.setOnClickListener {
                // A menu tap is recorded through channelsAnalytics.onFollow before the popup menu
                // opens.
                channelsAnalytics.onFollow()
                showPopupMenu(it, contentView)
            }

            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvAssignees.setOnClickListener {
                forwardListener?.onClick(contentView)
            }
        } else {
            clearClickListeners()
            binding.viewholderChannelContentTypeTaskLayout.imageIcon2.setOnClickListener(null)
        }

        // Runs after the state-based wiring, so compact and read-only modes end with the bottom
        // section hidden and the listeners cleared, even for approved content.
        if (compactMode) {
            hideBottomSection()
            clearClickListeners()
        }
        if (readOnlyMode) {
            hideBottomSection()
            clearClickListeners()
        }
    }

    /**
     * Builds a fresh pager adapter for the file and link attachments and returns to the first
     * page; the dot overlay appears only for two or more documents.
     */
    private fun setupAttachmentPager(documents: ArrayList<Attachment>) {
        attachmentAdapter = AttachmentPagerAdapter(
            mContext,
            documents,
            content?.uuid,
            task?.taskUuid,
            glide
        )
        binding.viewholderChannelContentTypeTaskLayout.pager.adapter = attachmentAdapter
        binding.viewholderChannelContentTypeTaskLayout.pager.setCurrentItem(0)
        if (documents.size > 1) {
            binding.viewholderChannelContentTypeTaskLayout.overlayLayout.visibility = View.VISIBLE
            setupDots()
        } else {
            binding.viewholderChannelContentTypeTaskLayout.overlayLayout.visibility = View.GONE
        }

        // The previous listener is removed before the new one is added, so the pager carries one
        // listener from this holder however often it is rebound.
        pageChangeListener?.let {
            binding.viewholderChannelContentTypeTaskLayout.pager.removeOnPageChangeListener(it)
        }
        binding.viewholderChannelContentTypeTaskLayout.pager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // On each page change every dot is reset to the unselected drawable and then the dot
            // at the new position is marked, so one dot shows as selected; this relies on dotCount
            // and dotViews set by setupDots.
            override fun onPageSelected(position: Int) {
                for (i in 0 until dotCount!!) {
                    dotViews?.get(i)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.non_selected_item_dot
                        )
                    )
                }
                dotViews?.get(position)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.selected_item_dot
                    )
                )
            }
        }.also { pageChangeListener = it })
    }

    /**
     * Writes the due date, and the time when present, into tvDates as spannable text in the
     * tutorial_orange color; with a null date it returns before touching tvDates, which then keeps
     * its previous text.
     */
    private fun showDates(date: Date?, time: Date?) {
        val ssb = SpannableStringBuilder()
        if (date == null)
            return

        // Each part gets a color span over its full length; with a time, the result reads as the
        // date pattern followed by " @ " and the hours and minutes, such as " @ 09:05".
        val ssdf = formatDate(date)
        ssdf.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    R.color.tutorial_orange
                )
            ), 0, ssdf.length, 0
        )
        ssb.append(ssdf)

        if (time != null) {
            val ssdf = formatTime(time)
            ssdf.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.tutorial_orange
                    )
                ), 0, ssdf.length, 0
            )
            ssb.append(ssdf)
        }


        binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvDates.setText(
            ssb,
            TextView.BufferType.SPANNABLE
        )
    }

    /**
     * The parameter means "show the cut text": true shows "See more", caps the label with a
     * 500-character LengthFilter and sets the first 497 characters plus "..."; false hides "See
     * more", lifts the cap to Int.MAX_VALUE and sets the whole text. TextView applies its filters
     * to text given through setText too. Callers pass true only when the text is over 500
     * characters, since substring needs at least 497.
     */
    @SuppressLint("SetTextI18n")
    private fun setContentDescriptionExpanded(isTruncated: Boolean) {
        if (isTruncated) {
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvSeeMore.visibility = View.VISIBLE
            binding.viewholderChannelContentTypeTaskLayout.labelText3.filters =
                arrayOf(InputFilter.LengthFilter(maxDescriptionLength))
            binding.viewholderChannelContentTypeTaskLayout.labelText3.text =
                contentDescription.substring(0, maxDescriptionLength - 3) + "..."
        } else {
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvSeeMore.visibility = View.GONE
            binding.viewholderChannelContentTypeTaskLayout.labelText3.filters =
                arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
            binding.viewholderChannelContentTypeTaskLayout.labelText3.text =
                contentDescription
        }
    }

    /**
     * Same as the content variant, but for tvTaskDescription and tvSeeMoreTask; it also logs the
     * full text length before cutting.
     */
    @SuppressLint("SetTextI18n")
    private fun setTaskDescriptionExpanded(isTruncated: Boolean) {
        if (isTruncated) {
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvSeeMoreTask.visibility = View.VISIBLE
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.filters =
                arrayOf(InputFilter.LengthFilter(maxDescriptionLength))
            Logger2.log("taskDescription length: " + taskDescription.length)
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.text =
                taskDescription.substring(0, maxDescriptionLength - 3) + "..."
        } else {
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvSeeMoreTask.visibility = View.GONE
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.filters =
                arrayOf(InputFilter.LengthFilter(Int.MAX_VALUE))
            binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvTaskDescription.text =
                taskDescription
        }
    }

    /**
     * Calendar only turns the Date into epoch milliseconds for DateFormatter, which applies the
     * "dd MMMM yyyy" pattern.
     */
    private fun formatDate(date: Date): SpannableString {
        val cal = Calendar.getInstance()
        cal.time = date
        val prettyDate = DateFormatter.format(cal.timeInMillis, "dd MMMM yyyy")
        return SpannableString(prettyDate)
    }

    /**
     * Same conversion as formatDate, with the " @ HH:mm" pattern; the leading separator is part of
     * the time string, so showDates appends it with no extra space.
     */
    private fun formatTime(date: Date): SpannableString {
        val cal = Calendar.getInstance()
        cal.time = date
        val prettyDate = DateFormatter.format(cal.timeInMillis, " @ HH:mm")
        return SpannableString(prettyDate)
    }

    /**
     * Opens the location screen with only the coordinates; the two trailing arguments are passed
     * as null.
     */
    private fun openLocation(locationData: Location) {
        val lat = locationData.lat
        val lng = locationData.lng
        val locationActivityIntent =
            LocationViewActivity.Companion().createIntent(mContext, lat, lng, null, null)
        mContext.startActivity(locationActivityIntent)
    }

    /**
     * channelUuid may be null when the content has no channel, and it is passed through as it is.
     */
    private fun openChannelInfo(channelUuid: String?) {
        val channelIntent = ChannelInfoActivity.newIntent(mContext, channelUuid)
        mContext.startActivity(channelIntent)
    }

    /**
     * Builds the assignee list from the persona display name, then the user's display name, then a
     * placeholder string when that is empty. At most five names are listed, and an entry "+N"
     * follows when there are more: 8 users give five names and "+3 " with the plural string, and 6
     * users give "+1 " with the singular one. setAssigneeNames runs once, at the fifth user or at
     * the last user of a shorter list.
     */
    private fun setResponsibleUsers(users: List<UserView>) {
        val assignees: ArrayList<String> = arrayListOf()
        users.forEachIndexed { index, it ->
            assignees.add(
                if (it.persona != null)
                    it.persona?.displayName!!
                else
                    if (it.user.displayName.isNullOrEmpty())
                        mContext.getString(R.string.chat_placeholder_title)
                    else
                        it.user.displayName!!
            )

            // Stops after the fifth user, so the remaining users only feed the "+N" count; with
            // exactly five users nothing is appended.
            if (index + 1 == 5) {
                if (users.size > 5) {
                    val delta = users.size - 5
                    assignees.add(
                        "+$delta " + mContext.getString(
                            if (delta > 1)
                                R.string.channel_task_assignees
                            else
                                R.string.channel_task_assignee
                        )
                    )
                }
                setAssigneeNames(assignees)
                return
            }
            if (index + 1 == users.size)
                setAssigneeNames(assignees)
        }

    }

    /**
     * Joins the names with ", ": each name is colored secondary, and only the comma of each
     * separator gets text_primary, because the span covers one character; no separator follows the
     * last name.
     */
    private fun setAssigneeNames(names: ArrayList<String>) {
        val ssb = SpannableStringBuilder()
        names.forEachIndexed { index, it ->
            val ssdfl = SpannableString(it)
            ssdfl.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.secondary
                    )
                ), 0, it.length, 0
            )

            ssb.append(ssdfl)
            // Skips the separator after the last entry, so three names yield two separators.
            if (index + 1 == names.size) return@forEachIndexed
            val ssdf = SpannableString(", ")
            ssdf.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_primary
                    )
                ), 0, 1, 0
            )
            ssb.append(ssdf)
        }

        binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvAssignees.setText(
            ssb,
            TextView.BufferType.SPANNABLE
        )
    }

    /**
     * Maps the task state to its display string; null and any state not listed return null, which
     * clears the state label.
     */
    fun getTaskStateText(state: TaskState?) : String? {
        return when (state) {
            TaskState.TO_DO -> {
                mContext.getString(R.string.channel_task_state_todo)
            }
            TaskState.IN_PROGRESS -> mContext.getString(R.string.channel_task_state_in_progress)
            TaskState.OBSTACLE -> mContext.getString(R.string.channel_task_state_obstacle)
            TaskState.COMPLETED -> mContext.getString(R.string.channel_task_state_completed)
            TaskState.FILING_DATE -> mContext.getString(R.string.channel_task_state_filing_date)
            TaskState.SUMMONS -> mContext.getString(R.string.channel_task_state_summons)
            TaskState.PLEADINGS -> mContext.getString(R.string.channel_task_state_pleadings)
            TaskState.CORRESPONDENCE -> mContext.getString(R.string.channel_task_state_correspondence)
            TaskState.SETTLEMENT_PROPOSAL -> mContext.getString(R.string.channel_task_state_settlement_proposal)
            TaskState.JUDGEMENT -> mContext.getString(R.string.channel_task_state_judgement)
            else -> null
        }
    }

    /**
     * Removes the tap handlers set for approved content; the reaction and comment labels keep
     * their text, and only their taps are dropped.
     */
    private fun clearClickListeners() {
        binding.viewholderChannelContentTypeTaskLayout.sectionLayout5.setOnClickListener(null)
        binding.viewholderChannelContentTypeTaskLayout.imageIcon1.setOnClickListener(null)
        binding.viewholderChannelContentTypeTaskLayout.labelText1.setOnClickListener(null)
        binding.viewholderChannelContentTypeTaskLayout.labelText2.setOnClickListener(null)
        binding.viewholderChannelContentTypeTaskLayout.labelText4.setOnClickListener(null)
        binding.viewholderChannelContentTypeTaskLayout.labelText4.setOnClickListener(null)
        binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.tvAssignees.setOnClickListener(null)
    }

    /**
     * Hides imageIcon9 and sectionLayout4 for compact and read-only modes.
     */
    private fun hideBottomSection() {
        binding.viewholderChannelContentTypeTaskLayout.imageIcon9.visibility = View.GONE
        binding.viewholderChannelContentTypeTaskLayout.sectionLayout4.visibility = View.GONE
    }

    /**
     * Used when the current user taps their own name or avatar.
     */
    private fun openPersonaList() {
        mContext.startActivity(PersonaListActivity.Companion().newIntent(mContext))
    }

    /**
     * The !! requires a non-null key; the callers pass content.userUuid, which they have already
     * asserted non-null.
     */
    private fun openContactDetail(pubkeyHex: String?) {
        val userDetailIntent = ContactDetailActivity.createIntent(mContext, pubkeyHex!!)
        mContext.startActivity(userDetailIntent)
    }

    /**
     * Rebuilds the dot row. Old dots are removed, then one ImageView per adapter page is added
     * with 4-pixel side margins and a tap that moves the pager to that page. The first dot starts
     * selected, to match setCurrentItem(0). attachmentAdapter must be set first, since its count
     * is asserted non-null.
     */
    private fun setupDots() {
        binding.viewholderChannelContentTypeTaskLayout.panelLayout.removeAllViews()
        dotCount = attachmentAdapter?.count
        dotViews = ArrayList(dotCount!!)

        for (i in 0 until dotCount!!) {
            dotViews?.add(i, ImageView(mContext))
            dotViews?.get(i)?.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.non_selected_item_dot
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(4, 0, 4, 0)
            dotViews?.get(i)?.setOnClickListener {
                binding.viewholderChannelContentTypeTaskLayout.pager.currentItem = i
            }
            binding.viewholderChannelContentTypeTaskLayout.panelLayout.addView(
                dotViews?.get(i),
                params
            )

        }

        dotViews?.get(0)?.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                R.drawable.selected_item_dot
            )
        )
    }

    /**
     * True when the current user is the task's user or its responsibleUser, or appears in
     * responsibleUserUuids; for example, a user listed only in responsibleUserUuids passes through
     * the loop and returns true there.
     */
    private fun isUserInvolvedInTask(): Boolean {
        if (currentUserUuid != taskView?.user?.user?.userUuid && currentUserUuid != taskView?.responsibleUser?.user?.userUuid) {
            taskView?.task?.responsibleUserUuids?.forEach {
                if (it == currentUserUuid) return true
            }
        } else return true

        return false
    }
}
