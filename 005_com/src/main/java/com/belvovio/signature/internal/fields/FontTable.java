/*
 * Keeps font name, character set and family in three maps keyed by font table index, and passes
 * each stored font to the shared font collection. Name and flag lookups fall back to the default
 * index set from \deff.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Font collection.
 */
final class FontTable {

    /**
     * Context-based constructor.
     */
    FontTable(final FontCollection fontCache, final int defaultIndex) {
        this.fontCache = fontCache;
        this.defaultIndex = defaultIndex;
    }

    /*
     * add font
     */
    final void put(final int index, final FontInfo2 info, final int family) {
        // A negative index, a null info or a blank name leaves both the maps and the font
        // collection unchanged.
        if (index < 0 || info == null || !StringHelper2.isNotBlank(info.getName())) {
            return;
        }
        fontCache.addFont(info);
        names.set(index, info.getName());
        charsets.set(index, info.getCharset());
        flags.set(index, family);
    }

    /*
     * font name by index, falling back to the default and the first font
     */
    final String getNameAt(int index) {
        Object result;
        // The fallback order is the index, then the default index, then index 0; with names
        // {0:"A"}, default 3 and index 5, the first two lookups are null and "A" is returned.
        if ((result = names.get(index)) == null) {
            result = names.get(defaultIndex);
        }
        if (result == null) {
            result = names.get(0);
        }
        if (result == null) {
            // When every lookup fails, a font with the default ASCII name is stored at the
            // requested index and its name is returned.
            put(index, new FontInfo2(RunProperties2.getDefaultAsciiFontName()), 0);
            result = names.get(index);
        }
        return (String) result;
    }

    /*
     * flags by index, falling back to the default font
     */
    final int getFlagsAt(int index) {
        Object flag;
        if ((flag = flags.get(index)) == null) {
            flag = flags.get(defaultIndex);
        }
        if (flag != null) {
            return (Integer) flag;
        }
        return 0;
    }

    /*
     * character set by index
     */
    final int getCharsetAt(int index) {
        Object charset;
        if ((charset = charsets.get(index)) == null) {
            // There is no fallback here: a missing index yields Integer.MIN_VALUE, and callers
            // must treat that as absent.
            return Integer.MIN_VALUE;
        }
        return (Integer) charset;
    }

    final void setDefaultIndex(int value) {
        defaultIndex = value;
    }

    private FontCollection fontCache;
    private IntKeyMap names;
    private IntKeyMap charsets;
    private IntKeyMap flags;
    private int defaultIndex;

    /*
     * lookup tables by font index
     */ {
        names = new IntKeyMap();
        charsets = new IntKeyMap();
        flags = new IntKeyMap();
    }

}
