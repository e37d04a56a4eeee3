package unnamed;

import com.l4b.app.repository.models.ColorPalette;

import org.jetbrains.annotations.NotNull;

/**
 * The app's theme colours, each a "#"-prefixed hex string (ThemeColorPaletteProvider implements it;
 * Koin hands it to screens and binding classes).
 */
public interface ThemeColorPalette {
    @NotNull String getPrimaryColor();
    @NotNull String getPrimaryDarkColor();
    @NotNull String getPrimaryLightColor();
    @NotNull String getPrimaryHeadingColor();
    @NotNull String getPrimaryTextColor();
    @NotNull String getSecondaryColor();
    @NotNull String getSecondaryLightColor();
    @NotNull String getSecondaryHeadingColor();
    @NotNull String getAccentPrimaryColor();
    @NotNull String getAccentSecondaryColor();
    @NotNull String getBackgroundPrimaryColor();
    @NotNull String getBackgroundSecondaryColor();
    @NotNull String getBackgroundDividerColor();
    @NotNull String getMessageIncomingColor();
    @NotNull String getMessageOutgoingColor();
    @NotNull String getTextTertiaryColor();
    @NotNull String getDisabledColor();
    @NotNull String getHintGreyColor();
    @NotNull String getTutorialOrangeColor();
    @NotNull String getLinkColorHex();
    @NotNull String getHeadingColorHex();

    /** Tint behind user icons: the hint grey unless a palette gives its own icon grey. */
    @NotNull default String getIconColor() {
        return getHintGreyColor();
    }

    @NotNull ColorPalette createLightPalette();
    @NotNull ColorPalette createDarkPalette();
    @NotNull ColorPalette createBluePalette();

    void setPalette(@NotNull ColorPalette palette);
}
