/*
 * Maps five tokens, from trace-dependents to trace-errors, to integer codes and back through one
 * static table; IndexedName uses it for its name attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AuditAction {
    private static final StringIndexTable tokens = new StringIndexTable(1, new String[] {
            "trace-dependents", "remove-dependents", "trace-precedents", "remove-precedents",
            "trace-errors"});

    /**
     * A token absent from the table, including a misspelt one, yields 0.
     */
    public static int parse(String token) {
        return tokens.containsName(token) ? tokens.indexOf(token) : 0;
    }

    public static String format(int value) {
        return tokens.nameAt(value);
    }

}
