/*
 * Completion node that forwards the completion cause, possibly null, to the handler given at
 * construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvokeOnCompletion extends JobChildNode<zf2> {
  public final sa2<Throwable, Unit2> handler;

  public InvokeOnCompletion(@NotNull zf2 job, @NotNull sa2<? super Throwable, Unit2> handler) {
    super(job);
    nb2.d(job, "job");
    nb2.d(handler, "handler");
    this.handler = (sa2<Throwable, Unit2>) handler;
  }

  @Override
  public void onCompletion(@Nullable Throwable cause) {
    this.handler.invoke(cause);
  }

  @Override
  public Object invoke(Object cause) {
    // The untyped entry point casts its argument to Throwable and always returns the shared Unit2
    // instance.
    this.onCompletion((Throwable) cause);
    return Unit2.INSTANCE;
  }

  @Override
  @NotNull
  public String toString() {
    return "InvokeOnCompletion[" + DebugStrings.classSimpleName(this) + '@' + DebugStrings.hexAddress(this) + ']';
  }
}
