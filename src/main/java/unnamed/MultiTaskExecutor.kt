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

    /** Runs the jobs one after another; emits their results in the jobs' order. */
    @JvmStatic
    fun runAll(tasks: List<ImageCompressionTask>): Single<List<CompressionResult>> =
        Single.fromCallable { tasks.map { it.compressImage() } }
}
