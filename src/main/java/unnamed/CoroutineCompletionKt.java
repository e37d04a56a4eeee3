package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineCompletionKt {
  /** Throws the job's cancellation exception if the context holds a job that is no longer active. */
  public static final void checkCompletion(@NotNull ContextChain $this$checkCompletion) {
    nb2.d($this$checkCompletion, "$this$checkCompletion");
    zf2 job = $this$checkCompletion.get(zf2.d);
    // A context with no job passes this check, and so does an active job.
    if(job != null && !job.isActive()) {
      throw job.b();
    }
  }
}
