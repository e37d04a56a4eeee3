/*
 * Each execute call wraps the task in a SerialTask and queues it, submitting it straight away only
 * when nothing is active. When a wrapped task finishes, it calls scheduleNext, which polls the
 * next wrapper and submits it. The lock guards the queue and the active field.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one at a time, in order, on the wrapped executor.
public class SerialExecutor implements Executor {
   public final ArrayDeque<SerialTask> tasks;
   public final Executor threadPool;
   public final Object lock;
   /**
    * The wrapper currently handed to the pool, or null when the queue has run dry.
    */
   public volatile Runnable active;

   public SerialExecutor(Executor threadPool) {
      this.threadPool = threadPool;
      this.tasks = new ArrayDeque<>();
      this.lock = new Object();
   }

   public boolean hasQueuedTasks() {
      synchronized (this.lock) {
         return !this.tasks.isEmpty();
      }
   }

   public void scheduleNext() {
      synchronized (this.lock) {
         // Polling an empty queue sets active to null, so the next execute call starts a new
         // chain.
         this.active = this.tasks.poll();
         if (this.active != null) {
            this.threadPool.execute(this.active);
         }
      }
   }

   @Override
   public void execute(Runnable task) {
      synchronized (this.lock) {
         this.tasks.add(new SerialExecutor.SerialTask(this, task));
         if (this.active == null) {
            this.scheduleNext();
         }
      }
   }

   public static class SerialTask implements Runnable {
      public final SerialExecutor serialExecutor;
      public final Runnable task;

      public SerialTask(SerialExecutor serialExecutor, Runnable task) {
         this.serialExecutor = serialExecutor;
         this.task = task;
      }

      @Override
      public void run() {
         try {
            this.task.run();
         } finally {
            // Runs in finally so a task that throws still passes control to the next queued task.
            this.serialExecutor.scheduleNext();
         }
      }
   }
}
