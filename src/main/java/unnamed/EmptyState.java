/*
 * Job state that carries no handler list and records only whether it is active. getJob always
 * returns null. toString prints "Empty{Active}" or "Empty{New}" depending on the flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.NodeList;

public final class EmptyState implements ActiveHandle {

    public final boolean active;

    @Override // unnamed.ActiveHandle
    @Nullable
    public NodeList getJob() {
        return null;
    }

    @Override // unnamed.ActiveHandle
    public boolean isActive() {
        return this.active;
    }

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Empty{");
        sb.append(isActive() ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
