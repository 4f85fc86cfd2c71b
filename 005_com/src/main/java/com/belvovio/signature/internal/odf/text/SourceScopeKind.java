package com.belvovio.signature.internal.odf.text;

public class SourceScopeKind {
    private static final com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable table = new com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable(1,
            new String[] { "document", "chapter", });

    /**
     * Source scope names missing from the table parse as 0, meaning unset.
     */
    public static int parse(String str) {
        return table.containsName(str) ? table.indexOf(str) : 0;
    }

    public static String format(int values) {
        return table.nameAt(values);
    }
}
