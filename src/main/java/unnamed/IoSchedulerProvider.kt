package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler background work (file and image jobs) runs on: Rx's IO scheduler. */
object IoSchedulerProvider {
    @JvmStatic
    fun get(): Scheduler = Schedulers.io()

    @JvmStatic
    fun getScheduler(): Scheduler = get()

    @JvmStatic
    fun io(): Scheduler = get()
}
