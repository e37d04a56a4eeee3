/*
 * Enumerates four API keys, each carrying a fixed lowercase string exposed through the key field
 * and getKey.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum ApiKey {
    MEDIA("media"),
    FILES("files"),
    LOCATIONS("locations"),
    LINKS("links");

    @NotNull
    public final String key;

    ApiKey(String key) {
        this.key = key;
    }

    @NotNull
    public final String getKey() {
        return key;
    }
}
