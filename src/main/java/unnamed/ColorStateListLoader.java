/*
 * Loads ColorStateList resources. From API 23 it uses the platform lookup directly. On older
 * releases loadColorStateList checks a per-Context cache, then inflates the XML itself with the
 * context theme and caches the result, and otherwise falls back to ContextCompat. Each cache entry
 * remembers the Configuration it was made under and is dropped when that no longer matches. All
 * cache access goes through one lock, and a per-thread TypedValue is reused for resource type
 * checks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint("RestrictedAPI")
public final class ColorStateListLoader {

    /**
     * Holds one TypedValue per thread so type checks do not allocate. Each call to isColorResource
     * overwrites its contents.
     */
    public static final ThreadLocal<TypedValue> sTypedValue = new ThreadLocal<>();

    /**
     * Weak keys let a Context be garbage-collected while it still has cached entries. The inner
     * array is keyed by resource id.
     */
    public static final WeakHashMap<Context, SparseArray<CachedColorState>> sColorCache = new WeakHashMap<>(0);
    public static final Object sColorCacheLock = new Object();

    public static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (sColorCacheLock) {
            final SparseArray<CachedColorState> entries = sColorCache.get(context);

            if (entries != null && entries.size() > 0) {
                final CachedColorState state = entries.get(resId);
                if (state != null) {
                    // On a configuration mismatch the entry is removed and null is returned. The
                    // caller then inflates again and stores an entry for the new configuration.
                    if (state.configuration.equals(context.getResources().getConfiguration())) {
                        // 配置符合，直接返回
                        return state.colorStateList;
                    } else {
                        // Configuration (most likely density) already changed, remove it from the cache...
                        // 配置(很可能是密度)已经改变，需要从缓存中移除
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    public static TypedValue getTypedValue() {
        TypedValue tv = sTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            sTypedValue.set(tv);
        }
        return tv;
    }

    public static void addCachedColorStateList(Context context, int resId, ColorStateList csl) {
        synchronized (sColorCacheLock) {
            SparseArray<CachedColorState> entries = sColorCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                sColorCache.put(context, entries);
            }
            // append replaces any entry already stored for the same id, so re-adding after a
            // configuration change leaves one entry.
            entries.append(resId, new CachedColorState(csl, context.getResources().getConfiguration()));
        }
    }

    public static ColorStateList loadColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+, the context loads it directly
            // 在API 23+上，直接由Context加载。
            return context.getColorStateList(resId);
        }

        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }

        // Returns null for plain color values or on a parse failure. Both cases fall through to
        // ContextCompat below and are not cached.
        csl = inflateColorStateList(context, resId);
        if (csl != null) {
            addCachedColorStateList(context, resId, csl);
            return csl;
        }

        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    public static ColorStateList inflateColorStateList(Context context, int resId) {
        if (isColorResource(context, resId)) {
            // The resource is a color, so we just return null and let the framework deal with it
            // 这个资源是一种颜色，所以我们只需返回null，让框架来处理它。
            return null;
        }

        final Resources r = context.getResources();
        final XmlResourceParser xrp = r.getXml(resId);
        try {
            // Parsing with the context theme lets theme attribute references inside the XML
            // resolve.
            return ColorStateListInflaterCompat.createFromXml(r, xrp, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        } finally {
            // Closes the parser on success and on failure alike.
            xrp.close();
        }
    }

    public static class CachedColorState {

        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CachedColorState(ColorStateList csl, Configuration config) {
            colorStateList = csl;
            configuration = config;
        }
    }

    public static boolean isColorResource(Context context, int resId) {
        final Resources r = context.getResources();
        TypedValue value = getTypedValue();

        // With resolveRefs set to true, a reference is followed to its final value before the type
        // range check. An unknown id makes getValue throw Resources.NotFoundException.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

}
