/*
 * Atom of type 0xFD2 with instance 3 whose body is a single int, written back as read.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/// <summary>
/// Holds shape drawing attributes of a drawn object.
/// </summary>
public class DrawingFlagsAtom extends RecordBase {
    private int value;

    public DrawingFlagsAtom() {
        getHeader().setType(0xFD2);
        getHeader().setInstance((short) 3);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        value = reader.readInt();
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        writer.writeInt(value);
    }

    @Override
    public int getBodySize() {
        // Fixed at 4, the single int that readBody and writeBody handle; changing the field's
        // width means changing this value too.
        return 4;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
