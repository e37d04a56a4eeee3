/*
 * Contract for enqueuing work specs, reporting enablement, and cancelling by tag.
 */
package unnamed;

public interface WorkScheduler {
  void enqueue(WorkSpec... workSpecs);

  boolean isEnabled();

  void cancelByTag(String tag);
}
