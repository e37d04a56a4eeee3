package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.pgreze.reactions.ReactionsConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings of a reaction popup as its configuration block sets them (android-reactions'
 * config builder, which is not served); build turns them into the ReactionsConfig the popup's
 * view draws from. Sizes are in pixels; descriptions are a string-array resource, one label per
 * reaction.
 */
public final class PopupOptions {
    final Context context;
    final List<Drawable> reactions = new ArrayList<>();
    private float textSize = 12f;
    private PopupAlignment alignment = PopupAlignment.DEFAULT;
    private int textColor = Color.WHITE;
    private int descriptionsRes;
    private int width;
    private int spacing;
    private int padding;

    public PopupOptions(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        this.width = (int) (40 * density);
        this.spacing = (int) (8 * density);
        this.padding = (int) (8 * density);
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setAlignment(PopupAlignment alignment) {
        this.alignment = alignment;
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public final void setDescriptionsRes(int descriptionsRes) {
        this.descriptionsRes = descriptionsRes;
    }

    /** The size of each reaction icon. */
    public final void setWidth(int width) {
        this.width = width;
    }

    /** The gap between icons. */
    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /** The space above and below the icons in the bar. */
    public final void setPadding(int padding) {
        this.padding = padding;
    }

    final ReactionsConfig build() {
        List<String> texts = descriptionsRes == 0 ? null
                : Arrays.asList(context.getResources().getStringArray(descriptionsRes));
        return new ReactionsConfig(reactions, texts, width, spacing, padding, textColor, textSize,
                ReactionsConfig.PopupGravity.valueOf(alignment.name()));
    }
}
