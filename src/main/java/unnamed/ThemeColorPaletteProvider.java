/*
 * Supplies theme colours as "#"-prefixed hex strings. The palette field starts as one of three
 * built-in palettes chosen by the stored theme selection, and setPalette may later replace it.
 * Most getters start from a colour resource and return the palette entry instead when both the
 * palette and that entry are non-null. They read the field on every call, so nothing is cached.
 * The link, icon and heading getters fall back to other getters, while the tutorial orange and
 * hint grey getters read resources only.
 */
package unnamed;

import android.content.Context;

import com.l4b.app.repository.models.ColorPalette;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorPaletteProvider implements ThemeColorPalette {
    @NotNull
    public final Context context;
    @Nullable
    public ColorPalette palette;

    /**
     * colorPaletteRepo is null-checked but neither stored nor used.
     */
    public ThemeColorPaletteProvider(@NotNull Context context, @NotNull ColorPaletteDao colorPaletteRepo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(colorPaletteRepo, "colorPaletteRepo");
        this.context = context;
        // Runs after context is assigned; selectPalette itself reads only the stored preference.
        this.palette = this.selectPalette();
    }

    @Override
    @NotNull
    public String getDisabledColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.disabled_grey;
        int color = ContextCompat.getColor(appContext, colorRes);
        // toHexString prints the resource colour with its alpha byte, so an opaque colour gives
        // eight digits: 0xFF4A4A4A becomes "#ff4a4a4a", whereas a palette entry of "4A4A4A" comes
        // out as "#4A4A4A".
        result = "#" + Integer.toHexString(color);

        // Both conditions must hold, so a palette lacking this entry keeps the resource default
        // instead of producing "#null". None of the built-in palettes sets a disabled colour, so
        // disabled_grey applies until a palette with one is installed.
        if (this.palette != null && this.palette.getDisabledColour() != null) {
            result = "#" + this.palette.getDisabledColour();
        }
        return result;
    }

    @Override
    @NotNull
    public String getLinkColorHex() {
        // Links in posts take the palette's hyperlink colour, else the primary colour.
        if (this.palette != null && this.palette.getHyperlinkIncoming() != null) {
            return "#" + this.palette.getHyperlinkIncoming();
        }
        // No resource default of its own: an unset hyperlink entry defers to getPrimaryColor,
        // which may itself fall back to R.color.primary.
        return getPrimaryColor();
    }

    @Override
    @NotNull
    public String getHeadingColorHex() {
        // Returns the same string as getPrimaryHeadingColor on every call.
        return getPrimaryHeadingColor();
    }

    @Override
    public void setPalette(@NotNull ColorPalette palette) {
        Intrinsics.checkParameterIsNotNull(palette, "palette");
        // Replaces the whole palette. Every getter sees the new entries on its next call, and any
        // entries missing from it fall back to resources.
        this.palette = palette;

    }

    @Override
    @NotNull
    public String getTextTertiaryColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.text_tertiary;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getTextTertiary() != null) {
            result = "#" + this.palette.getTextTertiary();
        }
        return result;
    }

    @Override
    @NotNull
    public String getAccentSecondaryColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.tutorial_yellow;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getAccentSecondary() != null) {
            result = "#" + this.palette.getAccentSecondary();
        }
        return result;

    }

    @Override
    @NotNull
    public String getPrimaryHeadingColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.text_primary;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getPrimaryHeading() != null) {
            result = "#" + this.palette.getPrimaryHeading();
        }
        return result;
    }

    @Override
    @NotNull
    public String getPrimaryTextColor() {
        String result;
        Context appContext = this.context;
        // Uses the same text_primary resource and primaryHeading entry as getPrimaryHeadingColor,
        // so the two always return the same string.
        int colorRes = R.color.text_primary;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getPrimaryHeading() != null) {
            result = "#" + this.palette.getPrimaryHeading();
        }
        return result;

    }

    @Override
    @NotNull
    public String getBackgroundPrimaryColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.white;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getBackgroundPrimary() != null) {
            result = "#" + this.palette.getBackgroundPrimary();
        }
        return result;

    }

    @Override
    @NotNull
    public String getAccentPrimaryColor() {
        String result;
        Context appContext = this.context;
        // Defaults to tutorial_orange, the resource getTutorialOrangeColor always returns, so the
        // two match whenever the palette has no accentPrimary entry.
        int colorRes = R.color.tutorial_orange;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getAccentPrimary() != null) {
            result = "#" + this.palette.getAccentPrimary();
        }
        return result;

    }

    @Override
    @NotNull
    public String getPrimaryLightColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.primaryLight;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getPrimaryLight() != null) {
            result = "#" + this.palette.getPrimaryLight();
        }
        return result;
    }

    @Override
    @NotNull
    public String getBackgroundSecondaryColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.background_grey;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getBackgroundSecondary() != null) {
            result = "#" + this.palette.getBackgroundSecondary();
        }
        return result;
    }

    @Override
    @NotNull
    public String getTutorialOrangeColor() {
        // Ignores the palette and always formats the tutorial_orange resource.
        return "#" + Integer.toHexString(ContextCompat.getColor(this.context, R.color.tutorial_orange));
    }

    @Override
    @NotNull
    public String getMessageIncomingColor() {
        String textColor;
        Context appContext = this.context;
        // Incoming and outgoing message colours share the primary_20_percent default and differ
        // only through their palette entries.
        int colorRes = R.color.primary_20_percent;
        int color = ContextCompat.getColor(appContext, colorRes);
        textColor = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getMessageIncoming() != null) {
            textColor = "#" + this.palette.getMessageIncoming();
        }
        return textColor;
    }

    @Override
    @NotNull
    public String getPrimaryDarkColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.primaryDark;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getPrimaryDark() != null) {
            result = "#" + this.palette.getPrimaryDark();
        }
        return result;
    }

    @Override
    @NotNull
    public ColorPalette createBluePalette() {
        // Sets fifteen entries as six-digit hex without "#", which the getters prepend. Disabled,
        // hyperlink and icon-grey entries are not set here. In all three built-in palettes,
        // messageIncoming equals backgroundPrimary.
        ColorPalette palette = new ColorPalette();
        palette.setPrimary("8EACBB");
        palette.setPrimaryLight("C7D6DD");
        palette.setPrimaryDark("607D8B");
        palette.setSecondary("4A90E2");
        palette.setSecondaryLight("293B55");
        palette.setAccentPrimary("FF8552");
        palette.setAccentSecondary("FADC7B");
        palette.setBackgroundPrimary("202532");
        palette.setBackgroundSecondary("223446");
        palette.setPrimaryHeading("FFFFFF");
        palette.setSecondaryHeading("8E8E93");
        palette.setTextTertiary("8EACBB");
        palette.setBackgroundDivider("3B4859");
        palette.setMessageOutgoing("607D8B");
        palette.setMessageIncoming("202532");
        return palette;
    }

    @Override
    @NotNull
    public String getBackgroundDividerColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.divider_grey;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getBackgroundDivider() != null) {
            result = "#" + this.palette.getBackgroundDivider();
        }
        return result;

    }

    @Override
    @NotNull
    public String getPrimaryColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.primary;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        // The constructor always installs a built-in palette that sets this entry. So this
        // resource default, like the others backed by those fifteen entries, surfaces only after
        // setPalette installs a palette lacking the entry or the field is cleared.
        if (this.palette != null && this.palette.getPrimary() != null) {
            result = "#" + this.palette.getPrimary();
        }
        return result;

    }

    @Override
    @NotNull
    public String getSecondaryColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.secondary;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getSecondary() != null) {
            result = "#" + this.palette.getSecondary();
        }
        return result;

    }

    @Override
    @NotNull
    public ColorPalette createLightPalette() {
        // Builds a fresh light palette with the same fifteen entries as the other two builders;
        // selectPalette calls it for the "light" selection.
        ColorPalette palette = new ColorPalette();
        palette.setPrimary("607D8B");
        palette.setPrimaryLight("8EACBB");
        palette.setPrimaryDark("274351");
        palette.setSecondary("4A90E2");
        palette.setSecondaryLight("DBE9F9");
        palette.setAccentPrimary("FF8552");
        palette.setAccentSecondary("FADC7B");
        palette.setBackgroundPrimary("FFFFFF");
        palette.setBackgroundSecondary("EEEEEE");
        palette.setPrimaryHeading("4A4A4A");
        palette.setSecondaryHeading("8E8E93");
        palette.setTextTertiary("274351");
        palette.setBackgroundDivider("DEDEDE");
        palette.setMessageOutgoing("DBE9F9");
        palette.setMessageIncoming("FFFFFF");
        return palette;
    }

    @Override
    @NotNull
    public String getSecondaryLightColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.secondaryLight;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getSecondaryLight() != null) {
            result = "#" + this.palette.getSecondaryLight();
        }
        return result;

    }

    @Override
    @NotNull
    public String getSecondaryHeadingColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.text_secondary;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getSecondaryHeading() != null) {
            // All three built-in palettes use the same secondaryHeading entry, so this value does
            // not change with the theme selection unless setPalette supplies a different one.
            result = "#" + this.palette.getSecondaryHeading();
        }
        return result;

    }

    @Override
    @NotNull
    public ColorPalette createDarkPalette() {
        // Fresh dark palette. It shares primary, its light and dark variants, secondary, both
        // accents, both headings, tertiary text and outgoing message colour with the blue palette.
        // It differs in secondaryLight, both backgrounds, the divider and the incoming message
        // colour.
        ColorPalette palette = new ColorPalette();
        palette.setPrimary("8EACBB");
        palette.setPrimaryLight("C7D6DD");
        palette.setPrimaryDark("607D8B");
        palette.setSecondary("4A90E2");
        palette.setSecondaryLight("0F1D2D");
        palette.setAccentPrimary("FF8552");
        palette.setAccentSecondary("FADC7B");
        palette.setBackgroundPrimary("000000");
        palette.setBackgroundSecondary("1C1C1E");
        palette.setPrimaryHeading("FFFFFF");
        palette.setSecondaryHeading("8E8E93");
        palette.setTextTertiary("8EACBB");
        palette.setBackgroundDivider("2B2B2B");
        palette.setMessageOutgoing("607D8B");
        palette.setMessageIncoming("000000");
        return palette;
    }

    @Override
    @NotNull
    public String getHintGreyColor() {
        // Reads the resource only; it also serves as the icon colour's fallback.
        return "#" + Integer.toHexString(ContextCompat.getColor(this.context, R.color.hint_grey));
    }

    @Override
    @NotNull
    public String getIconColor() {
        // Only a palette with an iconGreyColour entry overrides the hint grey, and none of the
        // three built-in palettes sets one.
        if (this.palette != null && this.palette.getIconGreyColour() != null) {
            return "#" + this.palette.getIconGreyColour();
        }
        return getHintGreyColor();
    }

    @Override
    @NotNull
    public String getMessageOutgoingColor() {
        String result;
        Context appContext = this.context;
        int colorRes = R.color.primary_20_percent;
        int color = ContextCompat.getColor(appContext, colorRes);
        result = "#" + Integer.toHexString(color);

        if (this.palette != null && this.palette.getMessageOutgoing() != null) {
            result = "#" + this.palette.getMessageOutgoing();
        }
        return result;
    }

    public final ColorPalette selectPalette() {
        // Builds a new palette on each call and does not assign the field. A changed preference
        // reaches the getters only if the result is passed to setPalette.
        String selection = AppPreferences.INSTANCE.getThemeSelection();

        if (Intrinsics.areEqual(selection, "light")) {

            return this.createLightPalette();

        } else if (Intrinsics.areEqual(selection, "blue")) {

            return this.createBluePalette();

        } else {

            // Any other value, including null, which areEqual compares without throwing, selects
            // dark: "blue" gives blue, while "Light" with a capital gives dark.
            return this.createDarkPalette();
        }
    }
}
