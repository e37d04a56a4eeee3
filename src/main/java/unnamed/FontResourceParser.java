/*
 * Parses a font-family XML resource into one of two results: a provider request when the family
 * names an authority, package and query, or an array of font file entries read from its font
 * children. parseFontFamilyRoot skips to the first start tag and hands off to parseFontFamily,
 * which requires a font-family element; parseFamilyChildren then reads the family attributes and
 * either skips every child or collects each font via parseFont. All readers advance one shared
 * XmlPullParser, and each element reader leaves it on that element's end tag so the caller's loop
 * can continue. Event codes used are 1 for end of document, 2 for start tag and 3 for end tag.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import androidx.core.R.styleable;
import androidx.core.provider.FontRequest;

public class FontResourceParser
{
    /**
     * Common return type of the family parsers; callers tell the two implementations apart by
     * type.
     */
    public interface FamilyResult {
    }
    
    public static final class FontFamilyFiles implements FamilyResult
    {
        public final FontFile[] fonts;
        
        public FontFamilyFiles(final FontFile[] fonts) {
            this.fonts = fonts;
        }
        
        public FontFile[] getFonts() {
            return this.fonts;
        }
    }
    
    public static final class ProviderFamily implements FamilyResult
    {
        public final FontRequest request;
        /**
         * Stored as read from the family attributes, with defaults of 1 and 500 applied by
         * parseFamilyChildren when absent.
         */
        public final int fetchStrategy;
        public final int timeout;
        
        public ProviderFamily(final FontRequest request, final int fetchStrategy, final int timeout) {
            this.request = request;
            this.fetchStrategy = fetchStrategy;
            this.timeout = timeout;
        }
        
        public FontRequest getRequest() {
            return this.request;
        }
        
        public int getTimeout() {
            return this.timeout;
        }
        
        public int getFetchStrategy() {
            return this.fetchStrategy;
        }
    }
    
    public static final class FontFile
    {
        public final String fileName;
        public int weight;
        public boolean italic;
        public String variationSettings;
        public int ttcIndex;
        public int resourceId;
        
        public FontFile(final String fileName, final int weight, final boolean italic, final String variationSettings, final int ttcIndex, final int resourceId) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
        
        public String getFileName() {
            return this.fileName;
        }
        
        public int getWeight() {
            return this.weight;
        }
        
        public boolean isItalic() {
            return this.italic;
        }
        
        public int getTtcIndex() {
            return this.ttcIndex;
        }
        
        public String getVariationSettings() {
            return this.variationSettings;
        }
        
        public int getResourceId() {
            return this.resourceId;
        }
    }
    
    public static int getValueType(final TypedArray typedArray, final int index) {
        // TypedArray.getType exists from API 21; older releases read the full TypedValue to get
        // the same type code.
        if (Build.VERSION.SDK_INT >= 21) {
            return typedArray.getType(index);
        }
        final TypedValue typedValue = new TypedValue();
        typedArray.getValue(index, typedValue);
        return typedValue.type;
    }
    
    public static List<List<byte[]>> readCertificates(final Resources resources, final int certsId) {
        // Zero means no certs attribute was given, so there is nothing to read.
        if (certsId == 0) {
            return Collections.emptyList();
        }
        final TypedArray obtainTypedArray = resources.obtainTypedArray(certsId);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            final ArrayList list = new ArrayList();
            // Type 1 is a reference: the array holds ids of string arrays, giving one certificate
            // set per nonzero id, and zero ids are skipped. Otherwise certsId itself is read as
            // one string array and yields a single set.
            if (getValueType(obtainTypedArray, 0) == 1) {
                for (int i = 0; i < obtainTypedArray.length(); ++i) {
                    final int resourceId = obtainTypedArray.getResourceId(i, 0);
                    if (resourceId != 0) {
                        list.add(decodeCertificates(resources.getStringArray(resourceId)));
                    }
                }
            }
            else {
                list.add(decodeCertificates(resources.getStringArray(certsId)));
            }
            return list;
        }
        finally {
            // Recycled in finally so the TypedArray is returned even if decoding throws.
            obtainTypedArray.recycle();
        }
    }
    
    public static List<byte[]> decodeCertificates(final String[] array) {
        final ArrayList<byte[]> list = new ArrayList<byte[]>();
        for (int length = array.length, i = 0; i < length; ++i) {
            // Each string is decoded with default Base64 flags; malformed input makes
            // Base64.decode throw IllegalArgumentException.
            list.add(Base64.decode(array[i], 0));
        }
        return list;
    }
    
    public static FamilyResult parseFontFamilyRoot(final XmlPullParser xmlPullParser, final Resources resources) throws IOException, XmlPullParserException {
        int next;
        do {
            next = xmlPullParser.next();
        } while (next != 2 && next != 1);
        if (next == 2) {
            return parseFontFamily(xmlPullParser, resources);
        }
        throw new XmlPullParserException("No start tag found");
    }
    
    public static void skipElement(final XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Assumes the parser sits on a start tag: depth counts nested start and end tags, so for
        // <a><b/></a> it goes 1, 2, 1, 0 and stops on </a>.
        int depth = 1;
        while (depth > 0) {
            final int next = xmlPullParser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                --depth;
            }
            else {
                ++depth;
            }
        }
    }
    
    public static FamilyResult parseFontFamily(final XmlPullParser xmlPullParser, final Resources resources) throws IOException, XmlPullParserException {
        // Throws XmlPullParserException unless the parser is on a start tag named font-family.
        xmlPullParser.require(2, (String)null, "font-family");
        if (xmlPullParser.getName().equals("font-family")) {
            return parseFamilyChildren(xmlPullParser, resources);
        }
        skipElement(xmlPullParser);
        return null;
    }
    
    public static FamilyResult parseFamilyChildren(final XmlPullParser xmlPullParser, final Resources resources) throws IOException, XmlPullParserException {
        final TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), styleable.FontFamily);
        final String authority = obtainAttributes.getString(styleable.FontFamily_fontProviderAuthority);
        final String providerPackage = obtainAttributes.getString(styleable.FontFamily_fontProviderPackage);
        final String query = obtainAttributes.getString(styleable.FontFamily_fontProviderQuery);
        final int resourceId = obtainAttributes.getResourceId(styleable.FontFamily_fontProviderCerts, 0);
        final int fetchStrategy = obtainAttributes.getInteger(styleable.FontFamily_fontProviderFetchStrategy, 1);
        final int timeout = obtainAttributes.getInteger(styleable.FontFamily_fontProviderFetchTimeout, 500);
        obtainAttributes.recycle();
        // All three provider attributes must be present to pick the provider form; if any is
        // missing, the children are read as font files instead.
        if (authority != null && providerPackage != null && query != null) {
            // Child elements are consumed up to the family's end tag so the parser ends where the
            // caller expects.
            while (xmlPullParser.next() != 3) {
                skipElement(xmlPullParser);
            }
            return new ProviderFamily(new FontRequest(authority, providerPackage, query, readCertificates(resources, resourceId)), fetchStrategy, timeout);
        }
        final ArrayList<FontFile> list = new ArrayList<FontFile>();
        while (xmlPullParser.next() != 3) {
            // Text and other events between children are ignored; only start tags are handled, and
            // any element other than font is skipped whole.
            if (xmlPullParser.getEventType() == 2) {
                if (xmlPullParser.getName().equals("font")) {
                    list.add(parseFont(xmlPullParser, resources));
                }
                else {
                    skipElement(xmlPullParser);
                }
            }
        }
        // A family with no font children yields null rather than an empty array.
        if (list.isEmpty()) {
            return null;
        }
        return new FontFamilyFiles(list.toArray(new FontFile[list.size()]));
    }
    
    public static FontFile parseFont(final XmlPullParser xmlPullParser, final Resources resources) throws IOException, XmlPullParserException {
        final TypedArray obtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlPullParser), styleable.FontFamilyFont);
        // Each attribute prefers the app-namespace form and falls back to the android-namespace
        // one when absent; weight defaults to 400.
        final int weight = obtainAttributes.getInt(obtainAttributes.hasValue(styleable.FontFamilyFont_fontWeight) ? styleable.FontFamilyFont_fontWeight : styleable.FontFamilyFont_android_fontWeight, 400);
        boolean italic = true;
        // Italic only when the style value is exactly 1; the default 0 and any other value give
        // upright, so a font with only android:fontStyle=1 comes out italic.
        if (1 != obtainAttributes.getInt(obtainAttributes.hasValue(styleable.FontFamilyFont_fontStyle) ? styleable.FontFamilyFont_fontStyle : styleable.FontFamilyFont_android_fontStyle, 0)) {
            italic = false;
        }
        final int ttcIndexAttr = obtainAttributes.hasValue(styleable.FontFamilyFont_ttcIndex) ? styleable.FontFamilyFont_ttcIndex : styleable.FontFamilyFont_android_ttcIndex;
        final String variationSettings = obtainAttributes.getString(obtainAttributes.hasValue(styleable.FontFamilyFont_fontVariationSettings) ? styleable.FontFamilyFont_fontVariationSettings : styleable.FontFamilyFont_android_fontVariationSettings);
        final int ttcIndex = obtainAttributes.getInt(ttcIndexAttr, 0);
        int fontAttr;
        if (obtainAttributes.hasValue(styleable.FontFamilyFont_font)) {
            fontAttr = styleable.FontFamilyFont_font;
        }
        else {
            fontAttr = styleable.FontFamilyFont_android_font;
        }
        // The same attribute gives both a resource id, 0 when it is not a reference, and its
        // string form used as the file name.
        final int resourceId = obtainAttributes.getResourceId(fontAttr, 0);
        final String fileName = obtainAttributes.getString(fontAttr);
        obtainAttributes.recycle();
        // Consumes anything inside the font element so the parser ends on its end tag, which the
        // family loop's next call then passes.
        while (xmlPullParser.next() != 3) {
            skipElement(xmlPullParser);
        }
        return new FontFile(fileName, weight, italic, variationSettings, ttcIndex, resourceId);
    }
}
