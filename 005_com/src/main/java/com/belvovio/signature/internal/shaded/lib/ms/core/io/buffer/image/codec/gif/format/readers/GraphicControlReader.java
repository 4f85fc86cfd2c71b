/*
 * Recognises and parses the fixed-size GIF graphic control extension into a
 * GraphicControlExtension. canRead matches the introducer 0x21 and the label 249 from the first
 * two bytes. read expects the stream back at the introducer and reads exactly eight bytes. It
 * validates the introducer, label, size and terminator before taking the flags, the delay and the
 * colour index.
 */
package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.readers;

import com.belvovio.signature.internal.shaded.lib.ms.util.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecStateException;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.AssignmentList;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.NodeContainer;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.blocks.GraphicControlExtension;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.palette.ColorTable;

/**
 * The graphic control reader class.
 */
public class GraphicControlReader extends BlockReader {
    @Override
    public boolean canRead(SubStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }

        boolean result = false;
        byte[] header = new byte[2];
        if (streamContainer.read(header) == header.length) {
            // 249 is 0xF9, the same bit pattern as (byte) -7, which read and
            // GraphicControlExtension.writeTo use. So detection, parsing and writing agree on the
            // label.
            result = TypeConverter.castToInt32(Byte.valueOf(header[0]), 6) == 0x21
                    && TypeConverter.castToInt32(Byte.valueOf(header[1]), 6) == 249;
        }
        return result;
    }

    @Override
    public AssignmentList read(SubStream streamContainer, ColorTable globalColorTable) {
        // The eight bytes are introducer, label, size (4), flags, a two-byte delay, the colour
        // index and a zero terminator.
        byte[] data = NodeContainer.readBytes(streamContainer, 8);

        if (TypeConverter.castToInt32(Byte.valueOf(data[0]), 6) != TypeConverter.castToInt32(Byte.valueOf((byte) 33), 6)) {
            throw new CodecStateException(
                    "Extension introducer is unexpected for graphics control block.");
        }

        if (TypeConverter.castToInt32(Byte.valueOf(data[1]), 6) != TypeConverter.castToInt32(Byte.valueOf((byte) -7), 6)) {
            throw new CodecStateException(
                    "Extension label is unexpected for graphics control block.");
        }

        // The size must be 4, the flags, delay and index bytes that sit between the size and the
        // terminator.
        if (TypeConverter.castToInt32(Byte.valueOf(data[2]), 6) != TypeConverter.castToInt32(Byte.valueOf((byte) 4), 6)) {
            throw new CodecStateException("Extension block size is unexpected for graphics control block.");
        }

        // A non-zero byte at offset 7 means the block is longer than expected, and reading stops
        // with an exception.
        if (TypeConverter.castToInt32(Byte.valueOf(data[7]), 6) != 0) {
            throw new CodecStateException("Extension block terminator value is unexpected for graphics control block.");
        }

        byte flags = data[3];
        // The delay is built from offsets 4 and 5, the same two bytes writeTo emits with
        // getBytesUInt16.
        int delayTime = BitConverter.toUInt16(data, 4);
        byte colorIdx = data[6];

        // The flags byte is passed on unparsed; GraphicControlExtension reads its transparency bit
        // later through hasTransparentColor.
        return new GraphicControlExtension(flags, delayTime, colorIdx);
    }
}
