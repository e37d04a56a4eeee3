package unnamed

/**
 * Receives the one result of a repository lookup that runs off the main thread (for example the
 * current workspace's detail); null when there is none.
 */
interface Callback<T> {
    fun onResponse(result: T?)
}
