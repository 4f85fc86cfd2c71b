/*
 * Maps ten SmartArt layout names to int codes and back through one StringIndexTable.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SmartArtLayoutKind {

    private static final StringIndexTable layoutNames = new StringIndexTable(new String[] {
        "composite",
        "conn",
        "cycle",
        "hierChild",
        "hierRoot",
        "lin",
        "pyra",
        "snake",
        "sp",
        "tx"
    });

    /**
     * There is no containsName check here, so for an unknown name the result is whatever
     * StringIndexTable.indexOf returns.
     */
    public static int parseLayoutKind(String name) {
        return layoutNames.indexOf(name);
    }

    public static String formatLayoutKind(int index) {
        return layoutNames.nameAt(index);
    }
}
