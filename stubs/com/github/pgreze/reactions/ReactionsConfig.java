package com.github.pgreze.reactions;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Stand-in for android-reactions' ReactionsConfig (com.github.pgreze:android-reactions is not
 * served): what a reaction popup shows, the reactions' icons and optional labels, their size and
 * spacing in pixels, the label style, and where the bar sits relative to the touched view.
 */
public final class ReactionsConfig {
    /** Where the bar is placed horizontally: against the touched view's edge, the screen's, or centred. */
    public enum PopupGravity {
        DEFAULT,
        PARENT_LEFT,
        PARENT_RIGHT,
        SCREEN_LEFT,
        SCREEN_RIGHT,
        CENTER
    }

    final List<Drawable> reactions;
    final List<String> reactionTexts;
    final int reactionSize;
    final int horizontalMargin;
    final int verticalMargin;
    final int textColor;
    final float textSizeSp;
    final PopupGravity popupGravity;

    public ReactionsConfig(List<Drawable> reactions, List<String> reactionTexts, int reactionSize,
            int horizontalMargin, int verticalMargin, int textColor, float textSizeSp, PopupGravity popupGravity) {
        this.reactions = reactions;
        this.reactionTexts = reactionTexts;
        this.reactionSize = reactionSize;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
        this.popupGravity = popupGravity;
    }
}
