/*
 * Reads two unsigned 32-bit words and then up to 16 signed 32-bit axis values, with the second
 * word supplying the count.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.VariationAxes;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class BitmapReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final VariationAxes designVector = new VariationAxes();
        // The first word is only passed to validateSignature; the second is stored and used as the
        // count below.
        designVector.validateSignature(streamReader.readUInt32());
        designVector.setSignature(streamReader.readUInt32());
        // The count is clamped to 16 with an unsigned minimum. A stored 20 yields a 16-element
        // array and 16 reads, and any further values stay unread in the stream.
        designVector.setAxisValues(new int[(int)MathUtils.minUnsignedLong(designVector.getSignature(), 16L)]);
        for (int i = 0; i < (MathUtils.minUnsignedLong(designVector.getSignature(), 16L) & 0xFFFFFFFFL); ++i) {
            designVector.getAxisValues()[i] = streamReader.readInt32();
        }
        return designVector;
    }
}
