package unnamed

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * Builds the compression job for an image sent into a chat or shared out of the app: from a file
 * (a camera picture, a video's frame) or an image address (a channel icon), compressed to a JPEG of
 * at most 200 KB and 1280 x 1280, as the app's uploads are.
 */
class VideoThumbnailTask private constructor(
    private val context: Context,
    private val file: File?,
    private val imageSource: String?
) {
    constructor(context: Context, file: File) : this(context, file, null)

    constructor(context: Context, imageSource: String?) : this(context, null, imageSource)

    fun createTask(): ImageCompressionTask =
        ImageCompressionTask(context, null, file, imageSource, 200, 90, 1280, 1280, UUID.randomUUID())

    fun create(): ImageCompressionTask = createTask()
}
