/*
 * Picks the coroutine main dispatcher once, in the static initializer, and publishes it through a
 * static field. Depending on a flag read first, factories come either from a service-loader lookup
 * or from a fixed list holding one Android factory. The factory with the highest load priority is
 * passed, together with the full list, to MainDispatcherSelector. An empty list, a null selection
 * or any Throwable raised during the lookup gives a MissingMainDispatcher instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherLoader {
    @NotNull
    public static final MainDispatcher mainDispatcher;
    public static final boolean useFastServiceLoader;

    static {
        MainDispatcherLoader loader = new MainDispatcherLoader();
        // This must be assigned before loadMainDispatcher runs on the next line, because that
        // method reads this static field. If the two lines were swapped, it would see the default
        // false and skip the service loader.
        useFastServiceLoader = NativeBridge.resolveBoolean("kotlinx.coroutines.fast.service.loader", true);
        mainDispatcher = loader.loadMainDispatcher();
    }

    public final MainDispatcher loadMainDispatcher() {
        MainDispatcher mainDispatcher;
        try {
            List factories;
            // The fast path searches with MainDispatcherFactory's own class loader.
            if (useFastServiceLoader) {
                FastServiceLoader serviceLoader = FastServiceLoader.INSTANCE;
                ClassLoader classLoader = MainDispatcherFactory.class.getClassLoader();
                Intrinsics.checkNotNullExpressionValue(classLoader, "clz.classLoader");
                factories = serviceLoader.load(MainDispatcherFactory.class, classLoader);
            } else {
                // The fallback list holds exactly one AndroidDispatcherFactory and is turned into
                // a List, so the selection below works the same way on both paths.
                MainDispatcherFactory[] builtIn = new MainDispatcherFactory[]{new AndroidDispatcherFactory()};
                Iterator iterator = Arrays.asList(builtIn).iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "ServiceLoader.load(\n    \u2026             ).iterator()");
                factories = IteratorUtils.toList(IterableHelper.toIterable(iterator));
            }

            // Pick the factory with the highest load priority
            Iterator factoryIterator = factories.iterator();
            Object best;
            // No factories leaves best as null, which the check further down turns into a
            // MissingMainDispatcher.
            if (!factoryIterator.hasNext()) {
                best = null;
            } else {
                best = factoryIterator.next();
                if (factoryIterator.hasNext()) {
                    int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();

                    do {
                        Object next = factoryIterator.next();
                        int priority = ((MainDispatcherFactory) next).getLoadPriority();
                        // The strict less-than keeps the earliest factory on ties: with priorities
                        // 2, 5 and 5, the second factory wins.
                        if (bestPriority < priority) {
                            best = next;
                            bestPriority = priority;
                        }
                    } while (factoryIterator.hasNext());
                }
            }

            MainDispatcherFactory factory = (MainDispatcherFactory) best;
            // select is called only when a factory was found; a null result from select also falls
            // through to a MissingMainDispatcher with no cause.
            if (factory == null || (mainDispatcher = MainDispatcherSelector.select(factory, factories)) == null) {
                mainDispatcher = new MissingMainDispatcher(null, null, 2, null);
            }
        } catch (Throwable e) {
            // The caught Throwable is kept as the cause, unlike the empty case above, which passes
            // null.
            mainDispatcher = new MissingMainDispatcher(e, null, 2, null);
        }

        return mainDispatcher;
    }

}
