/*
 * Reads two consecutive int32 values, horizontal first and then vertical, into a Margins object;
 * nothing else is consumed.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Margins;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class MarginsReader {
    public static Margins read(BinaryReader reader) {
        Margins margins = new Margins();

        margins.setHorizontal(reader.readInt32());
        margins.setVertical(reader.readInt32());

        return margins;
    }
}
