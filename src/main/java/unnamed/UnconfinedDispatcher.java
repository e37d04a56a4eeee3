/*
 * Single shared dispatcher whose isDispatchNeeded always answers false and whose dispatch always
 * throws UnsupportedOperationException. It therefore only works with callers that check
 * isDispatchNeeded first and then run the block themselves in the current thread.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UnconfinedDispatcher extends BaseDispatcher {
   public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

   @Override
   public void dispatch(@NotNull ContextChain context, @NotNull Runnable block) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(block, "block");
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean isDispatchNeeded(@NotNull ContextChain context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return false;
   }

   @Override
   @NotNull
   public String toString() {
      return "Unconfined";
   }
}
