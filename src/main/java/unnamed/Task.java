package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task {

  @NotNull public final String name;
  public final boolean cancellable;
  public long order;
  /**
   * A task belongs to at most one queue.
   */
  @Nullable public TaskQueue queue;

  public abstract long getInterval();

  public final void setOrder(long j) {
    this.order = j;
  }

  /**
   * Setting the same queue again does nothing. Any other queue after the first throws
   * IllegalStateException.
   */
  public final void setQueue(@NotNull TaskQueue taskQueue) {
    Intrinsics.checkNotNullParameter(taskQueue, "queue");
    TaskQueue current = this.queue;
    if (current == taskQueue) {
      return;
    }
    if (current == null) {
      this.queue = taskQueue;
      return;
    }
    throw new IllegalStateException("task is in multiple queues".toString());
  }

  public Task(@NotNull String str, boolean z) {
    Intrinsics.checkNotNullParameter(str, "name");
    this.name = str;
    this.cancellable = z;
    // -1 until an order is set.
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

  public Task(String str, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
    // Bit 2 of the mask makes cancellable true whatever z is; e.g. mask 2 gives true.
    this(str, (i & 2) != 0 ? true : z);
  }

  @Override
  @NotNull
  public String toString() {
    return this.name;
  }
}
