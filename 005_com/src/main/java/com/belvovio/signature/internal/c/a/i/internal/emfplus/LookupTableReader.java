/*
 * Reads 1024 bytes as four 256-byte tables in the order blue, green, red, alpha. The order matters
 * because each table is simply the next 256 bytes, and nothing in the data marks which channel is
 * which.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.LookupTables;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

/**
 * Reads the per-channel lookup tables.
 */
public class LookupTableReader {

    public static LookupTables readLookupTables(BinaryReader reader) {
        LookupTables lookupTables = new LookupTables();
        lookupTables.setBlueLookupTable(reader.readBytes(256));
        lookupTables.setGreenLookupTable(reader.readBytes(256));
        lookupTables.setRedLookupTable(reader.readBytes(256));
        lookupTables.setAlphaLookupTable(reader.readBytes(256));

        return lookupTables;
    }
}
