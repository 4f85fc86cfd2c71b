/*
 * Resolves fonts by name through an ordered chain of providers and memoizes each result in a
 * two-level map, keyed first by font name, then by an int packed from style, pitch and family,
 * size and dpi. The chain holds this instance's primary provider, built on its FontCache, then a
 * provider over the configured font folders and in-memory fonts, then two static providers shared
 * by every instance. The memo is cleared whenever this instance's version differs from the static
 * global version. reset also empties the primary provider.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.font.BuiltInFontSource;
import com.belvovio.signature.internal.font.LocaleFontMap;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

class FontManager implements Disposable {
    private FontProvider[] fontProviders;
    private Dictionary2<String, Dictionary2<Integer, TextRunKey>> fontsByName = new Dictionary2<String, Dictionary2<Integer, TextRunKey>>();
    private FontCache defaultCache = new FontCache();
    /**
     * This field must come after defaultCache, because getCache() runs during field initialization
     * and must return an already-built cache.
     */
    private FontProvider primaryProvider = new FontProvider(5, getCache());
    private FontProvider secondaryProvider;
    private int version;
    private static int globalVersion = 0;

    private static FontProvider builtInProvider = new FontProvider(BuiltInFontSource.getInstance());
    private static DefaultFormatFactory formatFactory = new DefaultFormatFactory();

    public FontManager(FontSources2 fontSources) {
        String[] fontFolders = null;
        byte[][] memoryFonts = (byte[][]) null;

        // Without font sources, the locale map is built with null folders and null memory fonts.
        if (fontSources != null) {
            fontFolders = fontSources.getFontFolders();
            memoryFonts = fontSources.getMemoryFonts();
        }

        LocaleFontMap localeFontMap = new LocaleFontMap(fontFolders, memoryFonts);

        this.secondaryProvider = new FontProvider(localeFontMap);
        // The array order sets lookup priority, because getFont and findGlyphPath both stop at the
        // first provider that answers.
        this.fontProviders = new FontProvider[]{this.primaryProvider, this.secondaryProvider, builtInProvider,
                formatFactory};
    }

    public final FontCache getCache() {
        return this.defaultCache;
    }


    public final TextRunKey getFont(String fontName, byte fontStyle, int pitchAndFamily, float fontSize, int dpi, boolean isVertical) {
        this.syncVersion();

        // cache key packs style, pitch and family, size and dpi
        int hash = ((((((fontStyle & 255) << 8) + (pitchAndFamily & 255)) << 12)
                + (TypeHelper.castToInt(10.0F * fontSize, 13) & 4095)) << 4)
                + dpi;
        if (isVertical) {
            // The bitwise complement gives vertical text its own entry, separate from the same
            // horizontal settings.
            hash = ~hash;
        }

        Dictionary2<Integer, TextRunKey> dictionary = null;
        TextRunKey fontSpec = null;
        // The one-element arrays serve as out parameters for tryGetValue.
        Dictionary2[] dictionaryOut = {dictionary};
        boolean hasDictionary = this.fontsByName.tryGetValue(fontName, dictionaryOut);
        dictionary = dictionaryOut[0];
        if (hasDictionary) {
            TextRunKey[] fontOut = {fontSpec};
            boolean hasFont = dictionary.tryGetValue(hash, fontOut);
            fontSpec = fontOut[0];
            if (hasFont) return fontSpec;
        }

        // If no provider answers, fontSpec stays null, and that null is still stored under the
        // key.
        for (FontProvider provider : this.fontProviders) {
            fontSpec = provider.lookupFont(fontName, fontStyle, pitchAndFamily, fontSize, dpi, isVertical);
            if (fontSpec != null) break;
        }

        // The first lookup for a name creates its inner map.
        if (dictionary == null) {
            dictionary = new Dictionary2<Integer, TextRunKey>();
            this.fontsByName.addItem(fontName, dictionary);
        }

        dictionary.addItem(hash, fontSpec);
        return fontSpec;
    }

    /**
     * This lookup skips both the memo and the version check, and asks the providers in order on
     * every call.
     */
    public final FontSpec findGlyphPath(String fontName, float size, int characterCode) {
        for (FontProvider provider : this.fontProviders) {
            FontSpec result = provider.lookupGlyphPath(fontName, size, characterCode);
            if (result != null) return result;
        }
        return null;
    }

    public final void reset() {
        // clearCache alone leaves the fonts held by the primary provider in place.
        this.primaryProvider.clearFonts();
        this.clearCache();
    }

    public final void clearCache() {
        this.fontsByName.clear();
    }


    /**
     * The two static providers that every FontManager shares are not released here.
     */
    @Override
    public final void dispose() {
        for (FontProvider provider : this.fontProviders) {
            if (provider == builtInProvider || provider == formatFactory) continue;
            provider.release();
        }
        this.getCache().dispose();
    }


    private void syncVersion() {
        // Any difference between the two versions, not only an increase, clears this instance's
        // whole memo.
        if (this.version != globalVersion) {
            clearCache();
            this.version = globalVersion;
        }
    }
}
