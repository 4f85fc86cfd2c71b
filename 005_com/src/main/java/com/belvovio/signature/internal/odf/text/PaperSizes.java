/*
 * Maps paper-size names to integer codes and back through one shared StringIndexTable, so parsing
 * and formatting stay consistent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PaperSizes
{
    private static final StringIndexTable names;
    
    public static int parsePaperSize(final String name) {
        return PaperSizes.names.indexOf(name);
    }
    
    public static String formatPaperSize(final int index) {
        return PaperSizes.names.nameAt(index);
    }
    
    static {
        // The order of names here determines the codes that parse and format exchange.
        names = new StringIndexTable(new String[] { "screen4x3", "letter", "A4", "35mm", "overhead", "banner", "custom", "ledger", "A3", "B4ISO", "B5ISO", "B4JIS", "B5JIS", "hagakiCard", "screen16x9", "screen16x10" });
    }
}
