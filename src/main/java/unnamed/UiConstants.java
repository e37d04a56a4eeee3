package unnamed;

/**
 * The app's shared look values: the corner radius (pixels) of its rounded attachment thumbnails,
 * as the chat's image rows round theirs.
 */
public final class UiConstants {
    public static final int CORNER_RADIUS = 10;

    private UiConstants() {
    }
}
