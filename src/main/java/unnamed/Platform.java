/*
 * Picks, once per process, the runtime-specific defaults an HTTP client setup needs: the executor
 * that delivers callbacks, the call adapter and converter factories, and how interface default
 * methods are detected and invoked. create() probes the classpath: Android when android.os.Build
 * loads with a nonzero SDK_INT, Java8 when java.util.Optional exists, otherwise this base class
 * without default-method support. Callers get the chosen object from get(), and each subclass
 * overrides only what its runtime provides.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import retrofit2.CallAdapter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.ExecutorCallAdapterFactory;
import retrofit2.OptionalConverterFactory;

public class Platform {
    public static final Platform INSTANCE = create();

    public static Platform create() {
        try {
            Class.forName("android.os.Build");
            // A loadable Build class with SDK_INT 0 does not count as Android and falls through to
            // the Java 8 check.
            if (Build.VERSION.SDK_INT != 0) {
                return new Android();
            }
        } catch (ClassNotFoundException unused) {
        }
        try {
            Class.forName("java.util.Optional");
            return new Java8();
        } catch (ClassNotFoundException unused2) {
            return new Platform();
        }
    }

    public static Platform get() {
        return INSTANCE;
    }

    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object obj, Object... args) throws Throwable {
        throw new UnsupportedOperationException();
    }

    public Executor defaultCallbackExecutor() {
        // Null means no callback executor; defaultCallAdapterFactories then runs callbacks on the
        // calling thread through directIfNull.
        return null;
    }

    public List<? extends CallAdapter.Factory> defaultCallAdapterFactories(Executor callbackExecutor) {
        return Collections.singletonList(new ExecutorCallAdapterFactory(directIfNull(callbackExecutor)));
    }

    /**
     * Replaces a null executor with one that runs each task at once on the thread that calls
     * execute.
     */
    private static Executor directIfNull(Executor callbackExecutor) {
        if (callbackExecutor != null) {
            return callbackExecutor;
        }
        return new Executor() {
            @Override // java.util.concurrent.Executor
            public void execute(Runnable r) {
                r.run();
            }
        };
    }

    public List<? extends ResponseConverter.Factory> defaultConverterFactories() {
        return Collections.emptyList();
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    /**
     * Matches isDefaultMethod: 0 where that always answers false, 1 where it can answer true. For
     * example Android gives 0 on API 23 and 1 on API 24.
     */
    public int getDefaultMethodVersion() {
        return 0;
    }

    public static class Android extends Platform {
        @Override // unnamed.Platform
        public List<? extends CallAdapter.Factory> defaultCallAdapterFactories(Executor callbackExecutor) {
            // Android requires an executor here; a null one raises AssertionError. From API 24 the
            // default factory comes first, so API 30 gets the default factory and the executor
            // factory, and API 21 gets the executor factory alone.
            if (callbackExecutor != null) {
                ExecutorCallAdapterFactory executorCallAdapterFactory = new ExecutorCallAdapterFactory(callbackExecutor);
                return Build.VERSION.SDK_INT >= 24 ? Arrays.asList(DefaultCallAdapterFactory.INSTANCE, executorCallAdapterFactory) : Collections.singletonList(executorCallAdapterFactory);
            }
            throw new AssertionError();
        }

        @Override // unnamed.Platform
        public Executor defaultCallbackExecutor() {
            // Each call makes a new executor that posts tasks to the main looper, so callbacks run
            // on the UI thread in the order they were posted.
            return new MainThreadExecutor();
        }

        @Override // unnamed.Platform
        public List<? extends ResponseConverter.Factory> defaultConverterFactories() {
            // The Optional converter is added only from API 24, the first level where
            // java.util.Optional exists on Android.
            return Build.VERSION.SDK_INT >= 24 ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList();
        }

        @Override // unnamed.Platform
        public boolean isDefaultMethod(Method method) {
            // Method.isDefault exists only from API 24, so this check must come first to avoid a
            // missing-method error on older devices.
            if (Build.VERSION.SDK_INT < 24) {
                return false;
            }
            return method.isDefault();
        }

        @Override // unnamed.Platform
        public int getDefaultMethodVersion() {
            return Build.VERSION.SDK_INT >= 24 ? 1 : 0;
        }

        public static class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override // java.util.concurrent.Executor
            public void execute(Runnable r) {
                this.handler.post(r);
            }
        }
    }

    public static class Java8 extends Platform {
        @Override // unnamed.Platform
        public boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }

        @Override // unnamed.Platform
        public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object obj, Object... args) throws Throwable {
            // Builds a lookup through the private Lookup(Class, int) constructor so
            // unreflectSpecial can invoke the interface's default body on obj as a special call,
            // skipping any override. Failures of the reflective calls or of the method itself
            // propagate to the caller.
            Constructor declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
            declaredConstructor.setAccessible(true);
            return ((MethodHandles.Lookup) declaredConstructor.newInstance(declaringClass, -1)).unreflectSpecial(method, declaringClass).bindTo(obj).invokeWithArguments(args);
        }

        @Override // unnamed.Platform
        public List<? extends ResponseConverter.Factory> defaultConverterFactories() {
            return Collections.singletonList(OptionalConverterFactory.INSTANCE);
        }

        @Override // unnamed.Platform
        public List<? extends CallAdapter.Factory> defaultCallAdapterFactories(Executor callbackExecutor) {
            // Unlike Android, a null executor is allowed and callbacks then run directly. The list is unmodifiable.
            ArrayList arrayList = new ArrayList(2);
            arrayList.add(DefaultCallAdapterFactory.INSTANCE);
            arrayList.add(new ExecutorCallAdapterFactory(directIfNull(callbackExecutor)));
            return Collections.unmodifiableList(arrayList);
        }

        @Override // unnamed.Platform
        public int getDefaultMethodVersion() {
            return 1;
        }
    }
}
