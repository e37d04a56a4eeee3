package unnamed;

/**
 * Preference between ARGB_8888 and RGB_565 decoding.
 */
public enum DecodeFormat {

    /**
     * Four bytes per pixel with alpha; RGB_565 uses two, no alpha.
     */
    PREFER_ARGB_8888,

    PREFER_RGB_565,

    ;

    /**
     * The default format.
     */
    public static final DecodeFormat DEFAULT_FORMAT = PREFER_ARGB_8888;

}
