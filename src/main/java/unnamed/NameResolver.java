/*
 * Looks up an InputMerger by class name through resolve, and falls back to
 * InputMerger.fromClassName when resolve returns null.
 */
package unnamed;

import androidx.work.InputMerger;

public abstract class NameResolver {

    public abstract InputMerger resolve(String className);

    public final InputMerger resolveOrDefault(String className) {
        InputMerger result = resolve(className);
        return result != null ? result : InputMerger.fromClassName(className);
    }

    /**
     * Resolves nothing, so every lookup takes the fallback.
     */
    public static NameResolver createEmpty() {
        return new NameResolver() {
            @Override
            public InputMerger resolve(String className) {
                return null;
            }
        };
    }
}
