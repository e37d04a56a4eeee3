/*
 * Lets callers look up strings for an id and register entry listeners.
 */
package unnamed;

import java.util.List;

public interface ResourceLookup {
    List<String> lookup(String id);

    void addListener(ResourceEntry entry);
}
