/*
 * Record of type 12005 whose body is two 32-bit integers, read and written in the same order, so
 * the body size is a fixed 8 bytes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ColorSchemeAtom2 extends com.belvovio.signature.internal.binary.records.RecordBase {

    private int firstColor;
    private int secondColor;

    public ColorSchemeAtom2() {
        getHeader().setType(12005);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // The first int in the body is always firstColor and the second secondColor, matching the
        // order in writeBody.
        firstColor = reader.readInt();
        secondColor = reader.readInt();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt32(firstColor);
        writer.writeInt32(secondColor);
    }

    @Override
    public int getBodySize() {
        return 8;
    }
}
