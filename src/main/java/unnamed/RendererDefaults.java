/*
 * Supplies a no-op default for setting a renderer's operating rate.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;

public final class RendererDefaults {
    public static void $default$setOperatingRate(Renderer renderer, float operatingRate) {
    }
}
