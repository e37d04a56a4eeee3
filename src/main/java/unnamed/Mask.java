/*
 * Immutable value that holds a mask's combine mode, its shape path and an animatable opacity. The
 * fields are final and public, and the getters return them unchanged.
 */
package unnamed;

public class Mask {
    public final MaskMode mode;
    public final ShapePath maskPath;
    public final SkewAnimatable opacity;

    /**
     * Three ways a mask's shape can be combined: add, subtract or intersect.
     */
    public enum MaskMode {
        MaskModeAdd,
        MaskModeSubtract,
        MaskModeIntersect
    }

    public Mask(MaskMode mode, ShapePath maskPath, SkewAnimatable opacity) {
        this.mode = mode;
        this.maskPath = maskPath;
        this.opacity = opacity;
    }

    public MaskMode getMode() {
        return mode;
    }

    public ShapePath getMaskPath() {
        return maskPath;
    }

    public SkewAnimatable getOpacity() {
        return opacity;
    }
}
