/*
 * Continuation base that keeps its context and lazily caches an intercepted form of itself, asking
 * the context's ContinuationInterceptor once and handing that form back on release.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class InterceptedContinuation extends BaseContinuation {
	public final ContextChain context;
	public transient Continuation<Object> intercepted;

	public InterceptedContinuation(@Nullable Continuation<Object> continuation) {
		// A null continuation leaves context null for getContext to check.
		this(continuation, continuation != null ? continuation.getContext() : null);
	}

	public InterceptedContinuation(@Nullable Continuation<Object> continuation, @Nullable ContextChain context) {
		super(continuation);
		this.context = context;
	}

	@Override
	@NotNull
	public ContextChain getContext() {
		ContextChain context = this.context;
		Intrinsics.checkNotNull(context);
		return context;
	}

	@Override
	public void releaseIntercepted() {
		Continuation<Object> intercepted = this.intercepted;
		if (intercepted != null && intercepted != this) {
			ContextChain.ContextElement element = getContext().get(ContinuationInterceptor.key);
			Intrinsics.checkNotNull(element);
			((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
		}

		// Set even when nothing was released, so a later intercepted() call returns this marker
		// instead of asking the interceptor again.
		this.intercepted = CompletedContinuation.INSTANCE;
	}

	@NotNull
	public final Continuation<Object> intercepted() {
		Continuation intercepted = this.intercepted;
		if (intercepted == null) {
			ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.key);
			if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
				// With no interceptor, or a null result from it, the continuation serves as its
				// own intercepted form, which releaseIntercepted then skips.
				intercepted = this;
			}

			this.intercepted = intercepted;
		}

		return intercepted;
	}
}
