/*
 * Reads four single bytes into an RgbColor in the order alpha, red, green, blue, so alpha comes
 * first in the stream.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.RgbColor;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ViewportReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final RgbColor record = new RgbColor();
        record.setAlpha(streamReader.readByte());
        record.setRed(streamReader.readByte());
        record.setGreen(streamReader.readByte());
        record.setBlue(streamReader.readByte());
        return record;
    }
}
