package unnamed;

import java.util.concurrent.Executor;

/**
 * Supplies the executors used to run tasks.
 */
public interface TaskExecutor {

    Executor getExecutor();

    void execute(Runnable runnable);

    /**
     * A SerialExecutor, kept separate from the plain Executor of getExecutor().
     */
    SerialExecutor getTaskSerial();
}
