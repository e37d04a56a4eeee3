package unnamed;

/**
 * Where a reaction popup's bar sits horizontally (android-reactions' PopupGravity, which is not
 * served): against the touched view's or the screen's edge, centred on either, or by default
 * centred on the touched view.
 */
public enum PopupAlignment {
    DEFAULT,
    PARENT_LEFT,
    PARENT_RIGHT,
    SCREEN_LEFT,
    SCREEN_RIGHT,
    CENTER
}
