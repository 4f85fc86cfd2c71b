/*
 * Converts the table style element names to numeric codes and back, using one shared lookup table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TableStyleElement2 {

    // Unknown names map to 0; known names are numbered from 1
    public static int parse( String s ) 
    {
        return values.containsName(s) ? values.indexOf(s) : 0;
    }
    public static String toName( int s ) 
    {
        return values.nameAt(s);
    }

    /**
     * This array holds 28 names, so parse yields 1 to 28 for known names: "wholeTable" is 1,
     * "blankRow" is 20 and "pageFieldValues" is 28. Because codes come from array position,
     * inserting or reordering an entry changes the code of every entry after it and so changes
     * what toName returns for codes already stored elsewhere.
     */
    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "wholeTable", "headerRow", "totalRow", "firstColumn", "lastColumn",
                "firstRowStripe", "secondRowStripe", "firstColumnStripe", "secondColumnStripe",
                "firstHeaderCell", "lastHeaderCell", "firstTotalCell", "lastTotalCell", "firstSubtotalColumn",
                "secondSubtotalColumn", "thirdSubtotalColumn", "firstSubtotalRow", "secondSubtotalRow", "thirdSubtotalRow", "blankRow",
                "firstColumnSubheading", "secondColumnSubheading", "thirdColumnSubheading", "firstRowSubheading", "secondRowSubheading",
                "thirdRowSubheading", "pageFieldLabels", "pageFieldValues"});
}
