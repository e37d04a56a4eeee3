/*
 * Names two gradient kinds, Linear and Radial, declared in that order.
 */
package unnamed;

public enum LottieGradientType {
    Linear,
    Radial
}
