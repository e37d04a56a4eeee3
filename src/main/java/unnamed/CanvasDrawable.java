/*
 * Tree node that can draw onto a Canvas and map a RectF, given its parent's matrix and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasDrawable extends TreeNode {

    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    void mapRect(RectF rect, Matrix parentMatrix);
}
