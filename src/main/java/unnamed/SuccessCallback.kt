package unnamed

/**
 * Receives the result of work done off the caller's thread (a video's thumbnail frame), on the
 * thread that did the work.
 */
interface SuccessCallback<T> {
    fun onSuccess(result: T)
}
