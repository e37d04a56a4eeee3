/*
 * Runs a list of callbacks against one Context and Intent: the Builder gathers the pair and the
 * callbacks, build() creates the dispatcher, and dispatch() calls each callback with that pair.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentDispatcher {

    public final Context context;
    public final Intent intent;
    public final List<ContextCallback<Intent>> callbacks;

    public IntentDispatcher(Builder builder) {
        context = builder.getContext();
        intent = builder.getIntent();
        // The Builder's list is shared, not copied, so callbacks added after build() also run on
        // dispatch().
        callbacks = builder.getCallbacks();
    }

    public void dispatch() {
        // Callbacks run in the order added; an exception from one skips the rest.
        for (ContextCallback<Intent> callback : callbacks)
            callback.invoke(context, intent);
    }

    public static class Builder {

        public final Context context;
        public final Intent intent;
        public final List<ContextCallback<Intent>> callbacks;

        public Builder(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
            // A fresh list per Builder, so separate builders never share callbacks.
            this.callbacks = new ArrayList<>();
        }

        public Builder addCallback(ContextCallback<Intent> callback) {
            callbacks.add(callback);
            return this;
        }

        public IntentDispatcher build() {
            return new IntentDispatcher(this);
        }

        public Context getContext() {
            return context;
        }

        public Intent getIntent() {
            return intent;
        }

        public List<ContextCallback<Intent>> getCallbacks() {
            return callbacks;
        }
    }

}
