/*
 * Binds one news-type channel content item into a feed row: the time, the title, the Markdown or
 * HTML description, the first media attachment, the like and comment counts, and the share and
 * menu actions. bindContent runs the whole bind each time. It first defers to the base class, then
 * builds a fresh Markwon renderer whose plugins use the shared Glide request manager and the theme
 * palette. The flattened description text is kept in renderedDescription and the renderer in
 * markwon, so updateDescription can redraw the label either truncated or in full. The palette and
 * analytics objects come lazily from Koin. In non-compact mode, taps on the time, content and
 * expand views open the content detail screen.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.l4b.app.channels.ChannelContentDetailActivity
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ContentState
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.view.ContentView
import com.latch.app.R

import java.text.SimpleDateFormat
import java.util.Collections

import org.apache.commons.text.StringEscapeUtils
import org.commonmark.ext.autolink.AutolinkExtension
import org.commonmark.node.Image
import org.commonmark.parser.Parser
import org.koin.core.component.KoinComponent

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin
class ContentNewsViewHolder(
    mContext: AppCompatActivity,
    private val binding: ChannelContentNewsBinding,
    allowActions: Boolean,
    title: String?,
    private var isCompact: Boolean,
    private val glide: RequestManager
) : ChannelContentViewHolder(mContext, binding.root, allowActions, title), KoinComponent {
    /**
     * Rebuilt on every bind that has a description. It stays null until the first such bind, which
     * is why updateDescription uses safe calls.
     */
    private var markwon: Markwon? = null
    /**
     * Fills the single media preview slot; bindContent passes it only the first image or video
     * attachment.
     */
    private val attachmentHolder =
        PostMediaViewHolder(mContext, binding.viewholderChannelContentTypeNewsLayout.viewHolderAttachment1.root, false, glide)
    private val dateFormat: SimpleDateFormat = Utils.getDateFormatForFeeds()
    private val todayTimeFormat: SimpleDateFormat = Utils.getDateFormatForFeedsToday()
    /**
     * Koin lookups wait until first use. The init block reads the palette at once, so the palette
     * resolves during construction, while analytics resolves on the first menu tap.
     */
    private val colorPaletteDelegate = lazy { getKoin().get<ThemeColorPalette>() }
    private val channelsAnalyticsDelegate = lazy { getKoin().get<ChannelsAnalytics>() }
    /**
     * In non-compact mode, descriptions longer than this are cut: 247 characters plus three dots
     * gives exactly 250.
     */
    private val maxDescriptionLength = 250
    /**
     * Plain text of the last bound description, read by updateDescription.
     */
    private var renderedDescription: String = ""

    init {
        binding.setPalette(getColorPalette())
        binding.viewholderChannelContentTypeNewsLayout.setPalette(getColorPalette())
    }

    override fun bindContent(
        contentView: ContentView,
        refresh: Boolean
    ) {
        // The base class binds its shared parts before the null content check, so those parts are
        // bound even when there is no content.
        super.bindContent(contentView, refresh)
        val realm = contentView.content
        val attachments = realm?.attachments
        val channel = contentView.channel
        if (realm == null) {
            return
        }
        // The overflow menu works only for an approved member on approved content. Otherwise the
        // listener is cleared, so a recycled row does not keep the menu of the previous item.
        if (channel?.channelMemberState == ChannelMemberState.APPROVED && realm.contentState == ContentState.APPROVED) {
            binding.viewholderChannelContentTypeNewsLayout.moreLoader.setOnClickListener { v ->
                getChannelsAnalytics().onFollow()
                showPopupMenu(v, contentView)
            }
        } else {
            binding.viewholderChannelContentTypeNewsLayout.moreLoader.setOnClickListener(null)
        }
        // The incident date takes precedence over the creation date. A date falling on the current
        // day uses the today format, and any other day uses the feed date format.
        if (realm.incidentDate != null) {
            val isToday = DateHelper.isDateToday(realm.incidentDate)
            binding.viewholderChannelContentTypeNewsLayout.lblTime.text = if (isToday) todayTimeFormat.format(realm.incidentDate) else dateFormat.format(realm.incidentDate)
            binding.viewholderChannelContentTypeNewsLayout.lblTime.visibility = View.VISIBLE
        } else if (realm.createdAt != null) {
            val isToday = DateHelper.isDateToday(realm.createdAt)
            binding.viewholderChannelContentTypeNewsLayout.lblTime.text = if (isToday) todayTimeFormat.format(realm.createdAt) else dateFormat.format(realm.createdAt)
            binding.viewholderChannelContentTypeNewsLayout.lblTime.visibility = View.VISIBLE
        } else {
            binding.viewholderChannelContentTypeNewsLayout.lblTime.visibility = View.GONE
        }
        // By default a tap on the time notifies the mention listener; in non-compact mode the
        // block below replaces this with opening the detail screen.
        binding.viewholderChannelContentTypeNewsLayout.lblTime.setOnClickListener {
            mentionListener?.onClick(contentView)
        }
        val description = realm.description
        if (description.isNullOrEmpty()) {
            binding.viewholderChannelContentTypeNewsLayout.lblContent.visibility = View.GONE
        } else {
            binding.viewholderChannelContentTypeNewsLayout.lblContent.visibility = View.VISIBLE
            // Glide loads images referenced in the Markdown, HtmlPlugin parses inline HTML, and
            // the anonymous plugin adds theming, tag handlers, span rules and autolinking.
            val builder = Markwon.builder(activity)
            builder.usePlugin(GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
                override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                    return glide.load(drawable.destination)
                }

                // When Markwon cancels an image load, the Glide target is cleared so that request
                // stops.
                override fun cancel(target: Target<*>) {
                    glide.clear(target)
                }
            }))
            builder.usePlugin(HtmlPlugin.create())
            builder.usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.headingBreakHeight(0)
                    // Palette colors are hex strings; Color.parseColor throws
                    // IllegalArgumentException on a malformed value.
                    builder.linkColor(Color.parseColor(getColorPalette().linkColorHex))
                    builder.headingBreakColor(Color.parseColor(getColorPalette().headingColorHex))
                }

                override fun configure(registry: MarkwonPlugin.Registry) {
                    // Looks up the HtmlPlugin registered above by its class and adds tag handlers
                    // for mentions, links, headings and quotes, each colored from the palette.
                    registry.require(HtmlPlugin.create().javaClass) { it: HtmlPlugin ->
                        it.addHandler(MentionSpanRenderer(getColorPalette()))
                        it.addHandler(LinkSpanRenderer(getColorPalette()))
                        it.addHandler(HeadingSpanProvider(getColorPalette()))
                        it.addHandler(QuoteSpanRenderer(getColorPalette()))
                    }
                }

                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    @Suppress("UNUSED_EXPRESSION")
                    Image()
                    // Image nodes take their spans from CenterAlignmentSpanFactory.INSTANCE
                    // instead of the default factory.
                    builder.setFactory(Image::class.java, CenterAlignmentSpanFactory.INSTANCE)
                }

                override fun configureParser(builder: Parser.Builder) {
                    // The autolink extension turns bare URLs in the text into links.
                    builder.extensions(Collections.singletonList(AutolinkExtension.create()))
                }
            })
            markwon = builder.build()
            // unescapeJava turns escape sequences such as backslash-n into real characters. A
            // malformed escape throws IllegalArgumentException, and the raw description is used
            // instead.
            val unescapedDescription = try {
                StringEscapeUtils.unescapeJava(realm.description)
            } catch (e: IllegalArgumentException) {
                description
            }
            var plainDescription: Any? = unescapedDescription
            // HTML content is parsed and then flattened by toString, so Markwon receives only its
            // text, without the HTML tags or spans.
            if (realm.html != null && realm.html == true) {
                plainDescription = HtmlCompat.fromHtml(unescapedDescription, 0)
            }
            renderedDescription = plainDescription.toString()
            val descriptionLength = renderedDescription.length
            // Length is measured after unescaping and flattening. Example: a 300-character
            // description in non-compact mode shows its first 247 characters plus three dots,
            // while in compact mode, or at 250 characters or fewer, it shows whole.
            if (!isCompact && descriptionLength > maxDescriptionLength) {
                updateDescription(true)
            } else {
                updateDescription(false)
            }
        }
        if (!isCompact) {
            // Taps on the content area are forwarded to the description label, whose listener
            // below opens the detail screen.
            binding.viewholderChannelContentTypeNewsLayout.rlyContent.setOnClickListener {
                binding.viewholderChannelContentTypeNewsLayout.lblContent.callOnClick()
            }
            binding.viewholderChannelContentTypeNewsLayout.textView3.setOnClickListener {
                openContentDetail(realm.uuid)
            }
            binding.viewholderChannelContentTypeNewsLayout.lblTime.setOnClickListener {
                openContentDetail(realm.uuid)
            }
            binding.viewholderChannelContentTypeNewsLayout.ivExpand.setOnClickListener {
                openContentDetail(realm.uuid)
            }
            binding.viewholderChannelContentTypeNewsLayout.lblContent.setOnClickListener {
                openContentDetail(realm.uuid)
            }
        } else {
            // Compact rows hide the expand icon, and this bind sets none of the detail-opening
            // listeners for them.
            binding.viewholderChannelContentTypeNewsLayout.ivExpand.visibility = View.GONE
        }
        binding.viewholderChannelContentTypeNewsLayout.lblTitle.text = realm.title
        if (realm.title.isNullOrEmpty()) {
            binding.viewholderChannelContentTypeNewsLayout.lblTitle.visibility = View.GONE
        } else {
            binding.viewholderChannelContentTypeNewsLayout.lblTitle.visibility = View.VISIBLE
        }
        // Example: attachments of type IMAGE, then another type, then VIDEO give a list of the
        // IMAGE and the VIDEO, and only the IMAGE is bound.
        var images: MutableList<Attachment>? = null
        if (attachments != null) {
            images = ArrayList()
            for (item in attachments) {
                if (item.attachmentType == AttachmentType.IMAGE ||
                    item.attachmentType == AttachmentType.VIDEO
                ) {
                    images.add(item)
                }
            }
        }
        if ((images?.size ?: 0) > 0) {
            binding.viewholderChannelContentTypeNewsLayout.rlyImages.visibility = View.VISIBLE
            attachmentHolder.bind(if (images != null) images[0] else null, realm.uuid, null)
        } else {
            binding.viewholderChannelContentTypeNewsLayout.rlyImages.visibility = View.GONE
        }
        // The counts row and its divider start hidden, and each count branch below shows them when
        // its count is positive.
        binding.viewholderChannelContentTypeNewsLayout.rlyCounts.visibility = View.GONE
        binding.viewholderChannelContentTypeNewsLayout.vDivider.visibility = View.GONE
        var likeCount = 0
        // Elvis binds tighter than the comparison, so a missing reaction count reads as 0.
        // Example: 3 reactions shows the plural string for 3.
        if (realm.reactions?.reactionCount ?: 0 > 0) {
            likeCount = realm.reactions?.reactionCount ?: 0
            binding.viewholderChannelContentTypeNewsLayout.lblLikeCount.text =
                activity.resources.getQuantityString(
                    R.plurals.channel_content_like,
                    likeCount,
                    likeCount
                )
            binding.viewholderChannelContentTypeNewsLayout.lblLikeCount.visibility = View.VISIBLE
            binding.viewholderChannelContentTypeNewsLayout.rlyCounts.visibility = View.VISIBLE
            binding.viewholderChannelContentTypeNewsLayout.vDivider.visibility = View.VISIBLE
        } else {
            binding.viewholderChannelContentTypeNewsLayout.lblLikeCount.visibility = View.GONE
        }
        var commentCount = 0
        // The null check is redundant with the elvis default but harmless; a null or zero comment
        // count takes the else branch.
        if (realm.comments != null && realm.comments ?: 0 > 0) {
            commentCount = realm.comments ?: 0
            binding.viewholderChannelContentTypeNewsLayout.lblCommentCount.text =
                activity.resources.getQuantityString(
                    R.plurals.channel_content_comments,
                    commentCount,
                    commentCount
                )
            binding.viewholderChannelContentTypeNewsLayout.lblCommentCount.visibility = View.VISIBLE
            binding.viewholderChannelContentTypeNewsLayout.rlyCounts.visibility = View.VISIBLE
            binding.viewholderChannelContentTypeNewsLayout.vDivider.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the comment label's space in the counts row, while a zero like count
            // uses GONE and collapses.
            binding.viewholderChannelContentTypeNewsLayout.lblCommentCount.visibility = View.INVISIBLE
        }
        // Any entry in reactedWith counts as liked and selects the filled icon.
        val liked = (realm.reactions?.reactedWith?.size ?: 0) > 0
        val likeResourceRef = if (liked) R.drawable.like_filled else R.drawable.ic_like
        binding.viewholderChannelContentTypeNewsLayout.ivLike.setImageResource(likeResourceRef)
        if (!liked) {
            binding.viewholderChannelContentTypeNewsLayout.lblLike.setTextColor(ContextCompat.getColor(
                activity, R.color.primary
            ))
        }
        // The content's own channel info decides; the channel is only consulted when that is missing
        val isPublic = realm.channelInfo?.channelAccessType?.equals(ChannelAccessType.PUBLIC.value)
            ?: channel?.channelAccessType?.equals(ChannelAccessType.PUBLIC) ?: false
        // Public content gets the share icon; all other content gets the send-arrow icon.
        val shareResourceRef =
            if (isPublic) R.drawable.share else R.drawable.send_arrow_outline
        binding.viewholderChannelContentTypeNewsLayout.ivShare.setImageResource(shareResourceRef)
        // The share tap passes the whole content view to the share listener, which does nothing
        // while that listener is null.
        binding.viewholderChannelContentTypeNewsLayout.llyShare.setOnClickListener { shareLinkListener?.onClick(contentView) }
    }

    /**
     * The uuid is passed to createIntent as it is, even when null.
     */
    private fun openContentDetail(contentUuid: String?) {
        val intent: Intent = ChannelContentDetailActivity.createIntent(activity, contentUuid)
        activity.startActivity(intent)
    }

    /**
     * Redraws the label from renderedDescription using the last built markwon. With true, it shows
     * the first 247 characters plus three dots under a 500-character input filter. With false, it
     * shows the whole text with no practical length cap. Passing true needs at least 247
     * characters in renderedDescription, or substring throws StringIndexOutOfBoundsException.
     */
    @SuppressLint("SetTextI18n")
    fun updateDescription(allowExpand: Boolean) {
        if (allowExpand) {
            binding.viewholderChannelContentTypeNewsLayout.lblContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
            markwon?.setMarkdown(
                binding.viewholderChannelContentTypeNewsLayout.lblContent,
                renderedDescription.substring(0, maxDescriptionLength - 3) + "..."
            )
        } else {
            // Int.MAX_VALUE replaces the 500 limit that the truncated branch may have left on a
            // recycled label.
            binding.viewholderChannelContentTypeNewsLayout.lblContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Int.MAX_VALUE))
            markwon?.setMarkdown(
                binding.viewholderChannelContentTypeNewsLayout.lblContent,
                renderedDescription
            )
        }
    }

    fun getBinding(): ChannelContentNewsBinding{
        return binding
    }

    /**
     * Resolved from Koin on the first call and then cached by the lazy delegate.
     */
    fun getChannelsAnalytics() : ChannelsAnalytics {
        return channelsAnalyticsDelegate.value
    }

    /**
     * Same lazy caching; the init block makes this the first Koin lookup the holder performs.
     */
    fun getColorPalette() : ThemeColorPalette {
        return colorPaletteDelegate.value
    }
}
