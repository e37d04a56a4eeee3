/*
 * Turns a channel or a channel post into a share message and opens the chat picker with it. Each
 * path first gets a picture file: a cached or freshly saved video thumbnail, the post's image
 * downloaded by Glide, or the channel icon run through a VideoThumbnailTask on the IO scheduler.
 * It then builds an FMMessageBuilder and starts the ShareToActivityKt intent with it. Public posts
 * and channels become CUSTOM messages with Gson-serialized metadata and a link title, while posts
 * of other channels become plain image messages. Failures that are reported go through
 * showShareError, whose OK button finishes the activity.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import android.app.Activity
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.CustomMessageType
import com.l4b.app.repository.constant.FMAttachmentType
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.FMMessageChannelMetaData
import com.l4b.app.repository.models.FMMessageContentMetaData
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.share.ShareToActivityKt
import com.latch.app.R
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
/**
 * Holds no state; every member sits in the companion object, so callers use shareChannel and
 * shareContent without an instance.
 */
class ShareWithLinkHelper {
    companion object {
        // Loads the thumbnail for the given url off the calling thread and hands it to the callback.
        suspend fun fetchThumbnail(url: String, callback: SuccessCallback<Bitmap>) {
            // The callback runs inside the IO context, so onSuccess is called on a Dispatchers.IO
            // thread, not the caller's; if load throws, onSuccess is never reached.
            withContext(Dispatchers.IO) {
                callback.onSuccess(ThumbnailLoader.instance.load(url))
            }
        }

        private fun showShareError(activity: Activity) {
            // The dialog style comes from AppPreferences; pressing OK finishes the activity, so a
            // reported failure also closes the screen that started the share.
            val builder = AlertDialog.Builder(activity, AppPreferences.instance.alertDialogStyle)
            builder.setMessage(R.string.activity_share_to_failed)
            builder.setPositiveButton(R.string.ok, FinishOnClickListener(activity))
            builder.create().show()
        }

        fun shareChannel(activity: Activity, channel: Channel) {
            // Only the first ICON attachment is used; with none, the task is still created with a
            // null url.
            val channelIcon = channel.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }
            val imageTask = VideoThumbnailTask(activity, channelIcon?.url)
            // The image task runs on the IO scheduler and its result arrives on the main
            // scheduler, where the success action builds the message and the error action shows
            // the failure dialog.
            MultiTaskExecutor.execute(imageTask.createTask())
                    .subscribeOn(IoSchedulerProvider.get())
                    .observeOn(MainSchedulerProvider.get())
                    .subscribe(ChannelShareSuccessAction(activity, channel), ChannelShareErrorAction(activity))
        }

        fun shareContent(activity: Activity, contentView: ContentView) {
            // Without both a channel and content the call returns with no dialog at all.
            val channel = contentView.channel ?: return
            val content = contentView.content ?: return
            // The post's picture source is the first attachment in list order whose category is
            // ICON or ATTACHMENT.
            val contentFile = content.attachments?.firstOrNull {
                it.category == AttachmentCategory.ICON || it.category == AttachmentCategory.ATTACHMENT
            }

            // Computed once and carried through every callback, where it chooses between the link
            // message and the plain image message.
            val isPublic = channel.channelAccessType == ChannelAccessType.PUBLIC
            val channelIcon = channel.attachments?.firstOrNull { it.category == AttachmentCategory.ICON }

            // Both stay null in the content-file branch, so the Glide listener starts without a
            // task and picks one itself.
            var imageTask: ImageCompressionTask? = null
            var imageFile: File? = null
            if (contentFile != null) {
                // The loader is shown only in this branch, and it is hidden either here or in the
                // callback that carries the work on.
                showLoading(activity)
                if (contentFile.attachmentType == AttachmentType.VIDEO) {
                    // A video without a url ends the share quietly after hiding the loader.
                    if (contentFile.url == null) {
                        hideLoading()
                        return
                    } else if (contentFile.cachedThumbnail != null) {
                        hideLoading()
                        shareContentWithThumbnail(activity, contentView, File(contentFile.cachedThumbnail), isPublic)
                    } else {
                        // ThumbnailSaveCallback writes the fetched bitmap to the cache, records
                        // its path in cachedThumbnail for the branch above, hides the loader and
                        // shares.
                        GlobalScope.launch { fetchThumbnail(contentFile.url!!, ThumbnailSaveCallback(contentFile, activity, contentView, isPublic)) }
                    }
                } else {
                    // Any non-video attachment is downloaded as a File; submit() starts the load
                    // without a view target, and the listener either shares the result or falls
                    // back to the channel icon.
                    Glide.with(activity).asFile().load(contentFile.url).listener(ContentImageLoadListener(channelIcon, imageTask, activity, contentView, isPublic, imageFile)).submit()
                }
            } else {
                // With no post attachment the channel icon is the only picture source; without its
                // url the error dialog appears.
                if (channelIcon?.url != null) {
                    Logger2.info("shareChannelContent - Use channel image")
                    imageTask = VideoThumbnailTask(activity, channelIcon.url).createTask()
                }

                if (imageTask == null) {
                    showShareError(activity)
                } else {
                    // Uses the same scheduling as shareChannel, but the success action goes
                    // through shareContentWithThumbnail, so the public/non-public choice still
                    // applies.
                    MultiTaskExecutor.execute(imageTask)
                            .subscribeOn(IoSchedulerProvider.get())
                            .observeOn(MainSchedulerProvider.get())
                            .subscribe(ContentShareSuccessAction(activity, contentView, isPublic), ContentShareErrorAction(activity))
                }
            }
        }

        /**
         * A post of a channel that is not public cannot be opened from a link, so its picture goes
         * to the chosen chats as an image message with the post's title as its text.
         */
        private fun shareContentWithFile(activity: Activity, contentView: ContentView, file: File) {
            // The same file serves as both original and thumbnail, and the body is an empty string
            // when the post has no title.
            val fmAttachmentBuilder = FMAttachmentBuilder.Builder().setAttachmentType(FMAttachmentType.IMAGE.value).setOriginalAttachment(file).setThumbnailAttachment(file).build()
            val fmMessageBuilder = FMMessageBuilder.Builder()
                    .setMessageBody(contentView.content?.title ?: "")
                    .setAttachmentBuilders(arrayListOf(fmAttachmentBuilder))
                    .setMessageType(FMMessageType.ATTACHMENT)
                    .build()
            activity.startActivity(ShareToActivityKt.Companion().createIntent(activity, fmMessageBuilder, false))
        }

        private fun shareContentWithThumbnail(activity: Activity, contentView: ContentView, thumbnailFile: File, isPublic: Boolean) {
            val content = contentView.content ?: return
            val channel = contentView.channel ?: return
            // Only public channels get the link message below; any other access type shares the
            // picture itself and returns.
            if (!isPublic) {
                shareContentWithFile(activity, contentView, thumbnailFile)
                return
            }

            // The task title is read only for TASK posts; for other types a null here has no
            // effect.
            val task = contentView.task?.run { this.task }
            // Null or empty titles pass through unchanged; any other title has its underscores
            // turned into spaces and is cut to 20 characters, e.g. "weekly_sales_and_marketing"
            // becomes "weekly sales and mar".
            val channelTitle = if (channel.title.isNullOrEmpty()) channel.title else channel.title!!.replace("_", " ").take(20)
            // TASK posts take their title from the linked task and others from the content itself;
            // an empty title stays empty, and any other title gets the same underscore replacement
            // with a 60-character cut.
            val contentTitle = (if (content.contentType == ContentType.TASK) task?.title ?: "" else content.title ?: "").run { if (this.length > 0) this.replace("_", " ").take(60) else this }
            // The link text is formatted with channelTitle as it is, possibly null, while the
            // metadata below stores an empty string in that case.
            val linkTitle = activity.getString(R.string.content_share_link_title, channelTitle)
            // These fields identify the post and its channel inside the message; type CONTENT sets
            // it apart from the CHANNEL metadata built by ChannelShareSuccessAction.
            val contentMetaData = FMMessageContentMetaData()
            contentMetaData.contentId = content.uuid
            contentMetaData.channelId = channel.uuid
            contentMetaData.channelType = channel.channelType
            contentMetaData.channelAccessType = channel.channelAccessType
            contentMetaData.contentTitle = contentTitle
            contentMetaData.channelTitle = channelTitle ?: ""
            contentMetaData.type = CustomMessageType.CONTENT
            // Only the thumbnail slot is filled here, unlike shareContentWithFile, which also sets
            // the original.
            val fmAttachmentBuilder = FMAttachmentBuilder.Builder().setAttachmentType(FMAttachmentType.IMAGE.value).setThumbnailAttachment(thumbnailFile).build()
            val arrayList = ArrayList<FMAttachmentBuilder>()
            arrayList.add(fmAttachmentBuilder)
            // Gson turns the metadata into a JSON text and JsonPrimitive wraps that text, so the
            // message metadata is a JSON string value, not a nested object.
            val fmMessageBuilder = FMMessageBuilder.Builder()
                    .setMessageBody(linkTitle)
                    .setMessageMetadata(JsonPrimitive(Gson().toJson(contentMetaData)))
                    .setAttachmentBuilders(arrayList)
                    .setMessageType(FMMessageType.CUSTOM)
                    .build()
            activity.startActivity(ShareToActivityKt.Companion().createIntent(activity, fmMessageBuilder, false))
        }

        private fun hideLoading() {
            // Closes the dialog opened by showLoading; the content paths call it before sharing or
            // reporting an error.
            LoadingDialog.Companion.hide()
        }

        private fun showLoading(activity: Activity) {
            // Shown before a content picture is fetched, so the user sees progress while Glide or
            // the thumbnail load runs.
            LoadingDialog.show(activity, activity.resources.getString(R.string.please_wait), activity.resources.getString(R.string.loading_underscore))
        }

        /**
         * Ends the activity when the error dialog's button is pressed, leaving the share flow.
         */
        private class FinishOnClickListener(private val activity: Activity) : android.content.DialogInterface.OnClickListener {
            override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
                activity.finish()
            }

        }

        /**
         * Success consumer for the path with no post attachment; the !! requires the result to
         * carry a file and throws otherwise.
         */
        private class ContentShareSuccessAction(private val activity: Activity, private val contentView: ContentView, private val isPublic: Boolean) : Consumer<CompressionResult> {
            override fun accept(imageCompressionTaskResult: CompressionResult) {
                val file = imageCompressionTaskResult.file!!
                shareContentWithThumbnail(activity, this.contentView, file, this.isPublic)
            }
        }

        /**
         * Every error from the image task, whatever its type, ends in the same dialog.
         */
        private class ContentShareErrorAction(private val activity: Activity) : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                showShareError(activity)
            }
        }

        /**
         * Saves the bitmap on the disk IO executor as a JPEG at quality 20, in a temp file whose
         * name starts with the attachment uuid, so later shares of this attachment reuse it
         * through cachedThumbnail.
         */
        private class ThumbnailSaveCallback(private val attachment: Attachment, private val activity: Activity, private val contentView: ContentView, private val isPublic: Boolean) : SuccessCallback<Bitmap> {
            override fun onSuccess(bitmap: Bitmap) {
                AppExecutors.getInstance().diskIO().execute {
                    val file = File.createTempFile(attachment.uuid, ".jpg", activity.cacheDir)
                    attachment.cachedThumbnail = file.path
                    val out = FileOutputStream(file)
                    // use closes the stream after compress, even when compress throws.
                    out.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 20, it) }
                    hideLoading()
                    shareContentWithThumbnail(activity, contentView, file, isPublic)
                }
            }
        }

        /**
         * Glide listener for non-video attachments; imageTask and fileResult come in as null from
         * shareContent and are filled in here.
         */
        private class ContentImageLoadListener(private val channelIcon: Attachment?, private var imageTask: ImageCompressionTask?, private val activity: Activity, private val contentView: ContentView, private val isPublic: Boolean, private var fileResult: File?) : RequestListener<File> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                hideLoading()
                // After a failed download only the channel icon is left; without its url the error
                // dialog shows.
                if (channelIcon?.url != null) {
                    Logger2.info("shareChannelContent - Use channel image")
                    imageTask = VideoThumbnailTask(activity, channelIcon.url).createTask()
                }

                if (imageTask == null) {
                    showShareError(activity)
                } else {
                    MultiTaskExecutor.execute(imageTask!!)
                            .subscribeOn(IoSchedulerProvider.get())
                            .observeOn(MainSchedulerProvider.get())
                            .subscribe(object : Consumer<CompressionResult> {
                                override fun accept(imageCompressionTaskResult: CompressionResult) {
                                    val file = imageCompressionTaskResult.file!!
                                    shareContentWithThumbnail(activity, contentView, file, isPublic)
                                }
                            }, object : Consumer<Throwable> {
                                override fun accept(e: Throwable) {
                                    showShareError(activity)
                                }
                            })
                }

                // Returning true tells Glide the event is handled, so it does not pass it on to a
                // target.
                return true
            }

            override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                hideLoading()
                fileResult = resource

                // The downloaded file is preferred; the channel icon is used only when Glide
                // reports success with a null file.
                if (fileResult != null) {
                    Logger2.info("shareChannelContent - Use attachment image")
                    imageTask = VideoThumbnailTask(activity, fileResult!!).createTask()
                } else {
                    if (channelIcon?.url != null) {
                        Logger2.info("shareChannelContent - Use channel image")
                        imageTask = VideoThumbnailTask(activity, channelIcon.url).createTask()
                    }
                }

                if (imageTask == null) {
                    showShareError(activity)
                } else {
                    // What gets shared is the task's output file, not the raw download.
                    MultiTaskExecutor.execute(imageTask!!)
                            .subscribeOn(IoSchedulerProvider.get())
                            .observeOn(MainSchedulerProvider.get())
                            .subscribe(object : Consumer<CompressionResult> {
                                override fun accept(imageCompressionTaskResult: CompressionResult) {
                                    val file = imageCompressionTaskResult.file!!
                                    shareContentWithThumbnail(activity, contentView, file, isPublic)
                                }
                            }, object : Consumer<Throwable> {
                                override fun accept(e: Throwable) {
                                    showShareError(activity)
                                }
                            })
                }

                return true
            }

        }

        /**
         * Error consumer for shareChannel; it shows the same dialog as the content paths.
         */
        private class ChannelShareErrorAction(private val activity: Activity) : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                showShareError(activity)
            }
        }

        /**
         * Builds the channel link message once the icon task has finished on the main scheduler.
         */
        private class ChannelShareSuccessAction(private val activity: Activity, private val channel: Channel) : Consumer<CompressionResult> {
            override fun accept(imageCompressionTaskResult: CompressionResult) {
                // The link text uses the raw channel title, while the metadata keeps an empty
                // string when the title is null or empty.
                val linkTitle = activity.getString(R.string.channel_share_link_title, channel.title)
                val shareChannelMetaData = FMMessageChannelMetaData()
                shareChannelMetaData.channelType = channel.channelType
                shareChannelMetaData.channelTitle = if (channel.title.isNullOrEmpty()) "" else channel.title!!
                shareChannelMetaData.channelId = channel.uuid
                shareChannelMetaData.channelId = channel.uuid
                shareChannelMetaData.type = CustomMessageType.CHANNEL
                // Requires the task result to carry a file; as in the public post message, only
                // the thumbnail slot is set.
                val fmAttachmentBuilder = FMAttachmentBuilder.Builder()
                        .setAttachmentType(FMAttachmentType.IMAGE.value)
                        .setThumbnailAttachment(imageCompressionTaskResult.file!!)
                        .build()
                val arrayList = ArrayList<FMAttachmentBuilder>()
                arrayList.add(fmAttachmentBuilder)
                val fmMessageBuilder = FMMessageBuilder.Builder()
                        .setMessageBody(linkTitle)
                        .setMessageMetadata(JsonPrimitive(Gson().toJson(shareChannelMetaData)))
                        .setAttachmentBuilders(arrayList)
                        .setMessageType(FMMessageType.CUSTOM)
                        .build()
                val intent = ShareToActivityKt.Companion().createIntent(activity, fmMessageBuilder, false)
                activity.startActivity(intent)
            }
        }
    }
}
