/*
 * Callback that draws onto a Canvas at an x, y point, given an index.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDecorator {

	void draw(Canvas canvas, float x, float y, int index);
}
