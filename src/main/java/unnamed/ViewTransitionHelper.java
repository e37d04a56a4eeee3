/*
 * Adjusts Android views during transitions. A view's own alpha is kept in a tag, so transition
 * alpha can be multiplied onto it and later recovered. Bounds are written directly, and a Matrix
 * is turned into the view's translation, rotation and scale properties. The two FromParent methods
 * recurse up the parent chain to map a matrix between a view's local coordinates and those of its
 * topmost View ancestor, one in each direction.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;
import androidx.transition.R.id;

public class ViewTransitionHelper {

    /**
     * Scratch buffer for Matrix.getValues. It is allocated on the first non-identity setTransform
     * and then reused.
     */
    public float[] matrixValues;

    public void clearSavedAlpha(View view) {
        // Forgets the saved alpha only while the view is VISIBLE. Invisible or gone views keep it.
        if (view.getVisibility() == View.VISIBLE) {
            view.setTag(id.save_non_transition_alpha, null);
        }
    }

    public void setTransitionAlpha(View view, float alpha) {
        Float savedAlpha = (Float) view.getTag(id.save_non_transition_alpha);
        // Transition alpha is scaled by the saved alpha, so saved 0.5 and alpha 0.8 give 0.4.
        if(savedAlpha != null) {
            view.setAlpha(alpha * savedAlpha);
        } else {
            view.setAlpha(alpha);
        }
    }

    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setTransform(View view, Matrix matrix) {
        if (matrix == null || matrix.isIdentity()) {
            // A null or identity matrix resets every transform property and centres the pivot.
            // width/2 is integer division, so a width of 101 gives a pivot of 50.
            view.setPivotX(view.getWidth()/2);
            view.setPivotY(view.getHeight()/2);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
        } else {
            if (matrixValues == null) {
                matrixValues = new float[9];
            }
            matrix.getValues(matrixValues);
            float sx = matrixValues[Matrix.MSCALE_X];
            float tx = matrixValues[Matrix.MTRANS_X];
            float ky = matrixValues[Matrix.MSKEW_Y];
            float sy = matrixValues[Matrix.MSCALE_Y];
            float ty = matrixValues[Matrix.MTRANS_Y];

            // Treats ky as the sine of the rotation, so sqrt(1 - ky²) is its cosine, negated when
            // sx is negative. For a pure 30° rotation, sx = sy ≈ 0.866 and ky = 0.5, which gives
            // rotate 30 and both scales 1.
            final float scale = (float) Math.sqrt(1.0f - ky * ky);
            final float cos = (sx < 0 ? -scale : scale);

            final float rotate = (float) Math.toDegrees(Math.atan2(ky, cos));
            final float scaleY = sy / cos;
            final float scaleX = sx / cos;
            final float translateY = ty;
            final float translateX = tx;

            // A pivot at 0 makes rotation and scale act about the view's top-left corner.
            view.setPivotX(0);
            view.setPivotY(0);
            view.setTranslationX(translateX);
            view.setTranslationY(translateY);
            view.setRotation(rotate);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        }
    }

    public float getTransitionAlpha(View view) {
        Float savedAlpha = (Float) view.getTag(id.save_non_transition_alpha);
        float alpha = view.getAlpha();
        if(savedAlpha != null) {
            // Divides out the saved alpha, undoing setTransitionAlpha: 0.4 with a saved 0.5
            // returns 0.8.
            alpha /= savedAlpha;
        }
        return alpha;
    }

    public void preTransformFromParent(View view, Matrix m) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentVg = (View) parent;
            // Recursing first lets each ancestor's offset and matrix go into m before this view's
            // own, so a point in the view is mapped to root coordinates.
            preTransformFromParent(parentVg, m);
            m.preTranslate(-parentVg.getScrollX(), -parentVg.getScrollY());
        }
        m.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            m.preConcat(matrix);
        }
    }

    public void saveAlpha(View view) {
        // Stores only the first alpha, so repeated calls keep the value from before the
        // transition.
        if (view.getTag(id.save_non_transition_alpha) == null) {
            view.setTag(id.save_non_transition_alpha, view.getAlpha());
        }
    }

    public void postTransformFromParent(View view, Matrix m) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentVg = (View) parent;
            postTransformFromParent(parentVg, m);
            m.postTranslate(parentVg.getScrollX(), parentVg.getScrollY());
        }
        m.postTranslate(-view.getLeft(), -view.getTop());
        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            Matrix inverse = new Matrix();
            // A non-invertible view matrix is skipped, leaving only the offset translations.
            if (matrix.invert(inverse)) {
                m.postConcat(inverse);
            }
        }
    }
}
