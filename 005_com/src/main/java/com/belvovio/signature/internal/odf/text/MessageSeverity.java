/*
 * Converts the three tokens stop, warning and information to integer codes and back with a static
 * table; parse returns 0 for any other token.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class MessageSeverity {
    private static final StringIndexTable tokens = new StringIndexTable(1, new String[] {"stop", "warning", "information"});

    public static int parse(String token) {
        return tokens.containsName(token) ? tokens.indexOf(token) : 0;
    }

    public static String format(int value) {
        return tokens.nameAt(value);
    }

}
