/*
 * A flags-level record type whose no-argument constructor stamps its fixed record type.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

public class MarkerRecord extends ShiftedFlagsRecord {

    public MarkerRecord() {
        setType((short) 16435);
    }

    public MarkerRecord(MetafileRecord previous) {
        super(previous);
    }
}
