package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler results are handled on, where views and dialogs are touched: the main thread. */
object MainSchedulerProvider {
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun getScheduler(): Scheduler = get()

    @JvmStatic
    fun mainThread(): Scheduler = get()
}
