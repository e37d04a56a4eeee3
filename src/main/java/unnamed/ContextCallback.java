package unnamed;

import android.content.Context;

/**
 * A step run with a context and a value, as IntentDispatcher runs its callbacks with the received
 * broadcast's context and intent.
 */
public interface ContextCallback<T> {
    void invoke(Context context, T value);
}
