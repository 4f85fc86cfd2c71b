/*
 * Converts between the two names in its table and integer indexes: parse turns a name into an
 * index and format turns an index back into a name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class AnyTypeEnum {
    private static final StringIndexTable VALUES = new StringIndexTable(1,
                    new String[]{"typeAny", "invalid"});

    /**
     * A name the table does not contain yields 0 instead of an error.
     */
    public static int parse(String name) {
        return VALUES.containsName(name)? VALUES.indexOf(name) : 0;
    }

    public static String format(int index) {
        return VALUES.nameAt(index);
    }
}
