/*
 * Lists two visibility levels, each carrying a fixed lowercase label returned by getLabel().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum Visibility {
    PRIVATE("private"),
    GROUP("group");

    @NotNull
    public final String label;

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    private Visibility(String label) {
        this.label = label;
    }
}
