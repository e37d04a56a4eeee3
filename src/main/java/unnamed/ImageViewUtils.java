/*
 * Helps animate an ImageView's image matrix across Android versions. Before Lollipop,
 * saveScaleType stores the view's scale type in view tags, and for MATRIX also its current matrix;
 * it then switches the view to MATRIX. restoreScaleTypeOnEnd puts the saved values back when an
 * animator ends, and setImageMatrixCompat sets the matrix directly. From Lollipop on,
 * setImageMatrixCompat calls ImageView's non-public animateTransform through reflection, looked up
 * once and cached in the shared static fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.transition.MatrixUtils;
import androidx.transition.R.id;

public class ImageViewUtils {

    /**
     * Set after the first lookup attempt, even a failed one, so the lookup runs at most once.
     * animateTransformMethod stays null if the lookup failed.
     */
    public static boolean      initialized;
    public static Method animateTransformMethod;

    public static void initAnimateTransformMethod() {
        if (!initialized) {
            try {
                Class[] paramTypes = new Class[] { Matrix.class };
                animateTransformMethod =
                        ImageView.class.getDeclaredMethod("animateTransform", paramTypes);
                animateTransformMethod.setAccessible(true);
            } catch (NoSuchMethodException neverHappens) {
                Log.i("ImageViewUtils", "Failed to retrieve animateTransform method", neverHappens);
            }
            initialized = true;
        }
    }

    public static void saveScaleType(ImageView view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ImageView.ScaleType scaleType = view.getScaleType();
            // The tags carry state to restoreScaleTypeOnEnd, so this must run before the animator
            // ends and its listener fires.
            view.setTag(id.save_scale_type, scaleType);
            if (scaleType == ImageView.ScaleType.MATRIX) {
                Matrix currentMatrix = view.getImageMatrix();
                view.setTag(id.save_image_matrix, currentMatrix);
            } else {
                view.setScaleType(ImageView.ScaleType.MATRIX);
            }
            view.setImageMatrix(MatrixUtils.a);
        }
    }

    public static void restoreScaleTypeOnEnd(final ImageView imageView, Animator transition) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            transition.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ImageView.ScaleType scaleType = (ImageView.ScaleType) imageView
                            .getTag(id.save_scale_type);
                    imageView.setScaleType(scaleType);
                    imageView.setTag(id.save_scale_type, null);
                    // A MATRIX scale type means the original matrix was saved, so that matrix is
                    // put back and its tag cleared too.
                    if (scaleType == ImageView.ScaleType.MATRIX) {
                        Matrix savedMatrix = (Matrix) imageView.getTag(id.save_image_matrix);
                        imageView.setImageMatrix(savedMatrix);
                        imageView.setTag(id.save_image_matrix, null);
                    }
                    // Removing the listener makes the restore run once, so reusing the animator
                    // does not restore again.
                    animation.removeListener(this);
                }
            });
        }
    }

    public static void setImageMatrixCompat(ImageView imageView, Matrix matrix) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageMatrix(matrix);
        } else {
            initAnimateTransformMethod();
            if (animateTransformMethod != null) {
                // An IllegalAccessException leaves the matrix unchanged without any signal. An
                // exception thrown inside animateTransform is rethrown unchecked, carrying its
                // cause.
                try {
                    animateTransformMethod.invoke(imageView, matrix);
                } catch (IllegalAccessException e){
                    // Not accessible, won't set value
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
