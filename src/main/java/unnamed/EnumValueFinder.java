package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a value to the matching [UrlTarget] instance, or UNKNOWN if none matches.
 */
public final class EnumValueFinder {

    @Nullable
    public final UrlTarget fromValue(@Nullable String value) {
        // Constants are checked in declaration order, and the first match wins.
        UrlTarget[] valuesAsArray = UrlTarget.values();

        for (UrlTarget v : valuesAsArray) {
            // areEqual accepts null, so a null value matches a constant whose getValue is null.
            if (Intrinsics.areEqual((Object)v.getValue(), (Object)value)) {
                return v;
            }
        }

        // This method never returns null. Any unmatched value, including null with no null-valued
        // constant, gives UNKNOWN.
        return UrlTarget.UNKNOWN;
    }

}
