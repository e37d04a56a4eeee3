package unnamed

import io.reactivex.Single

/**
 * Runs image jobs as Rx singles: each emits the job's result (the compressed file and job id)
 * once the job has run on the scheduler it is subscribed on.
 */
object MultiTaskExecutor {
    @JvmStatic
    fun execute(task: ImageCompressionTask): Single<CompressionResult> =
        Single.fromCallable { task.compressImage() }
}
