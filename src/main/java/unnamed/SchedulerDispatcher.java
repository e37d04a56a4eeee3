/*
 * A coroutine dispatcher backed by one TaskScheduler built from the pool sizes, keep-alive time
 * and name given at construction. Both dispatch paths send work to that scheduler. If the
 * scheduler rejects a block, it is handed to DefaultExecutor instead of being dropped.
 * limitedParallelism wraps this dispatcher in a LimitingDispatcher that caps how many blocks run
 * at once.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.scheduling.LimitingDispatcher;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

public class SchedulerDispatcher extends CloseableBase {
   public final int corePoolSize;
   public final long idleWorkerKeepAliveNs;
   public final int maxPoolSize;
   public final String schedulerName;
   /**
    * This is assigned in the constructor from the final fields; createScheduler builds a new
    * instance each call but does not assign it here.
    */
   public TaskScheduler scheduler;

   public SchedulerDispatcher(int corePoolSize, int maxThreads, long idleWorkerKeepAliveNs, @NotNull String schedulerName) {
      super();
      this.corePoolSize = corePoolSize;
      this.maxPoolSize = maxThreads;
      this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
      this.schedulerName = schedulerName;
      this.scheduler = this.createScheduler();
   }

   // Default-arguments constructor: each set bit of mask selects the default for that argument.
   public SchedulerDispatcher(int corePoolSize, int maxThreads, String schedulerName, int mask, ConstructorMarker marker) {
      // Example: mask 5 (bits 1 and 4) keeps maxThreads but uses TasksKt.CORE_POOL_SIZE and the
      // name "DefaultDispatcher". The keep-alive always comes from the three-argument
      // constructor's default.
      this((mask & 1) != 0 ? TasksKt.CORE_POOL_SIZE : corePoolSize, (mask & 2) != 0 ? TasksKt.MAX_POOL_SIZE : maxThreads, (mask & 4) != 0 ? "DefaultDispatcher" : schedulerName);
   }

   public SchedulerDispatcher(int corePoolSize, int maxThreads, @NotNull String schedulerName) {
      this(corePoolSize, maxThreads, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, schedulerName);
   }

   public final TaskScheduler createScheduler() {
      return new TaskScheduler(this.corePoolSize, this.maxPoolSize, this.idleWorkerKeepAliveNs, this.schedulerName);
   }

   @NotNull
   public final CoroutineDispatcher limitedParallelism(int parallelism) {
      boolean positive = true;
      // Zero and negative levels are rejected with IllegalArgumentException; any positive value,
      // say 4, yields a limiter tagged PROBABLY_BLOCKING.
      if (parallelism <= 0) {
         positive = false;
      }

      if (positive) {
         return (CoroutineDispatcher)(new LimitingDispatcher(this, parallelism, BlockingType.PROBABLY_BLOCKING));
      } else {
         throw new IllegalArgumentException(("Expected positive parallelism level, but have " + parallelism).toString());
      }
   }

   @Override
   public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
      try {
         // The default mask 6 makes the scheduler's own defaults apply for task context and tail
         // dispatch instead of the null and false passed.
         TaskScheduler.dispatch$default(this.scheduler, block, (TaskContext)null, false, 6, (Object)null);
      } catch (RejectedExecutionException e) {
         // On rejection the block runs on DefaultExecutor with the same coroutine context.
         DefaultExecutor.INSTANCE.dispatch(context, block);
      }

   }

   public final void dispatchWithContext(@NotNull Runnable block, @NotNull TaskContext context, boolean tailDispatch) {
      try {
         this.scheduler.dispatch(block, context, tailDispatch);
      } catch (RejectedExecutionException e) {
         // On fallback the block is first wrapped as a task carrying its TaskContext, so that
         // context still travels with it on DefaultExecutor.
         DefaultExecutor.INSTANCE.enqueue(this.scheduler.createTask(block, context));
      }

   }
}
