/*
 * Three playback speeds, declared with rates 0.5, 1.0 and 1.5.
 */
package unnamed;

public enum PlaybackSpeed {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);
    
    private PlaybackSpeed(float speed) {
    }
}
