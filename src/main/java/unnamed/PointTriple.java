/*
 * Holds three mutable PointF values. The setters change the existing objects in place, and the
 * getters return those same objects, so a caller holding a returned point sees later updates. The
 * three-argument constructor stores the given points as they are, sharing them with the caller.
 */
package unnamed;

import android.graphics.PointF;

public class PointTriple {

    public final PointF firstPoint;
    public final PointF secondPoint;
    public final PointF thirdPoint;

    public PointTriple() {
        firstPoint = new PointF();
        secondPoint = new PointF();
        thirdPoint = new PointF();
    }

    public PointTriple(PointF firstPoint, PointF secondPoint, PointF thirdPoint) {
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
        this.thirdPoint = thirdPoint;
    }

    public PointF getFirstPoint() {
        return firstPoint;
    }

    public void setFirstPoint(float firstPointX, float firstPointY) {
        firstPoint.set(firstPointX, firstPointY);
    }

    public PointF getSecondPoint() {
        return secondPoint;
    }

    public void setSecondPoint(float secondPointX, float secondPointY) {
        secondPoint.set(secondPointX, secondPointY);
    }

    public PointF getThirdPoint() {
        return thirdPoint;
    }

    public void setThirdPoint(float thirdPointX, float thirdPointY) {
        thirdPoint.set(thirdPointX, thirdPointY);
    }
}
