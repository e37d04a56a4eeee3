package unnamed;

/**
 * Declares no members of its own; everything comes from Job.
 */
public interface MessageSink extends Job {
}
