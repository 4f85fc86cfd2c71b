/*
 * Decodes the seven-byte time chunk body and stores it as a TimeValue on a new TimeChunk. The body
 * is a big-endian 16-bit year followed by one byte each for month, day, hour, minute and second.
 */
package com.belvovio.signature.internal.c.a.i.internal.chunkloaders;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.chunks.PngChunk;
import com.belvovio.signature.internal.c.a.i.internal.chunks.TimeChunk;
import com.belvovio.signature.internal.shaded.imaging.lib.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.shaded.imaging.lib.internal.environment.TimeValue;

public class TimeChunkLoader extends ChunkLoader {
    @Override
    public int getChunkType() {
        return 0x74494D45;
    }

    @Override
    protected PngChunk readChunk(PngDataStream stream) {
        TimeChunk chunk = new TimeChunk();
        final int DATA_SIZE = 7;
        // Bodies shorter than seven bytes are rejected. Longer ones are read whole, and bytes
        // after the seventh are ignored.
        if (length < DATA_SIZE) {
            throw new CoreFormatException(StringHelper.format("Failed to read the tIME chunk data. Invalid chunk length = {0}", new Object[]{TypeHelper.boxValue(DATA_SIZE)}));
        }
        byte[] buf = new byte[length];
        stream.read(buf, 0, buf.length);
        // The year is unsigned big-endian, so bytes 0x01, 0x02 give 258.
        int year = BigEndianConverter.readUnsignedShort(buf, 0);
        byte month = buf[2];
        byte day = buf[3];
        byte hour = buf[4];
        byte minute = buf[5];
        byte second = buf[6];
        // Each field passes through TypeHelper.fromBits with its own width argument before the
        // TimeValue is built. TimeChunk.buildData applies TypeHelper.toBits to the year when
        // writing it back.
        TimeValue timeValue = new TimeValue(
                TypeHelper.fromBits(year, 8),
                TypeHelper.fromBits(month, 6),
                TypeHelper.fromBits(day, 6),
                TypeHelper.fromBits(hour, 6),
                TypeHelper.fromBits(minute, 6),
                TypeHelper.fromBits(second, 6)
        );
        chunk.setTime(timeValue);
        return chunk;
    }
}
