package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Constructor;

/**
 * Abstract factory for ListenableWorker instances. Subclasses supply createWorker, and b adds a
 * reflective fallback plus a check that the worker has not been invoked yet.
 */
public abstract class WorkerFactory {

    public static final String TAG = TaggedLogger.buildTag("WorkerFactory");

    /**
     * Override this method to instantiate {@link ListenableWorker}s.
     *
     * @param context The application {@link Context}
     * @param workerClassName The fully qualified class name of the {@link ListenableWorker} to
     *                        create
     * @param workerParameters The {@link WorkerParameters} to associate with the new
     *                         {@link ListenableWorker}
     * @return An instance of a {@link ListenableWorker}, or {@code null} to fall back to
     *         reflective construction
     */
    public abstract ListenableWorker createWorker(
            Context context,
            String workerClassName,
            WorkerParameters workerParameters);

    /**
     * Delegates to {@link #createWorker} and, if that returns {@code null}, constructs the
     * worker through its (Context, WorkerParameters) constructor. Failures are logged.
     *
     * @param context The application {@link Context}
     * @param workerClassName The fully qualified class name of the {@link ListenableWorker} to
     *                        create
     * @param workerParameters The {@link WorkerParameters} to associate with the new
     *                         {@link ListenableWorker}
     * @return An instance of a {@link ListenableWorker}, or {@code null} if the Worker cannot
     *         be constructed
     * @throws IllegalStateException if the returned worker has already been invoked
     */
    public final ListenableWorker b(
            Context context, String workerClassName,
            WorkerParameters workerParameters) {
        // Use reflection if the override returns null.
        ListenableWorker worker = createWorker(context, workerClassName, workerParameters);
        // A null from createWorker is not treated as an error. It means the worker is built from
        // its class name instead.
        if (worker == null) {
            Class<? extends ListenableWorker> clazz = null;
            try {
                // asSubclass throws ClassCastException when the named class is not a
                // ListenableWorker. That case is caught and logged like a missing class, and clazz
                // stays null.
                clazz = Class.forName(workerClassName).asSubclass(ListenableWorker.class);
            } catch (Throwable throwable) {
                TaggedLogger.getInstance().error(TAG, "Invalid class: " + workerClassName, throwable);
            }
            if (clazz != null) {
                try {
                    // Only a constructor taking exactly (Context, WorkerParameters) is used. A
                    // worker without one is logged and b returns null; nothing is thrown.
                    Constructor<? extends ListenableWorker> constructor =
                            clazz.getDeclaredConstructor(
                                    Context.class,
                                    WorkerParameters.class);
                    worker = constructor.newInstance(context, workerParameters);
                } catch (Throwable throwable) {
                    TaggedLogger.getInstance().error(TAG, "Could not instantiate "
                            + workerClassName, throwable);
                }
            }
        }
        // The check covers both the override's result and the reflectively built one. An
        // already-invoked worker always throws here and is never returned.
        if (worker != null && worker.isUsed()) {
            String message = String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s)"
                            + " which has already been invoked. createWorker() must always"
                            + " return a new instance of a ListenableWorker.",
                    getClass().getName(),
                    workerClassName);
            throw new IllegalStateException(message);
        }
        // The result may still be null, so callers must handle that case.
        return worker;
    }


    /**
     * Creates a stub {@link WorkerFactory} whose {@link #createWorker} always returns
     * {@code null}.
     *
     * @return An empty stub instance of a {@link WorkerFactory}.
     */
    public static WorkerFactory a() {
        // createWorker here always returns null, so b always falls back to reflective
        // construction.
        return new WorkerFactory() {
            @Override
            public ListenableWorker createWorker(
                    Context appContext,
                    String workerClassName,
                    WorkerParameters workerParameters) {
                return null;
            }
        };
    }
}
