/*
 * Maps family names to loaded TrueType fonts for a fixed set of font sources. The constructor
 * reads every source's name entries once into aliasMap. findFont() loads fonts per family on
 * demand through getCachedFont(), keeps one FontCache per family name in faceCache, and tries a
 * substitute family when the name itself yields nothing.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.collections.StringRegistry;
import com.belvovio.signature.internal.support.foundation.NameIndex;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.c.a.i.internal.settings.FamilyNameResolver;
import com.belvovio.signature.internal.c.a.i.internal.support.FontNames;
import com.belvovio.signature.internal.drawing.support.StringEquality;
import com.belvovio.signature.internal.c.a.i.internal.types.KeywordIndex;

public class FontLookup {
    private final Object lock = new Object();
    private final NameIndex aliasMap;
    private final StringRegistry faceCache = FontNames.createRegistry();

    /**
     * A name's position here selects its substitute in findFont()'s switch, so the two must stay
     * in the same order.
     */
    private static final KeywordIndex FAMILY_SUBSTITUTES = new KeywordIndex("Helvetica", "Khmer", "Lao", "Meiryo", "Segoe");

    FontLookup(FontSource[] fonts) {
        aliasMap = buildAliasMap(fonts);
    }


    private static NameIndex buildAliasMap(FontSource[] fontFiles) {
        NameIndex familyNames = new NameIndex(false);
        TrueTypeFontReader reader = new TrueTypeFontReader();
        for (FontSource file : fontFiles) {
            // A source that fails to read is skipped, so one bad file does not stop the scan.
            try {
                NameEntry[] names = reader.readFontEntries(file);
                if (names != null) {
                    for (NameEntry name : names) {
                        NameEntry existing = (NameEntry) familyNames.get(name.getText());
                        // For the same text the first entry is kept, unless a later one is
                        // flagged, which then replaces it.
                        if (existing == null || name.isFlag()) {
                            familyNames.put(name.getText(), name);
                        }
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }

        return familyNames;
    }

    public TrueTypeFont findFont(String familyName, int style) {
        TrueTypeFont font = getCachedFont(familyName, style);
        if (font == null) {
            String substituteFamily;
            // Example: "Lao" is at index 2 and becomes "Lao UI"; names outside the list go through
            // FamilyNameResolver instead.
            switch (FAMILY_SUBSTITUTES.indexOf(familyName)) {
                case 0:
                    substituteFamily = "Arial";
                    break;
                case 1:
                    substituteFamily = "Khmer UI";
                    break;
                case 2:
                    substituteFamily = "Lao UI";
                    break;
                case 3:
                    substituteFamily = "Meiryo UI";
                    break;
                case 4:
                    substituteFamily = "Segoe UI";
                    break;
                default:
                    substituteFamily = null;
                    String[] resolved = {substituteFamily};
                    resolveFamilyName(familyName, resolved);
                    substituteFamily = resolved[0];
                    break;
            }
            // Without a usable substitute no second lookup happens and font stays null.
            if (StreamUtils.isNonEmpty(substituteFamily)) {
                font = getCachedFont(substituteFamily, style);
            }
        }
        return font;
    }

    /**
     * Hands its result back through the one-element array and sets it to null when the resolver
     * throws; findFont() ignores the boolean.
     */
    private static boolean resolveFamilyName(String familyName, String[] substituteFamily) {
        try {
            FamilyNameResolver resolver = new FamilyNameResolver(familyName);
            substituteFamily[0] = resolver.resolve();
            return true;
        } catch (RuntimeException ignored) {
            substituteFamily[0] = null;
        }
        return false;
    }

    public TrueTypeFont getFallbackFont(int style) {
        return getCachedFont("Times New Roman", style);
    }

    public TrueTypeFont getFirstAvailableFont() {
        // The iteration order of aliasMap decides which font wins; each family is asked for style
        // 0.
        for (NameEntry record : (Iterable<NameEntry>) aliasMap.entries()) {
            TrueTypeFont font = getCachedFont(record.getName(), 0);
            if (font != null) {
                return font;
            }
        }
        return null;
    }

    /**
     * The unlocked read serves cached families, and the second read under the lock keeps two
     * threads from loading the same family. A family that matches nothing is still cached as an
     * empty FontCache, while a load that throws is not cached, so it is retried on the next call.
     */
    private TrueTypeFont getCachedFont(String familyName, int style) {
        FontCache entry = (FontCache) faceCache.get(familyName);
        if (entry == null) {
            synchronized (lock) {
                entry = (FontCache) faceCache.get(familyName);
                if (entry == null) {
                    try {
                        entry = loadFont(familyName);
                        faceCache.put(familyName, entry);
                    } catch (RuntimeException ignored) {
                        return null;
                    }
                }
            }
        }
        return entry.findFont(style, false);
    }

    private FontCache loadFont(String familyName) {
        FontCache entry = new FontCache(familyName);

        for (NameEntry therecord : (Iterable<NameEntry>) aliasMap.entries()) {
            if (!StringEquality.equalsIgnoreCase(familyName, therecord.getName())) {
                continue;
            }
            TrueTypeFont font = new TrueTypeFontReader().openFont(therecord.getPlatform(), therecord.getText());
            // A font opened from a matching entry is kept only if it also reports the requested
            // name itself.
            if (!font.hasName(familyName)) {
                continue;
            }
            entry.add(font);
        }
        return entry;
    }
}
