/*
 * Base for nodes tied to one job, always active and parentless; dispose needs that job to be a
 * JobSupport, or the cast throws.
 */
package unnamed

public abstract class JobChildNode<J: Job>(
        @JvmField val job: J
) : NodeBase(), CancellationHandle, ActiveHandle {
    // Removes this node from its job
    override fun dispose() {
        (job as JobSupport).b(this)
    }
    override val parent: ListStateNode? get() = null
    override val isActive: Boolean get() = true
}
