package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

/**
 * The binding adapters the binding classes call to colour their views with the theme palette.
 * Colours are "#"-prefixed hex strings (ThemeColorPalette); a null or unreadable colour leaves
 * the view as it is.
 */
public final class ViewColorBinder {
    private ViewColorBinder() {
    }

    @Nullable
    static Integer parse(@Nullable String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            Logger2.error("ViewColorBinder: not a colour: %s", color);
            return null;
        }
    }

    // ---- the five kinds of colouring

    static void textColor(@Nullable View view, @Nullable String color) {
        Integer c = parse(color);
        if (view == null || c == null) return;
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(c);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(c, PorterDuff.Mode.SRC_IN);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    ((TextView) group.getChildAt(i)).setTextColor(c);
                }
            }
        }
    }

    static void hintColor(@Nullable View view, @Nullable String color) {
        Integer c = parse(color);
        if (view instanceof TextView && c != null) {
            ((TextView) view).setHintTextColor(c);
        }
    }

    static void backgroundColor(@Nullable View view, @Nullable String color) {
        Integer c = parse(color);
        if (view == null || c == null) return;
        if (view instanceof CardView) {
            ((CardView) view).setCardBackgroundColor(c);
        } else {
            view.setBackgroundColor(c);
        }
    }

    static void backgroundTint(@Nullable View view, @Nullable String color) {
        Integer c = parse(color);
        if (view == null || c == null) return;
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(c));
    }

    static void filterColor(@Nullable View view, @Nullable String color) {
        Integer c = parse(color);
        if (view == null || c == null) return;
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(c, PorterDuff.Mode.SRC_IN);
        } else if (view.getBackground() != null) {
            view.getBackground().mutate().setColorFilter(c, PorterDuff.Mode.SRC_IN);
        }
    }

    // ---- text

    public static void setTextViewTextColor(View view, String color) { textColor(view, color); }
    public static void setTextColor(View view, String color) { textColor(view, color); }
    public static void setEditTextColor(View view, String color) { textColor(view, color); }
    public static void setContentColor(View view, String color) { textColor(view, color); }
    public static void setLinearLayoutTextColor(View view, String color) { textColor(view, color); }
    public static void bindForegroundColor(View view, String color) { textColor(view, color); }

    /** Text views get the text colour, images the tint, other views the background colour. */
    public static void applyColor(View view, String color) {
        if (view instanceof TextView || view instanceof ImageView) {
            textColor(view, color);
        } else {
            backgroundColor(view, color);
        }
    }

    public static void setColor(View view, String color) { applyColor(view, color); }

    // ---- hints

    public static void setEditTextHintColor(View view, String color) { hintColor(view, color); }
    public static void setTextViewHintColor(View view, String color) { hintColor(view, color); }

    // ---- backgrounds

    public static void setBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void bindBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void applyBackground(View view, String color) { backgroundColor(view, color); }
    public static void setViewBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void setRelativeLayoutBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void setConstraintLayoutBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void setLinearLayoutBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void setRecyclerViewBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void setFrameLayoutColor(View view, String color) { backgroundColor(view, color); }
    public static void setFrameLayoutOwnBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void setImageViewBackgroundColor(View view, String color) { backgroundColor(view, color); }
    public static void setToolbarBackgroundColor(View view, String color) { backgroundColor(view, color); }

    // ---- background tints (keep the shape of the view's background drawable)

    public static void setRelativeLayoutBackgroundTint(View view, String color) { backgroundTint(view, color); }
    public static void setLinearLayoutBackgroundTintColor(View view, String color) { backgroundTint(view, color); }
    public static void setTextViewBackgroundTint(View view, String color) { backgroundTint(view, color); }
    public static void setSwitchBackgroundTintColor(View view, String color) { backgroundTint(view, color); }
    public static void setFabBackgroundColor(View view, String color) { backgroundTint(view, color); }
    public static void setFloatingActionButtonBackgroundTint(View view, String color) { backgroundTint(view, color); }

    // ---- image tints

    public static void setImageViewFilterColor(View view, String color) { filterColor(view, color); }
    public static void setTintColor(View view, String color) { filterColor(view, color); }
    public static void bindTintColor(View view, String color) { filterColor(view, color); }
    public static void applyTint(View view, String color) { filterColor(view, color); }
    public static void setViewFilterColor(View view, String color) { filterColor(view, color); }

    // ---- toolbars

    public static void setToolbarTitleColor(View view, String color) {
        Integer c = parse(color);
        if (view instanceof Toolbar && c != null) {
            ((Toolbar) view).setTitleTextColor(c);
            ((Toolbar) view).setSubtitleTextColor(c);
        }
    }

    public static void setToolbarIconColor(View view, String color) {
        Integer c = parse(color);
        if (!(view instanceof Toolbar) || c == null) return;
        Toolbar toolbar = (Toolbar) view;
        Drawable navigation = toolbar.getNavigationIcon();
        if (navigation != null) {
            navigation.mutate().setColorFilter(c, PorterDuff.Mode.SRC_IN);
        }
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(c, PorterDuff.Mode.SRC_IN);
        }
    }
}
