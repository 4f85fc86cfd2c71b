/*
 * Base for the chunk classes here: subclasses supply buildData, and writeTo frames its result as a
 * length, then the bytes, then a CRC, all written through a UInt32Writer.
 */
package com.belvovio.signature.internal.c.a.s.i.png;

import com.belvovio.signature.internal.c.a.s.i.checksum.CrcCalculator;
import com.belvovio.signature.internal.c.a.s.i.png2.UInt32Writer;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;

public abstract class NodeContainer
{
    public void writeTo(final UInt32Writer output) {
        final MemoryStream memoryStream = new MemoryStream(this.buildData());
        final CrcCalculator helper = new CrcCalculator();
        // the stored length leaves out the 4-byte chunk type
        final long length = memoryStream.getLength() - 4L;
        // The CRC covers the whole buildData array, type included, while the length leaves the
        // type out; for MarkerChunk's 4 bytes the length written is 0.
        final int calculateCrc = helper.calculate(memoryStream);
        output.writeUInt32(TypeHelper.toUInt32(length, 11));
        output.writeBytes(memoryStream.toArray(), 0, TypeHelper.toInt(memoryStream.getLength(), 11));
        output.writeUInt32(TypeHelper.toUInt32(calculateCrc, 9));
    }
    
    /**
     * Must put the 4-byte chunk type first, because writeTo subtracts 4 from the array length to
     * get the stored length.
     */
    protected abstract byte[] buildData();
}
