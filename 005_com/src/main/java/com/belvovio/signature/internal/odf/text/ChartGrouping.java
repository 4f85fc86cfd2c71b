/*
 * Formats chart-grouping codes as the keywords "stack", "stackScale" or "stretch"; the table is
 * public so other code can look names up in it directly, and no parse method is offered.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ChartGrouping {
    public static final StringIndexTable values = new StringIndexTable(new String[] {
            "stack",
            "stackScale",
            "stretch"}
    );

    public static String format(int value) {
        return values.nameAt(value);
    }

}
