package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

/**
 * Collects the intents of a task stack in launch order, so index 0 becomes the task root and the
 * last intent is the top activity.
 */
public final class BackStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    /**
     * Return a new builder for launching a fresh task stack consisting
     * of a series of activities.
     *
     * @param context The context that will launch the new task stack.
     * @return A new builder
     */
    public static BackStackBuilder create(Context context) {
        return new BackStackBuilder(context);
    }

    public BackStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * Add a new Intent to the task stack. The new Intent will be added at the
     * end of the stack.
     *
     * @param nextIntent Intent to add to the task stack of the new activity
     * @return This builder for method chaining
     */
    public BackStackBuilder addIntent(Intent nextIntent) {
        intents.add(nextIntent);
        return this;
    }

    /**
     * Add the parent intent of the given activity to this builder, preceded by
     * that intent's own parent chain as specified by manifest &lt;meta-data&gt;
     * elements.
     *
     * @param sourceActivity The activity whose parent intent will be added
     * @return This builder for chaining
     */
    public BackStackBuilder addFromActivity(Activity sourceActivity) {
        Intent intent = null;
        // An IntentProvider takes precedence. A null from it falls back to y7.a, and if that is
        // null too, nothing is added.
        if (sourceActivity instanceof IntentProvider) {
            intent = ((IntentProvider) sourceActivity).getParentStackIntent();
        }
        if (intent == null) {
            intent = NavUtils.getParentActivityIntent(sourceActivity);
        }
        if (intent != null) {
            ComponentName target = intent.getComponent();
            // An intent without an explicit component is resolved through the package manager so
            // that its parent chain can still be looked up.
            if (target == null) {
                target = intent.resolveActivity(context.getPackageManager());
            }
            // Parents go in before the intent itself, which therefore ends up last, on top of the
            // stack.
            addParentStack(target);
            addIntent(intent);
        }
        return this;
    }

    /**
     * Add the activity parent chain as specified by manifest &lt;meta-data&gt;
     * elements to this builder. Activity parents will be inserted
     * in order after any existing Intents added so far.
     *
     * @param sourceActivityName The name of an activity component whose parents
     *                           will be added
     * @return This builder for chaining
     */
    public BackStackBuilder addParentStack(ComponentName sourceActivityName) {
        // Every ancestor is inserted at this fixed index, so each one found later lands in front
        // of the ones found before it. For example, with 2 intents already present and a chain A
        // to P1 to P2, the list ends as [x, y, P2, P1].
        final int insertAt = intents.size();
        try {
            Intent parent =
                    NavUtils.getParentActivityIntent(context, sourceActivityName);
            while (parent != null) {
                intents.add(insertAt, parent);
                parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // Logged, then rethrown unchecked, so callers are not forced to catch
            // NameNotFoundException.
            throw new IllegalArgumentException(e);
        }
        return this;
    }


    /**
     * Start the task stack constructed by this builder.
     */
    public void startActivities() {
        startActivities(null);
    }

    /**
     * @see #startActivities()
     */
    public void startActivities(Bundle options) {
        // An empty builder is a usage error, not a no-op.
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intents = this.intents.toArray(new Intent[this.intents.size()]);
        // Only the root intent gets the task flags. It is copied first, so the stored intent stays
        // unmodified and the builder can start again.
        intents[0] = new Intent(intents[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // When j8.a returns false, only the last intent is started, in a new task, and the intents
        // below it are not launched.
        if (!ContextCompat.startActivities(context, intents, options)) {
            Intent lastIntent = new Intent(intents[intents.length - 1]);
            lastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lastIntent);
        }
    }

    /**
     * Hands out the live list's iterator, so removing through it changes this builder.
     */
    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }


    /**
     * This interface should be implemented by Activity subclasses that wish to
     * control the back stack that appears when their <code>Activity</code> is started from
     * outside the application.
     *
     *
     * @see BackStackBuilder#addFromActivity(Activity)
     */
    public interface IntentProvider {
        /**
         * Return the intent that, if added, will start a task stack containing a
         * logical back stack for the implementing activity.
         *
         * @return intent that will be used to construct a back stack, or null to
         * use the manifest meta-data instead
         */
        Intent getParentStackIntent();
    }
}
