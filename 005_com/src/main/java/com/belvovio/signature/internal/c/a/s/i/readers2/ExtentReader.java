/*
 * Reads six 32-bit floats, 24 bytes, into a Matrix in the order m11, m12, m21, m22, dx, dy.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.Matrix;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ExtentReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final Matrix record = new Matrix();
        record.setM11(streamReader.readSingle());
        record.setM12(streamReader.readSingle());
        record.setM21(streamReader.readSingle());
        record.setM22(streamReader.readSingle());
        record.setDx(streamReader.readSingle());
        record.setDy(streamReader.readSingle());
        return record;
    }
}
