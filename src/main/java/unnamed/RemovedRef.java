/*
 * Holds one ListNode in a final field and prints it as Removed[...], with the node's own toString
 * inside the brackets.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RemovedRef {

    @NotNull
    public final ListNode ref;

    public RemovedRef(@NotNull ListNode ref) {
        Intrinsics.d(ref, "ref");
        this.ref = ref;
    }

    @Override
    @NotNull
    public String toString() {
        return "Removed[" + this.ref + ']';
    }
}
