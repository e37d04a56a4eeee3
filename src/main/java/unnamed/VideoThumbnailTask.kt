package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID

/**
 * Builds the compression job for an image sent into a chat or shared out of the app: from a file
 * (a camera picture, a video's frame), a shared picture's address or an image address (a channel
 * icon), compressed to a JPEG of at most 200 KB and 1280 x 1280, as the app's uploads are.
 */
class VideoThumbnailTask private constructor(
    private val context: Context,
    private val uri: Uri?,
    private val file: File?,
    private val imageSource: String?
) {
    constructor(context: Context, file: File) : this(context, null, file, null)

    constructor(context: Context, imageSource: String?) : this(context, null, null, imageSource)

    /** A picture shared into the app (its thumbnail, beside the original ImageUriTask sends). */
    constructor(context: Context, uri: Uri) : this(context, uri, null, null)

    fun createTask(): ImageCompressionTask =
        ImageCompressionTask(context, uri, file, imageSource, 200, 90, 1280, 1280, UUID.randomUUID())

    fun create(): ImageCompressionTask = createTask()
}
