/*
 * Maps the five combine-mode names (none, base, sum, repl, mult) to their positions in one static
 * name table and back, so that a mode can be stored as a single byte.
 */
package com.belvovio.signature.internal.odf.text;

public class CombineModes {
    private static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable combineModeNames =
            new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(new String[]{"none", "base", "sum",
                    "repl", "mult"});

    public static byte encode(java.lang.String mode) {
        return (byte)
                combineModeNames.indexOf(mode);
    }

    public static java.lang.String decode(byte mode) {
        return combineModeNames.nameAt(mode);
    }
}
