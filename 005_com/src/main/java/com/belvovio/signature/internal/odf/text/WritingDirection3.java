/*
 * Maps writing-direction keywords such as lr-tb, rl-tb, tb-rl and page to integer codes and back
 * through a static StringIndexTable shared by both methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class WritingDirection3
{
    private static final StringIndexTable values;

    public static int parseValue(final String name) {
        if (WritingDirection3.values.containsName(name)) {
            return WritingDirection3.values.indexOf(name);
        }
        // Returns 0 for names not listed.
        return 0;
    }

    public static String toXmlName(final int value) {
        return WritingDirection3.values.nameAt(value);
    }

    static {
        values = new StringIndexTable(1, new String[] { "lr-tb", "rl-tb", "tb-rl", "tb-lr", "lr", "rl", "tb", "page" });
    }
}
