/*
 * Provides a single shared Runnable whose run method does nothing at all.
 */
package unnamed

object NoopRunnable : Runnable
{

    override fun run() {
    }

}
