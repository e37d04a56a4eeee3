/*
 * Static entry points that forward every argument unchanged to NativeIntBridge or NativeLongBridge
 * and return the result, adding no logic of their own. getDefaultInt and lookupString go to
 * NativeIntBridge; the five resolve methods go to NativeLongBridge.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeBridge {
    public static final int getDefaultInt() {
        return NativeIntBridge.getDefaultInt();
    }

    /**
     * Any checking against min and max happens in the callee, not here.
     */
    public static final int resolveInt(@NotNull String name, int defaultValue, int min, int max) {
        return NativeLongBridge.resolveInt(name, defaultValue, min, max);
    }

    /**
     * Unlike the plain resolve methods, the WithTarget variants also pass a mask and a marker
     * object through to the callee.
     */
    public static int resolveIntWithTarget(String name, int defaultValue, int min, int max, int mask, Object marker) {
        return NativeLongBridge.resolveIntWithTarget(name, defaultValue, min, max, mask, marker);
    }

    public static final long resolveLong(@NotNull String name, long defaultValue, long min, long max) {
        return NativeLongBridge.resolveLong(name, defaultValue, min, max);
    }

    public static long resolveLongWithTarget(String name, long defaultValue, long min, long max, int mask, Object marker) {
        return NativeLongBridge.resolveLongWithTarget(name, defaultValue, min, max, mask, marker);
    }

    @Nullable
    public static final String lookupString(@NotNull String name) {
        return NativeIntBridge.lookupString(name);
    }

    public static final boolean resolveBoolean(@NotNull String name, boolean defaultValue) {
        return NativeLongBridge.resolveBoolean(name, defaultValue);
    }
}
