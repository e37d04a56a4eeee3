package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine builders: running a block in a combined context and launching a new coroutine.
 */
public final class CoroutineBuilders {
  /**
   * Runs {@code block} in the current context combined with {@code context} and returns its result,
   * or the suspension marker if it suspended.
   */
  @Nullable
  public static final <T> Object withContext(@NotNull ContextChain context, @NotNull BinaryInvoker<? super xe2, ? super e92<? super T>, ? extends Object> block, @NotNull e92<? super T> continuation) {
    ContextChain oldContext = continuation.a();
    ContextChain newContext = oldContext.plus(context);
    CoroutineCompletionKt.checkCompletion(newContext);
    Object result;
    // When plus gives back the same context there is no thread state to swap, so the block starts
    // in place.
    if (newContext == oldContext) {
      ScopedCoroutine coroutine = new ScopedCoroutine<>(newContext, continuation);
      result = UndispatchedStarter.startOrReturn(coroutine, coroutine, block);
    } else if (nb2.a((DispatcherElement) newContext.get(DispatcherElement.KEY), (DispatcherElement) oldContext.get(DispatcherElement.KEY))) {
      // Same dispatcher: run in place with the new context installed on this thread.
      SameDispatcherCoroutine coroutine = new SameDispatcherCoroutine<>(newContext, continuation);
      // The old state is restored in finally, so it comes back even if the block throws.
      Object oldState = ThreadContextSwitch.update(newContext, null);
      try {
        result = UndispatchedStarter.startOrReturn(coroutine, coroutine, block);
      } finally {
        ThreadContextSwitch.restore(newContext, oldState);
      }
    } else {
      DispatchingCoroutine coroutine = new DispatchingCoroutine<>(newContext, continuation);
      coroutine.prepare();
      CancellableStarter.start(block, coroutine, coroutine);
      // The result is read only after start. It is either the block's value or the suspension
      // marker checked below.
      result = coroutine.getResult();
    }
    // Only the suspension marker reaches the probe. A finished result is returned directly.
    if (result == CoroutineSuspension.marker()) {
      SuspendProbes.onSuspended(continuation);
    }
    return result;
  }

  @NotNull
  public static final zf2 launch(@NotNull xe2 $this$launch, @NotNull ContextChain context, @NotNull ze2 start, @NotNull BinaryInvoker<? super xe2, ? super e92<? super Unit2>, ? extends Object> block) {
    nb2.d($this$launch, "$this$launch");
    nb2.d(context, "context");
    nb2.d(start, "start");
    nb2.d(block, "block");
    ContextChain newContext = CoroutineContexts.newContext($this$launch, context);
    BaseCoroutine coroutine;
    // Only this branch passes block to the constructor. Both branches still receive it through
    // start below.
    if (start.a()) {
      coroutine = new LazyLaunchCoroutine(newContext, block);
    } else {
      coroutine = new LaunchCoroutine(newContext, true);
    }
    coroutine.start(start, coroutine, block);
    return coroutine;
  }

  /** Fills in the default context and start mode for the arguments whose bits are set in {@code mask}. */
  public static zf2 launch$default(xe2 scope, ContextChain context, ze2 start, BinaryInvoker block, int mask, Object marker) {
    // Bit 1 resets context and bit 2 resets start, so mask 3 resets both. Scope and block are
    // never defaulted.
    if ((mask & 1) != 0) {
      context = EmptyContext.INSTANCE;
    }

    if ((mask & 2) != 0) {
      start = ze2.DEFAULT;
    }

    return xd2.a(scope, context, start, block);
  }
}
