/*
 * Translates symbol names such as square or star to integer codes and back, using one
 * StringIndexTable built with 1 as its first argument.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ShapeSymbolLookup {
    private static final StringIndexTable SYMBOL_NAMES = new StringIndexTable(
        1, // Skip the value 0
        new String[]
            {
                "square",
                "diamond",
                "arrow-down",
                "arrow-up",
                "arrow-right",
                "arrow-left",
                "bow-tie",
                "hourglass",
                "circle",
                "star",
                "x",
                "plus",
                "asterisk",
                "horizontal-bar",
                "vertical-bar"
            });

    /**
     * Returns 0 for any name the table does not contain, so 0 marks an unrecognised symbol;
     * otherwise returns the table's index for the name.
     */
    public static int parseSymbol(String symbol) {
        return SYMBOL_NAMES.containsName(symbol)
            ? SYMBOL_NAMES.indexOf(symbol)
            : 0;
    }

    public static String symbolName(int value) {
        return SYMBOL_NAMES.nameAt(value);
    }
}
