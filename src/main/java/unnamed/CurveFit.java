/*
 * Interpolates a vector of values over time points. Subclasses report position and slope at a time
 * t, and the static factories choose the subclass.
 */
package unnamed;

public abstract class CurveFit {

    public abstract double[] getTimePoints();

    public abstract void getPos(double t, double[] v);

    public abstract void getPos(double t, float[] v);

    public abstract double getPos(double t, int j);

    public abstract void getSlope(double t, double[] v);

    public abstract double getSlope(double t, int j);

    /**
     * Creates the curve for the given type. A single time point always gives a SingleValueCurve.
     *
     * @param type          curve type: 0, 2, or any other value
     * @param intTimePoints time points to use
     * @param oldPoints     values at each time point
     * @return the CurveFit object
     */
    public static CurveFit create(int type, double[] intTimePoints, double[][] oldPoints) {
        if (intTimePoints.length == 1) {
            type = 2;
        }
        // Example: type 0 with three time points gives SplineCurveFit. Type 0 with one time point
        // was switched to 2 above and gives a SingleValueCurve built from the first row of
        // oldPoints.
        switch (type) {
            case 0:
                return new SplineCurveFit(intTimePoints, oldPoints);
            case 2:
                return new SingleValueCurve(intTimePoints[0], oldPoints[0]);
            default:
                return new LinearCurveFit(intTimePoints, oldPoints);
        }
    }

    /**
     * Always builds an ArcCurveFit, passing both the int and the double time points.
     */
    public static CurveFit createIntCurve(int[] intTimePoints, double[] doubleTimePoints, double[][] oldPoints) {
        return new ArcCurveFit(intTimePoints, doubleTimePoints, oldPoints);
    }

    /**
     * A constant curve: every t gives the same values and a slope of zero.
     */
    public static class SingleValueCurve extends CurveFit {

        public double value;
        public double[] values;

        public SingleValueCurve(double time, double[] values) {
            this.value = time;
            this.values = values;
        }

        @Override
        public double[] getTimePoints() {
            // Returns a new one-element array on each call, holding the stored time.
            return new double[]{value};
        }

        @Override
        public void getPos(double t, double[] v) {
            // Copies values.length entries, so v must be at least that long.
            System.arraycopy(values, 0, v, 0, values.length);
        }

        @Override
        public void getPos(double t, float[] v) {
            for (int i = 0; i < values.length; i++) {
                v[i] = (float) values[i];
            }
        }

        @Override
        public double getPos(double t, int j) {
            return values[j];
        }

        @Override
        public void getSlope(double t, double[] v) {
            // Zeroes only the first values.length entries of v.
            for (int i = 0; i < values.length; i++) {
                v[i] = 0;
            }
        }

        @Override
        public double getSlope(double t, int j) {
            return 0;
        }
    }
}
