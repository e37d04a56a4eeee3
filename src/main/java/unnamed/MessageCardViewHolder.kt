/*
 * Shows a chat message as a shared-content card with a channel title, a content title, a rounded
 * thumbnail and a clickable area that opens the content. bind parses the message's JSON metadata
 * with Gson and fills the views. It then loads the first attachment's thumbnail, either straight
 * away or through a download LiveData observed against the lifecycle owner, and finally hands off
 * to the base class bind. Because holders are reused, the thumbnail observer from the previous
 * bind is detached first and is kept in two fields until the next bind. The constructors that take
 * a binding also pass the injected palette to it.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.gson.Gson
import com.l4b.app.repository.models.FMMessageContentMetaData
import com.latch.app.R

import java.io.File

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessageCardViewHolder : MessageViewHolder, KoinComponent {

    private val channelTitleView: TextView
    private val contentTitleView: TextView
    private val thumbnailView: ImageView
    private val actionLayout: LinearLayout
    private val requestOptions: RequestOptions
    /**
     * Resolved lazily through Koin on first access, which happens in the binding constructors
     * after the view constructor has run.
     */
    val colorPalette: ThemeColorPalette by inject()
    private var thumbnailLiveData: LiveData<FMResult<File>>? = null
    private var thumbnailObserver: Observer<FMResult<File>>? = null

    constructor(context: Context,
                showSenderName: Boolean,
                itemView: View,
                viewLifecycleOwner: LifecycleOwner) : super(context, showSenderName, itemView, viewLifecycleOwner) {
        channelTitleView = itemView.findViewById(R.id.tv_title_1)
        contentTitleView = itemView.findViewById(R.id.tv_title_2)
        thumbnailView = itemView.findViewById(R.id.iv_main)
        actionLayout = itemView.findViewById(R.id.lyt_action)
        // CenterCrop runs before RoundedCorners, so the 30-pixel corners are cut from the
        // already-cropped image.
        requestOptions = RequestOptions()
                .placeholder(R.drawable.grey_placeholder)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(30)))
    }

    constructor(context: Context,
                showSenderName: Boolean,
                binding: CardBinding,
                viewLifecycleOwner: LifecycleOwner) : this(context, showSenderName, binding.root, viewLifecycleOwner) {
        // This body runs after the delegated constructor, so the views and request options already
        // exist here.
        binding.setColorPalette(colorPalette)
    }

    constructor(context: Context,
                showSenderName: Boolean,
                binding: ProgressCardBinding,
                viewLifecycleOwner: LifecycleOwner) : this(context, showSenderName, binding.root, viewLifecycleOwner) {
        binding.setPageModel(colorPalette)
    }

    override fun bind(fmMessage: FMMessage, showSenderName: Boolean) {
        val gson = Gson()
        // Detaching the old observer keeps a late thumbnail download for the previous message from
        // drawing into this reused view.
        thumbnailObserver?.let { thumbnailLiveData?.removeObserver(it) }
        thumbnailLiveData = null
        thumbnailObserver = null
        // Malformed JSON is logged and gives null, and Gson also returns null for a null string;
        // either way the card fields are skipped and only super.bind runs.
        val metaData: FMMessageContentMetaData? = try {
            gson.fromJson(fmMessage.metadata?.asString, FMMessageContentMetaData::class.java)
        } catch (ex: Exception) {
            Logger2.logError(ex)
            null
        }
        metaData?.let {
            try {
                val contentId = metaData.contentId
                val channelId = metaData.channelId
                val videoTitle = metaData.contentTitle
                val channelTitle = metaData.channelTitle

                channelTitleView.text = channelTitle
                contentTitleView.text = videoTitle

                val attachments = fmMessage.attachments
                // A thumbnail already on hand is loaded directly; otherwise the download path
                // below is taken.
                if (attachments?.firstOrNull()?.thumbnailImage() != null) {
                    Glide
                            .with(itemContext)
                            .load(fmMessage.attachments?.firstOrNull()?.thumbnailImage())
                            .apply(requestOptions)
                            .into(thumbnailView)
                } else {
                    // No local thumbnail yet: download it and show it once available
                    val thumbnailResult: LiveData<FMResult<File>>? = fmMessage.attachments?.firstOrNull()?.downloadThumbnail()
                    // Runs on every emission; a null result or null data hands Glide a null model,
                    // which shows the placeholder set in requestOptions.
                    val observer = object : Observer<FMResult<File>> {
                        override fun onChanged(result: FMResult<File>?) {
                            Glide
                                    .with(itemContext)
                                    .load(result?.data)
                                    .apply(requestOptions)
                                    .into(thumbnailView)
                        }
                    }
                    // The observation ends on its own when viewLifecycleOwner is destroyed;
                    // storing both references lets the next bind remove it sooner.
                    thumbnailResult?.observe(viewLifecycleOwner, observer)
                    thumbnailLiveData = thumbnailResult
                    thumbnailObserver = observer
                }
                // The listener captures this message's channel and content ids and is replaced on
                // every bind that has metadata.
                actionLayout.setOnClickListener {
                    val context = itemContext as AppCompatActivity
                    ActivityNavigator.openContent(context, channelId, contentId)
                }
            } catch (ex: Exception) {
                Logger2.logError(ex)
            }
        }
        // Runs on every bind, after the card content, whether metadata parsed or not.
        super.bind(fmMessage, showSenderName)
    }

}
