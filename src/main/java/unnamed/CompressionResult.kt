package unnamed

import java.io.File
import java.util.UUID

/**
 * What an image compression job gives back: the compressed file and the job it belongs to.
 */
data class CompressionResult(
    var file: File? = null,
    var jobId: UUID? = null
)
