/*
 * Creates Typefaces with the platform Font and FontFamily builders from three sources: the font
 * files of a family resource entry, a single font resource, and font provider results opened as
 * file descriptors. Fonts that fail with IOException are skipped, and null is returned when
 * nothing could be built. For families, the requested style bits become a FontStyle that
 * CustomFallbackBuilder uses to pick the closest font. Creating from a stream and matchFontFamily
 * throw RuntimeException instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import androidx.core.graphics.TypefaceCompatBaseImpl;
import androidx.core.provider.FontsContractCompat;

/**
 * The TypefaceCompat implementation for API 29 or later.
 */
public class TypefaceCompatApi29Impl extends TypefaceCompatBaseImpl {

  @Override
  public Typeface createFromFontFamilyFilesResourceEntry(
      Context context, FontResourceParser.FontFamilyFiles families, Resources resources,
      int style) {
    // Created lazily because FontFamily.Builder needs a first font in its constructor; later fonts
    // are added to it.
    FontFamily.Builder builder = null;

    for (FontResourceParser.FontFile file : families.getFonts()) {
      try {
        Font font = new Font.Builder(resources, file.getResourceId())
            .setWeight(file.getWeight())
            .setSlant(file.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                : FontStyle.FONT_SLANT_UPRIGHT)
            .setTtcIndex(file.getTtcIndex())
            .setFontVariationSettings(file.getVariationSettings())
            .build();

        if (builder == null) {
          builder = new FontFamily.Builder(font);
        } else {
          builder.addFont(font);
        }
      } catch (IOException e) {
        // One unreadable file is dropped and the rest still form the family.
        continue;
      }
    }

    // Reached when the entry lists no fonts or every one failed to load.
    if (builder == null) {
      return null;
    }
    // Example: style BOLD_ITALIC (3) gives weight 700 and italic; NORMAL (0) gives 400 and
    // upright.
    int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
    boolean italic = (style & Typeface.ITALIC) != 0;
    FontStyle requestStyle = new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC
        : FontStyle.FONT_SLANT_UPRIGHT);
    return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(requestStyle).build();
  }

  @Override
  public Typeface createFromResourcesFontFile(
      Context context, Resources resources, int id, String path, int style) {
    try {
      final Font font = new Font.Builder(resources, id).build();
      final FontFamily family = new FontFamily.Builder(font).build();
      // The Typeface style comes from the font's own weight and slant, not from the style
      // argument.
      return new Typeface.CustomFallbackBuilder(family)
          .setStyle(font.getStyle()).build();
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public Typeface createFromInputStream(Context context, InputStream is) {
    throw new RuntimeException("Do not use this function in API 29 or later.");
  }

  @Override
  public Typeface createFromFontInfo(Context context, @Nullable CancellationSignal cancellationSignal,
      @NonNull FontsContractCompat.FontInfo[] fonts, int style) {
    ContentResolver resolver = context.getContentResolver();
    FontFamily.Builder builder = null;

    for (FontsContractCompat.FontInfo font : fonts) {
      int weight = font.d();
      boolean italic = font.e();
      // Try-with-resources closes each descriptor when its iteration ends, including on continue
      // and on IOException.
      try (ParcelFileDescriptor file = resolver.openFileDescriptor(font.c(), "r",
          cancellationSignal)) {
        // A null descriptor is skipped like a failed font.
        if (file == null) {
          continue;
        }

        Font platformFont = new Font.Builder(file).setWeight(weight)
            .setSlant(italic ? FontStyle.FONT_SLANT_ITALIC
                : FontStyle.FONT_SLANT_UPRIGHT)
            .setTtcIndex(font.b())
            .build();

        if (builder == null) {
          builder = new FontFamily.Builder(platformFont);
        } else {
          builder.addFont(platformFont);
        }
      } catch (IOException e) {
        // ignore
      }
    }
    // Null when the array is empty or no provider font could be opened and built.
    if (builder == null) {
      return null;
    }

    int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
    boolean italic = (style & Typeface.ITALIC) != 0;
    FontStyle requestStyle = new FontStyle(weight, italic ? FontStyle.FONT_SLANT_ITALIC
        : FontStyle.FONT_SLANT_UPRIGHT);

    return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(requestStyle).build();
  }

  @Override
  public FontsContractCompat.FontInfo matchFontFamily(FontsContractCompat.FontInfo[] fontInfos, int style) {
    throw new RuntimeException("Do not use this function in API 29 or later.");
  }
}
