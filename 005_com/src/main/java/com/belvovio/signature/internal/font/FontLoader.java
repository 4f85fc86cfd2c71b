/*
 * Registers fonts with one shared DisposableFontSources collection and reports which font families
 * each registration added. loadFont takes raw bytes and deduplicates them by a Base64 hash.
 * findFamily passes a name to addDirectory and caches the result under its normalized form. Both
 * methods snapshot the installed family list, register the new source, then diff the lists. All
 * work on the shared state therefore runs under one static lock, which keeps a snapshot and its
 * addition from interleaving with another call.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.crypto.transform.HashProvider;
import com.belvovio.signature.internal.dotnet.System.Convert;
import com.belvovio.signature.internal.dotnet.System.FloatHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.core.api.shared.impl.fontlookup.DisposableFontSources;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.segment.ArraySegment;

public class FontLoader {
    private static Object lock = new Object();
    private static DisposableFontSources installedFonts = new DisposableFontSources();
    /**
     * Maps the Base64 hash of font bytes to the family that loading them added. Only non-null
     * results are stored, so bytes that added no family are registered again on every call.
     */
    private static Dictionary2<String, FontFamily> fontCache = new Dictionary2<String, FontFamily>();
    /**
     * Maps a normalized name to the families its directory added. A null result is never stored.
     */
    private static Dictionary2<String, GenericList<FontFamily>> familyCache = new Dictionary2<String, GenericList<FontFamily>>();

    public static FontFamily loadFont(byte[] fontData) {
        String fontHash = null;
        // The hash is computed outside the lock, and the provider is disposed even if hashing
        // throws.
        HashProvider vdCsp = HashProvider.create();
        try {
            fontHash = Convert.toBase64String(vdCsp.computeHash(fontData));
        } finally {
            if (vdCsp != null) {
                vdCsp.dispose();
            }
        }

        synchronized (lock) {
            if (fontCache.containsKey(fontHash))
                return fontCache.get_Item(fontHash);

            // Registers a private copy, so later changes the caller makes to fontData do not reach
            // the installed font.
            byte[] copiedFontData = new byte[fontData.length];
            FloatHelper.copy(SystemArray.wrap(fontData), 0, SystemArray.wrap(copiedFontData), 0, fontData.length);

            // The snapshot is taken before the addition, so the diff below shows exactly what the
            // new data contributed.
            FontFamily[] oldFamilies = TypeHelper.cast(SystemArray.wrap(installedFonts.getFontsList()).deepClone(), FontFamily[].class);

            installedFonts.addEntry(ArraySegment.of(copiedFontData).asStream(), copiedFontData.length);

            FontFamily family = findNewFont(oldFamilies, installedFonts.getFontsList());
            if (family != null)
                fontCache.addItem(fontHash, family);
            return family;
        }
    }

    public static GenericList<FontFamily> findFamily(String familyName) {
        String normalizedName = FontNames.normalize(familyName);

        synchronized (lock) {
            if (familyCache.containsKey(normalizedName))
                return familyCache.get_Item(normalizedName);

            FontFamily[] oldFamilies = TypeHelper.cast(SystemArray.wrap(installedFonts.getFontsList()).deepClone(), FontFamily[].class);

            try {
                // familyName itself is handed to addDirectory. A FileNotFoundException2 is
                // swallowed, so a missing path just adds no families.
                installedFonts.addDirectory(familyName);
            } catch (FileNotFoundException2 e) {

            }

            GenericList<FontFamily> families = findNewFamilies(oldFamilies, installedFonts.getFontsList());
            // A null result means the family count did not change. Because null is not cached,
            // that name is tried again on the next call.
            if (families != null) {
                familyCache.addItem(normalizedName, families);
            }
            return families;
        }
    }

    /**
     * Expects the new list to hold either the same number of families or exactly one more. Equal
     * lengths give null, and any other gap, including a shrink, throws ArgumentException2.
     */
    private static FontFamily findNewFont(FontFamily[] oldFamilies, FontFamily[] newFamilies) {
        if (oldFamilies.length == newFamilies.length)
            return null;
        if (newFamilies.length - oldFamilies.length != 1) {
            throw new ArgumentException2("The difference is more than one font family", "old");
        }

        FontFamily family = null;
        // Every family missing from the snapshot is checked. Further differing entries are
        // tolerated only when their getName4 value matches the first one found; otherwise
        // InvalidOperationException2 is thrown.
        for (FontFamily newFamily : newFamilies) {
            if (!containsFont(oldFamilies, newFamily)) {
                if (family == null) {
                    family = newFamily;
                } else if (!StringUtils.equalsNullSafe(family.getName4(), newFamily.getName4())) {
                    throw new InvalidOperationException2("More than one difference was found");
                }
            }
        }
        return family;
    }

    /**
     * Unlike findNewFont, any change in count is accepted and every family missing from the
     * snapshot is returned. If the lengths differ but every new entry equals an old one, the list
     * is empty rather than null.
     */
    private static GenericList<FontFamily> findNewFamilies(FontFamily[] oldFamilies, FontFamily[] newFamilies) {
        if (oldFamilies.length == newFamilies.length)
            return null;

        GenericList<FontFamily> families = new GenericList<FontFamily>();
        for (FontFamily newFamily : newFamilies) {
            if (!containsFont(oldFamilies, newFamily)) {
                families.addItem(newFamily);
            }
        }
        return families;
    }

    /**
     * Linear scan by equals, so a full diff costs the old size times the new size.
     */
    private static boolean containsFont(FontFamily[] oldFamilies, FontFamily newFamily) {
        for (FontFamily family : oldFamilies) {
            if (newFamily.equals(family))
                return true;
        }
        return false;
    }
}
