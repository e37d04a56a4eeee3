package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

/**
 * Helper for accessing features in {@link Typeface}.
 * 字体文件解析
 */
@SuppressLint("NewApi")
public class TypefaceCompat {
    /**
     * Chosen once by SDK level. On API 24 and 25 it falls back to the API 21 impl when the API 24
     * one reports itself unsupported.
     */
    public static final b9 IMPL;

    /**
     * 保留比较常用的字体，避免重复加载
     */
    public static final LruCache2<String, Typeface> TYPEFACE_CACHE = new LruCache2<>(16);


    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new a9();
        } else if (Build.VERSION.SDK_INT >= 28) {
            IMPL = new Api28TypefaceCompatImpl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            IMPL = new Api26TypefaceCompatImpl();
        } else if (Build.VERSION.SDK_INT >= 24 && Api24TypefaceCompatImpl.isSupported()) {
            IMPL = new Api24TypefaceCompatImpl();
        } else if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new Api21TypefaceCompatImpl();
        } else {
            IMPL = new b9();
        }
    }

    public static Typeface createFromResource(Context context, Resources resources,
                                              int id, String path, int style) {
        // Only non-null results are cached, under the key from createResourceKey.
        Typeface typeface = IMPL.a(context, resources, id,
                path, style);
        //加入LruCache缓存
        if (typeface != null) {
            String key = createResourceKey(resources, id, style);
            TYPEFACE_CACHE.put(key, typeface);
        }
        return typeface;
    }

    /**
     * Creates a typeface of {@code base} in the given style. Below API 21 the font family of
     * {@code base} is tried first.
     */
    public static Typeface createWeightStyle(Context context, Typeface base, int weight) {
        // Checked on every API level, although only the pre-21 path uses the context.
        if (context == null) {//检验非空
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (Build.VERSION.SDK_INT >= 21) {  //高版本直接创建
            return Typeface.create(base, weight);
        }
        // Below API 21 the base's family is rebuilt first, and Typeface.create is the fallback
        // when that yields null.
        Typeface typeface = createFromTypeface(context, base, weight);
        if (typeface == null) {
            typeface = Typeface.create(base, weight);
        }
        return typeface;
    }

    public static Typeface createFromFontInfo(
            Context context,
            CancellationSignal cancellationSignal,
            ca.f[] fonts,
            int style) {
        return IMPL.a(context, cancellationSignal, fonts, style);
    }

    /**
     * Creates a typeface from a font family entry and caches it.
     *
     * @param context A context
     * @param familyResult A FamilyResult instance.
     * @param resources A resource instance.
     * @param id A resource id.
     * @param style A text style.
     * @param callback A callback to be called when the async loading is done.
     * @param handler A handler where you want to invoke the font fetcher callback on.
     * @return A typeface.
     */
    public static Typeface createFromFontFamilyResult(Context context,
                                               unnamed.FamilyResult familyResult, Resources resources, int id, int style,
                                               q8.a callback, Handler handler, boolean isRequestFromLayoutInflator) {
        Typeface typeface;
        // Check if we have provider fonts.
        if (familyResult instanceof n8.ProviderResult) {
            n8.ProviderResult providerResult = (n8.ProviderResult) familyResult;
            final boolean isBlocking;
            final int timeout;
            if (isRequestFromLayoutInflator) {
                // Inflater requests follow the result's own strategy: fetch strategy 0 blocks,
                // using the result's timeout. Other calls block only when no callback was given,
                // with timeout -1.
                isBlocking = providerResult.getFetchStrategy() == 0;
                timeout = providerResult.getTimeout();
            } else {
                isBlocking = (callback == null);
                timeout = -1;
            }
            typeface = ca.a(context,
                    ((n8.ProviderResult) familyResult).getRequest(),
                    callback, handler, isBlocking, timeout, style);
        } else {
            // Check if we have local font families
            typeface = IMPL.a(context,
                    (n8.b) familyResult, resources, style);
            // Local families report to the callback here, while provider fonts pass the callback
            // on instead.
            if (callback != null) {
                if (typeface != null) {
                    callback.callbackSuccessAsync(typeface, handler);
                } else {
                    callback.callbackFailAsync(
                            -3,
                            handler);
                }
            }
        }
        // Both paths cache a non-null result under the same key that getCachedTypeface reads.
        if (typeface != null) {
            TYPEFACE_CACHE.put(createResourceKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static String createResourceKey(Resources resources, int id, int style) {
        // Package name, id and style joined by dashes: package p, id 42 and style 1 give "p-42-1".
        // An unknown id makes getResourcePackageName throw Resources.NotFoundException.
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    /**
     * @param context   A context
     * @param base      A base Typeface
     * @param weight    Desirable weight
     * @return          A new Typeface. Returns null if it can't create.
     */
    public static Typeface createFromTypeface(Context context, Typeface base, int weight) {
        n8.b result = IMPL.a(base);
        // Null when no family can be derived from the base typeface.
        if (result == null) {
            return null;
        }
        return IMPL.a(context, result, context.getResources(),
                weight);
    }

    public static Typeface getCachedTypeface(Resources resources, int id, int style) {
        return TYPEFACE_CACHE.get(createResourceKey(resources, id, style));
    }

}
