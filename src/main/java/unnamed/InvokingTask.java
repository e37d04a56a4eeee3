/*
 * Adapts a Kotlin block into a Task: each getInterval call runs the block synchronously and then
 * returns -1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InvokingTask extends Task {
   public final Function0 block;

   @Override
   public long getInterval() {
      this.block.invoke();
      return -1L;
   }

   public InvokingTask(Function0 block, String scopeName, boolean allowDuplicate, String taskName, boolean waitForCompletion) {
      super(taskName, waitForCompletion);
      this.block = block;
   }
}
