/*
 * Base type that merges a list of Data inputs into one. fromClassName creates a subclass by name
 * through its no-argument constructor, and logs and returns null on any failure.
 */
package unnamed;

import java.util.List;

public abstract class InputMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public abstract Data merge(List<Data> inputs);

    public static InputMerger fromClassName(String className) {
        try {
            Class<?> inputMerger = Class.forName(className);
            return (InputMerger)inputMerger.newInstance();
        } catch(Exception ex) {
            Logger.get().b(TAG, "Trouble instantiating + " + className, ex);
            return null;
        }
    }
}
