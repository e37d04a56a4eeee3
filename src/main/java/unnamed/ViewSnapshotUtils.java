/*
 * Transition helpers. They render a view into a bitmap and wrap it in an ImageView placed at the
 * view's bounds relative to a scene root. They also merge two optional animators and interpolate
 * between matrices. API-level flags computed once in the static block choose the drawing path.
 * createSnapshotView computes its bounds before calling drawViewToBitmap, which then mutates the
 * same matrix while rendering.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.transition.ViewUtils;

public class ViewSnapshotUtils {

    
    /**
     * Computed once when the class loads and never changed. They decide which platform APIs
     * drawViewToBitmap may call.
     */
    public static final boolean isKitKatOrLater;
    public static final boolean isJellyBeanMr2OrLater;
    public static final boolean isPieOrLater;
    

    /**
     * Returns null when the view is detached and the parent is not attached, or when the bounds
     * round to zero or a negative width or height. The matrix argument is modified in place.
     */
    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF bounds, ViewGroup parent) {
        ViewGroup parent2;
        Canvas canvas;
        int indexOfView = 0;
        boolean isDetached;
        boolean isParentAttached;
        if (isKitKatOrLater) {
            // Below KitKat both flags stay false, so the overlay path below is never taken.
            isDetached = !view.isAttachedToWindow();
            isParentAttached = parent != null && parent.isAttachedToWindow();
        } else {
            isDetached = false;
            isParentAttached = false;
        }
        Bitmap bitmap = null;
        // A detached view is drawn while temporarily hosted in the parent's overlay.
        if (isJellyBeanMr2OrLater && isDetached) {
            if (!isParentAttached) {
                return null;
            }
            parent2 = (ViewGroup) view.getParent();
            indexOfView = parent2.indexOfChild(view);
            // Adding the view to the overlay takes it out of its current parent. The old parent
            // and index are saved first so the view can be put back after drawing.
            parent.getOverlay().add(view);
        } else {
            parent2 = null;
        }
        
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());
        if (width > 0 && height > 0) {
            // Scale down so the bitmap holds at most 1024 * 1024 pixels.
            final float bitmapScale = Math.min(1f, 1024f * 1024f / (width * height));
            // For 2048×1024 bounds the scale is 1048576/2097152 = 0.5, giving a 1024×512 bitmap.
            // For 500×400 bounds the ratio exceeds 1 and is clamped to 1.
            int bitmapWidth = Math.round(width * bitmapScale);
            int bitmapHeight = Math.round(height * bitmapScale);
            
            // Translation comes first so the bounds' top-left maps to the bitmap origin before
            // scaling. Both post calls apply after the transform the caller already built.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(bitmapScale, bitmapScale);
            
            if (isPieOrLater) {
                // On Pie and later, the drawing is recorded into a Picture and then converted.
                // Older versions draw straight into an ARGB_8888 bitmap.
                Picture picture = new Picture();
                canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }
        // Undoes the overlay step using the saved parent and index. This runs even when nothing
        // was drawn.
        if (isJellyBeanMr2OrLater && isDetached) {
            parent.getOverlay().remove(view);
            parent2.addView(view, indexOfView);
        }
        return bitmap;
    }
    

    /**
     * Builds a measured and laid-out ImageView holding a picture of the view, placed where the
     * view appears in sceneRoot's coordinate space.
     */
    public static View createSnapshotView(ViewGroup sceneRoot, View view, View sharedElementSnapshotView) {
        Matrix matrix = new Matrix();
        // Starts from an offset that cancels the scroll of sharedElementSnapshotView. The two
        // ViewUtils calls then compose further transforms onto the matrix.
        matrix.setTranslate(-sharedElementSnapshotView.getScrollX(), -sharedElementSnapshotView.getScrollY());
        ViewUtils.b(view, matrix);
        ViewUtils.c(sceneRoot, matrix);
        
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        // mapRect turns the view's local rectangle into the bounding box of its transformed
        // corners. Its edges are rounded to whole pixels for layout.
        matrix.mapRect(bounds);
        
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);
        
        ImageView snapshotView = new ImageView(view.getContext());
        // CENTER_CROP lets a bitmap shrunk by the pixel cap fill the full-size layout box.
        snapshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        Bitmap snapshot = drawViewToBitmap(view, matrix, bounds, sceneRoot);
        
        // A null snapshot leaves the ImageView empty, but it is still measured and laid out at the
        // bounds.
        if (snapshot != null) {
            snapshotView.setImageBitmap(snapshot);
        }
        
        int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY);
        
        snapshotView.measure(widthSpec, heightSpec);
        snapshotView.layout(left, top, right, bottom);
        
        return snapshotView;
    }
    
    static {
        int apiVersion = Build.VERSION.SDK_INT;
        final int kitKat = Build.VERSION_CODES.KITKAT;
        isKitKatOrLater = apiVersion >= kitKat;
        int apiVersion2 = Build.VERSION.SDK_INT;
        final int jellyBeanMr2 = Build.VERSION_CODES.JELLY_BEAN_MR2;
        isJellyBeanMr2OrLater = apiVersion2 >= jellyBeanMr2;
        int apiVersion3 = Build.VERSION.SDK_INT;
        final int pie = Build.VERSION_CODES.P;
        isPieOrLater = apiVersion3 >= pie;
    }

    /**
     * Returns the other argument when either one is null, so two nulls give null. Two non-null
     * animators are combined to play together.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        }
        if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet mergedAnimatorSet = new AnimatorSet();
            mergedAnimatorSet.playTogether(animator1, animator2);
            return mergedAnimatorSet;
        }
    }

    
    /**
     * Reuses its two arrays and its result Matrix. Every call returns the same Matrix instance, so
     * a caller that keeps it will see values from later calls.
     */
    public static class MatrixEvaluator implements TypeEvaluator<Matrix> {
        public final float[] currentValues = new float[9];
        public final float[] endValues = new float[9];
        public final Matrix result = new Matrix();

        @Override
        public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
            startValue.getValues(currentValues);
            endValue.getValues(endValues);
            for (int i=0; i<9; i++) {
                float diff = endValues[i] - currentValues[i];
                // Linear interpolation of each of the nine entries, written over endValues. A
                // start of 0, an end of 8 and a fraction of 0.25 give 2.
                endValues[i] = currentValues[i] + (diff * fraction);
            }
            result.setValues(endValues);
            return result;
        }
    }
    
    
}
