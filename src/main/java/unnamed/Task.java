/*
 * Base for named scheduled work that a TaskQueue tracks. Subclasses supply getInterval. The task
 * records an order value and at most one owning queue. setQueue may be called again with the same
 * queue but rejects a different one. toString returns the name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task {

  @NotNull public final String name;
  public final boolean cancellable;
  /**
   * Starts at -1 in the constructor and changes only through setOrder.
   */
  public long order;
  @Nullable public TaskQueue queue;

  public abstract long getInterval();

  public final void setOrder(long order) {
    this.order = order;
  }

  public final void setQueue(@NotNull TaskQueue taskQueue) {
    Intrinsics.checkNotNullParameter(taskQueue, "queue");
    TaskQueue current = this.queue;
    // Setting the same queue again does nothing. Once a queue is set, no method here changes or
    // clears it.
    if (current == taskQueue) {
      return;
    }
    if (current == null) {
      this.queue = taskQueue;
      return;
    }
    // A second, different queue is rejected, so a task belongs to one queue for its whole life.
    throw new IllegalStateException("task is in multiple queues".toString());
  }

  public Task(@NotNull String name, boolean cancellable) {
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.cancellable = cancellable;
    this.order = -1;
  }

  public final boolean isCancellable() {
    return this.cancellable;
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  public final long getOrder() {
    return this.order;
  }

  @Nullable
  public final TaskQueue getQueue() {
    return this.queue;
  }

  public Task(String name, boolean cancellable, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 2 of the mask makes cancellable true whatever was passed; e.g. mask 2 gives true.
    this(name, (mask & 2) != 0 ? true : cancellable);
  }

  @Override
  @NotNull
  public String toString() {
    return this.name;
  }
}
