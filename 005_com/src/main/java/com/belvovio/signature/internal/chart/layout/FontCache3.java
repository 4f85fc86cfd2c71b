/*
 * Keeps two static, process-wide font lookups: lists of font families keyed by a family key, and
 * raw font bytes keyed by family name. A lookup first scans every family list for an entry whose
 * getName4() equals the requested name. If that fails, it falls back to the keys of the byte
 * table. The family scan and the byte snapshot both hold the shared lock. Both tables are final
 * and are created once in the static initializer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

public final class FontCache3 {
    /**
     * Held while findFontEntry and snapshotFontData iterate the tables.
     */
    private static Object lock = new Object();
    /**
     * Maps a family key to the fonts grouped under it. A match in findFontEntry reports this key,
     * not the matched font's own name.
     */
    private static final Dictionary2<String, GenericList<FontFamily>> fontEntries;
    private static final Dictionary2<String, byte[]> fontData;

    /**
     * True when a family entry carries the name or font bytes are stored under it. The family scan
     * runs first and short-circuits the byte lookup.
     */
    static boolean isCached(final String familyName) {
        final String[] nameHolder = {null};
        final boolean retval = findFontEntry(familyName, nameHolder) || FontCache3.fontData.containsKey(familyName);
        final String myName = nameHolder[0];
        return retval;
    }

    static Dictionary2<String, byte[]> snapshotFontData() {
        final Dictionary2<String, byte[]> snapshot = new Dictionary2<String, byte[]>(FontCache3.fontData.size());
        synchronized (FontCache3.lock) {
            final Iterator<DictionaryEntry<String, byte[]>> iterator = FontCache3.fontData.getEntryIterator();
            try {
                while (iterator.hasNext()) {
                    final DictionaryEntry<String, byte[]> entry = iterator.next();
                    // Each key is rebuilt with new String, and each byte array goes through
                    // deepClone before it is stored in the snapshot.
                    snapshot.addItem(new String(entry.getKey()), TypeHelper.castTo(SystemArray.wrap(entry.getValue()).deepClone(), byte[].class));
                }
            } finally {
                // Disposal sits in finally, so an exception during the copy still releases a
                // disposable iterator.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return snapshot;
    }

    static boolean tryGetFontData(final String familyName, final String[] outFamilyName, final byte[][] outFontData) {
        // Both outputs are reset first, so a miss on both tables leaves them null.
        outFamilyName[0] = null;
        outFontData[0] = null;
        // On a family match only outFamilyName is filled and outFontData stays null, because the
        // short-circuit skips the byte table. For example, a name found in fontEntries returns
        // true with no bytes.
        return findFontEntry(familyName, outFamilyName) || FontCache3.fontData.tryGetValue(familyName, outFontData);
    }

    /**
     * This is a linear scan over every key and every list, and the first matching font wins. If
     * the same name appears under two keys, the key returned depends on the iteration order of
     * fontEntries.
     */
    static boolean findFontEntry(final String familyName, final String[] outFamName) {
        synchronized (FontCache3.lock) {
            final Iterator<String> iterator1 = FontCache3.fontEntries.getKeys().getKeyIterator();
            try {
                while (iterator1.hasNext()) {
                    final String familyKey = iterator1.next();
                    final Iterator<FontFamily> iterator2 = FontCache3.fontEntries.get_Item(familyKey).getItemIterator();
                    try {
                        while (iterator2.hasNext()) {
                            final FontFamily entry = iterator2.next();
                            if (StringUtils.equalsNullSafe(entry.getName4(), familyName)) {
                                outFamName[0] = familyKey;
                                return true;
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(iterator2, Disposable.class)) {
                            ((Disposable) iterator2).dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator1, Disposable.class)) {
                    ((Disposable) iterator1).dispose();
                }
            }
        }
        outFamName[0] = null;
        return false;
    }

    static {
        fontEntries = new Dictionary2<String, GenericList<FontFamily>>();
        fontData = new Dictionary2<String, byte[]>();
    }
}
