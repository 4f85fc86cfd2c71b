/*
 * Turns a font key into font metrics and memoizes each result in a map keyed by the FontKey, so
 * each distinct key builds its font once per cache instance. On a miss, the typeface name is first
 * passed through the drawing context's theme, where theme font placeholders are swapped for real
 * names. The size and style flags are then read from the key, and the font is created by the
 * context's layout options. Lookups depend on FontKey's equals and hashCode.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.FontMetrics2;

import java.util.HashMap;

final class FontCache implements ItemConverter {
    private DrawingContext factory;
    /**
     * Raw map from FontKey to FontMetrics2, filled only by convert.
     */
    private HashMap cache;
    private static final ElementNameTable fontKeys;

    public FontCache(final DrawingContext factory) {
        this.cache = new HashMap();
        this.factory = factory;
    }

    @Override
    public final FontMetrics2 convert(final FontKey key) {
        FontMetrics2 value = (FontMetrics2) this.cache.get(key);
        // A null lookup result counts as a miss and triggers creation and storage.
        if (value == null) {
            final TypefaceInfo props = key.getTypefaceInfo();
            final String name = resolveFontName(props.getTypeface(), this.factory.getTheme());
            // The size handed to createFont is the font size's getBlurRadius value, narrowed to
            // float on the next lines.
            final double sz = key.getFontSize().getBlurRadius();
            final int flags = key.getFontStyle();
            value = this.factory.getLayoutOptions().createFont(name, (float) sz, flags);
            this.cache.put(key, value);
        }
        return value;
    }

    // Resolves theme font placeholders such as "+mn-lt" through the theme; other names pass through.
    static String resolveFontName(final String name, final DrawingTheme theme) {
        // With no theme, every name is returned as given, placeholders included.
        if (theme == null) {
            return name;
        }
        final ThemeFontProvider resolver = theme;
        // The table position picks the code passed to getFontName; any index outside 0 to 5 falls
        // to the default branch.
        switch (FontCache.fontKeys.indexOf(name)) {
            case 0: {
                return resolver.getFontName(131073);
            }
            case 1: {
                return resolver.getFontName(131075);
            }
            case 2: {
                return resolver.getFontName(131074);
            }
            case 3: {
                return resolver.getFontName(65537);
            }
            case 4: {
                return resolver.getFontName(65539);
            }
            case 5: {
                return resolver.getFontName(65538);
            }
            default: {
                return name;
            }
        }
    }

    static {
        // Entry order must match the case labels above; reordering here changes which code each
        // placeholder resolves through.
        fontKeys = new ElementNameTable("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs");
    }
}
