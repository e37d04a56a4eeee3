/*
 * A coroutine whose start runs its stored block through a cancellable start, with the coroutine
 * itself as both receiver and completion.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScopedCoroutine extends AbstractCoroutine<Unit2> {
   public BinaryInvoker<? super CoroutineScope, ? super Continuation<? super Unit2>, ? extends Object> block;

   public ScopedCoroutine(@NotNull ContextChain parentContext, @NotNull BinaryInvoker<? super CoroutineScope, ? super Continuation<? super Unit2>, ? extends Object> block) {
      super(parentContext, false);
      this.block = block;
   }

   // The block may only be started once; it is cleared before it runs.
   @Override
   public void start() {
      BinaryInvoker<? super CoroutineScope, ? super Continuation<? super Unit2>, ? extends Object> binaryInvoker = this.block;
      if (binaryInvoker != null) {
         this.block = null;
         // Passing this twice makes the coroutine both the scope the block runs in and the
         // continuation that receives its result.
         CoroutineStarter.startCoroutineCancellable(binaryInvoker, this, this);
      } else {
         throw new IllegalStateException("Already started".toString());
      }
   }
}
