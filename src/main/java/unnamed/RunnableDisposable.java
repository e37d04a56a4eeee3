/*
 * Wraps a Runnable as a DisposableReference whose disposal action runs it.
 */
package unnamed;

/**
 * A helper to create Runnable-specific disposables.
 */
public final class RunnableDisposable extends DisposableReference<Runnable> {
	
	public RunnableDisposable(Runnable value) {
		super(value);
	}

	@Override
	public void onDispose(Runnable value) {
		value.run();
	}

	@Override
	public String toString() {
		// String.valueOf prints null rather than throwing when no value is held.
		return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
	}
	
	
}
