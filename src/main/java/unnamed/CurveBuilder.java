/*
 * Builder whose add ignores all its arguments and returns this same instance.
 */
package unnamed;

public class CurveBuilder<T> {

    public CurveBuilder<T> add(float a, float b, T anchorPoint, T tangentPoint1, float fraction, float interpolatedFraction, float overallFraction){
        return this;
    }

}
