/*
 * Converts between the eight slide view names, such as "sldView" and "outlineView", and integer
 * codes through a shared lookup table. fromName returns 0 for a name not in the table, and toName
 * looks a code up with nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SlideViewNames
{
    private static final StringIndexTable VIEW_NAMES;
    
    static {
        VIEW_NAMES = new StringIndexTable(1, new String[] { "sldView", "sldMasterView", "notesView", "handoutView", "notesMasterView", "outlineView", "sldSorterView", "sldThumbnailView" });
    }
    
    public static int fromName(final String name) {
        return SlideViewNames.VIEW_NAMES.containsName(name) ? SlideViewNames.VIEW_NAMES.indexOf(name) : 0;
    }
    
    public static String toName(final int value) {
        return SlideViewNames.VIEW_NAMES.nameAt(value);
    }
}
