/*
 * The Method lookup happens at most once per process, on first use, and its result, including a
 * failed lookup, is cached in static fields that all instances share.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The implementation of {@link ViewUtils} that sets view bounds through the hidden
 * {@code View.setLeftTopRightBottom} method.
 */
public class ViewUtilsApi22 extends ViewUtils {

    private static final String TAG = "ViewUtilsApi22";

    public static Method sSetLeftTopRightBottomMethod;
    public static boolean sSetLeftTopRightBottomMethodFetched;

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // When the lookup failed, the method is null and the call does nothing, so the bounds stay
        // unchanged.
        fetchSetLeftTopRightBottomMethod();
        if (sSetLeftTopRightBottomMethod != null) {
            try {
                sSetLeftTopRightBottomMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException e) {
                // Do nothing
            } catch (InvocationTargetException e) {
                // An exception thrown inside setLeftTopRightBottom is rethrown unchecked with its
                // real cause, while access failures are silently ignored.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    @SuppressLint("PrivateApi")
    public final void fetchSetLeftTopRightBottomMethod() {
        if (!sSetLeftTopRightBottomMethodFetched) {
            try {
                Class[] type = new Class[]{int.class, int.class, int.class, int.class};
                sSetLeftTopRightBottomMethod = View.class.getDeclaredMethod(
                        "setLeftTopRightBottom", type);
                sSetLeftTopRightBottomMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i(TAG, "Failed to retrieve setLeftTopRightBottom method", e);
            }
            // This flag is set even after a failed lookup, so the reflection is not retried on
            // later calls.
            sSetLeftTopRightBottomMethodFetched = true;
        }
    }
}
