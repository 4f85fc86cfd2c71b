/*
 * Reads a character range as two ints, first position then length, stored as read. TabStopReader
 * calls it once for each range.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.Range;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class RangeReader {

    public static Range readRange(BinaryReader reader) {
        Range range = new Range();
        range.setFirst(reader.readInt());
        range.setLength(reader.readInt());

        return range;
    }
}
