package unnamed;

/**
 * Runs tasks either now or after a delay. The unit of the delay is left to the implementation.
 */
public interface TaskScheduler {

    /**
     * Hands over a task to run.
     */
    void execute(Runnable command);

    /**
     * Hands over a task to run after the given delay.
     */
    void executeDelayed(long delay, Runnable command);

}
