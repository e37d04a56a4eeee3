/*
 * Looks up string values by name and lets a Callback2 be registered.
 */
package unnamed;

import java.util.List;

public interface ValueStore {

    List<String> findValues(String name);

    void setCallback( Callback2 callback);
}
