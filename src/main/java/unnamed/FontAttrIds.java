/*
 * Holds integer attribute resource ids for font settings as public constants.
 */
package unnamed;

public final class FontAttrIds
{
    /**
     * Blank final set in the static block, so unlike the others it is not a compile-time constant
     * and is not inlined into classes that read it.
     */
    public static final int alpha;
    public static final int font = 2130968993;
    public static final int fontProviderAuthority = 2130968995;
    public static final int fontProviderCerts = 2130968996;
    public static final int fontProviderFetchStrategy = 2130968997;
    public static final int fontProviderFetchTimeout = 2130968998;
    public static final int fontProviderPackage = 2130968999;
    public static final int fontProviderQuery = 2130969000;
    public static final int fontStyle = 2130969001;
    public static final int fontVariationSettings = 2130969002;
    public static final int fontWeight = 2130969003;
    public static final int ttcIndex = 2130969583;

    static {
        alpha = 2130968627;
    }
}
