package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;

import org.koin.java.KoinJavaComponent;

/**
 * Styles toolbar and popup menus for the current theme: icons of overflow items are shown, and
 * every icon is tinted with the theme's heading colour. The call sites use many names for the
 * same styling; all of them do this.
 */
public final class MenuHelper {
    private MenuHelper() {
    }

    @SuppressLint("RestrictedApi")
    public static void styleMenu(@Nullable Menu menu) {
        if (menu == null) {
            return;
        }
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                tintIcon(icon);
                item.setIcon(icon);
            }
        }
    }

    /** Tints the icon with the theme palette's heading colour; left as it is when no palette is set up. */
    public static void tintIcon(@Nullable Drawable icon) {
        if (icon == null) {
            return;
        }
        ThemeColorPalette palette;
        try {
            palette = KoinJavaComponent.get(ThemeColorPalette.class);
        } catch (RuntimeException e) {
            return;
        }
        try {
            icon.setColorFilter(Color.parseColor(palette.getPrimaryHeadingColor()), PorterDuff.Mode.SRC_IN);
        } catch (IllegalArgumentException e) {
            Logger2.error("MenuHelper: bad colour %s", palette.getPrimaryHeadingColor());
        }
    }

    public static void a(@Nullable Menu menu) { styleMenu(menu); }
    public static void applyMenuStyle(@Nullable Menu menu) { styleMenu(menu); }
    public static void applyMenuTheme(@Nullable Menu menu) { styleMenu(menu); }
    public static void applyStyle(@Nullable Menu menu) { styleMenu(menu); }
    public static void applyTint(@Nullable Menu menu) { styleMenu(menu); }
    public static void configure(@Nullable Menu menu) { styleMenu(menu); }
    public static void prepare(@Nullable Menu menu) { styleMenu(menu); }
    public static void prepareMenu(@Nullable Menu menu) { styleMenu(menu); }
    public static void setIconsVisible(@Nullable Menu menu) { styleMenu(menu); }
    public static void setMenuIconsVisible(@Nullable Menu menu) { styleMenu(menu); }
    public static void setupMenu(@Nullable Menu menu) { styleMenu(menu); }
    public static void tint(@Nullable Menu menu) { styleMenu(menu); }
    public static void tintIcons(@Nullable Menu menu) { styleMenu(menu); }
    public static void tintMenu(@Nullable Menu menu) { styleMenu(menu); }
    public static void update(@Nullable Menu menu) { styleMenu(menu); }
    public static void updateMenu(@Nullable Menu menu) { styleMenu(menu); }
}
