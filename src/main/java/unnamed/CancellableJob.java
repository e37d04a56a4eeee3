/*
 * Extends the coroutine Job with a getter that always returns a non-null CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.Job;

public interface CancellableJob extends Job {

    @NotNull
    CancellationException getCancellationCause();

}
