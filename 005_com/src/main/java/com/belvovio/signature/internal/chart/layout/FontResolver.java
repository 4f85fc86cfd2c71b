package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.chart.layout.core.propertystorage.CharClassifier;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

/**
 * Manages loaded fonts and the selection of fallback fonts.
 */
class FontResolver
        implements Disposable {
    private final FontSourceSettings fontSource;
    private final FontManager fontHolder;

    /**
     * Fonts are loaded from the sources in these settings. The same settings supply the default
     * fonts that getFallbackFonts puts in front.
     */
    public FontResolver(FontSourceSettings fontUri) {
        this.fontSource = fontUri;
        this.fontHolder = new FontManager(fontUri.getFontSources());
    }

    /**
     * Provides access to the cache of loaded fonts.
     *
     * @return Cache of loaded fonts
     */
    public final FontCache getFontCollection() {
        return fontHolder.getCache();
    }

    /**
     * Indicates whether some fonts are loaded.
     *
     * @return <c>true</c> if there are some fonts in the cache; <c>false</c> otherwise.
     */
    public final boolean hasFonts() {
        return fontHolder.getCache().familyCount() > 0;
    }

    /**
     * Finds embedded font by its name
     *
     * @param fontName Font family name
     * @return EmbeddedFont object or <c>null</c>
     */
    final EmbeddedFont findFont(String fontName) {
        // When the cache holds no families, the lookup is skipped and null is returned.
        if (!hasFonts()) {
            return null;
        }
        return this.getFontCollection().findFamily(fontName);
    }

    public final FontSpec measureFont(String name, float size, int style) {
        return this.fontHolder.findGlyphPath(name, size, style);
    }

    /**
     * Gets fallback fonts for the specified character.
     *
     * @param c        Character whose fallback fonts are retrieved
     * @param fontName The name of the font for which fallback fonts are retrieved
     * @return Array of the fallback fonts
     */
    public final String[] getFallbackFonts(char c, byte panose, int fontClass, byte[] ranges, String fontName) {
        // The result keeps this order: the default font for the character's class, the font found
        // by class, the selected fallbacks, then the per-character table fallbacks. Duplicates are
        // not removed.
        String[] fallbacks = FontFallbackTable.selectFallbackFonts(panose, fontClass, ranges, fontName);
        String[] fontTableFallbacks = FontFallbackTable2.getFallbackFonts(c);
        String fontByClass = null;
        // A null cache only means that no class-based font is added.
        if (this.fontHolder.getCache() != null) {
            fontByClass = this.fontHolder.getCache().findFontNameByClass(fontClass);
        }

        boolean hasDefaultFonts = fontSource.getDefaultAsianFont() != null
                || fontSource.getDefaultRegularFont() != null
                || fontSource.getDefaultSymbolFont() != null;
        // If none of the extra sources is present, the selected fallbacks are returned exactly as
        // they came.
        if (fontTableFallbacks != null || fontByClass != null || hasDefaultFonts) {
            // The capacity is only a starting size; the list grows when table fallbacks are added.
            GenericList<String> list = new GenericList<String>(fallbacks.length + 3);
            // A character has one class, so at most one default font is added. Class 1 takes the
            // Asian default, class 3 the symbol default, and classes 0 and 2 the regular default.
            if (CharClassifier.classify(c) == 1 && fontSource.getDefaultAsianFont() != null) {
                list.addItem(fontSource.getDefaultAsianFont());
            }

            if (CharClassifier.classify(c) == 3 && fontSource.getDefaultSymbolFont() != null) {
                list.addItem(fontSource.getDefaultSymbolFont());
            }

            if ((CharClassifier.classify(c) == 0
                    || CharClassifier.classify(c) == 2)
                    && fontSource.getDefaultRegularFont() != null) {
                list.addItem(fontSource.getDefaultRegularFont());
            }

            if (fontByClass != null) {
                list.addItem(fontByClass);
            }

            for (String fb : fallbacks) {
                list.addItem(fb);
            }

            if (fontTableFallbacks != null) {
                for (String fb : fontTableFallbacks) {
                    list.addItem(fb);
                }
            }

            fallbacks = list.toArray(new String[0]);
        }

        return fallbacks;
    }

    /**
     * Disposes the underlying font manager.
     */
    @Override
    public final void dispose() {
        this.fontHolder.dispose();
    }

    /**
     * Retrieves a TextRunKey object for specified font
     */
    public final TextRunKey getFont(String fontName, byte panose, int fontClass, float fontSize, int fontStyle,
                                    boolean forceRanges) {
        return this.fontHolder.getFont(fontName, panose, fontClass, fontSize, fontStyle, forceRanges);
    }

    public final void flushFontCache() {
        this.fontHolder.reset();
    }
}
