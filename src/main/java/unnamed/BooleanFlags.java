/*
 * Holds two process-wide nullable Boolean flags behind static getters and setters; null stays a
 * third state apart from true and false, and the fields are public as well.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class BooleanFlags {

    @Nullable
    public static Boolean firstFlag;
    @Nullable
    public static Boolean secondFlag;

    @Nullable
    public static final Boolean getFirstFlag() {
        return firstFlag;
    }

    public static final void setFirstFlag(@Nullable Boolean value) {
        firstFlag = value;
    }

    @Nullable
    public static final Boolean getSecondFlag() {
        return secondFlag;
    }

    public static final void setSecondFlag(@Nullable Boolean value) {
        secondFlag = value;
    }

}
