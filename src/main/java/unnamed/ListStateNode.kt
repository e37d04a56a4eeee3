/*
 * Gives a circular node list a readable description: when bf2.c() is true, toString prints the
 * state "Active" and its fg2 entries. c() returns this same node, and isActive is always true.
 */
package unnamed

public class ListStateNode : ih2(), uf2 {

    /**
     * Describes this list as "List{state}[...]" followed by its fg2 entries.
     */
    fun asString(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        var node = e() as LockFreeLinkedListNode
        // Starts at e() and follows f() until the walk returns to this node; entries that are not
        // fg2 are skipped.
        while (node != this@ListStateNode) {
            if (node is fg2) {
                if (first) {
                    first = false
                } else {
                    append(", ")
                }
                append(node)
            }
            node = node.f()
        }
        append("]")
    }

    override fun c(): ListStateNode = this

    override val isActive: Boolean get() = true

    override fun toString(): String = if (bf2.c()) asString("Active") else super.toString()
}
