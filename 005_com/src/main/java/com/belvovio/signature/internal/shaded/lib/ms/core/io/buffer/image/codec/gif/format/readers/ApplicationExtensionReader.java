/*
 * Recognises and parses a GIF application extension block and turns it into an
 * ApplicationExtension. canRead only checks the two leading bytes; read then re-reads them from
 * the same start, so the caller must bring the stream back to the block's first byte between the
 * two calls. read takes a fixed 14-byte header, splits it into an identifier and a three-byte
 * code, and then collects the following data sub-blocks with NodeContainer.readSubBlocks.
 */
package com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.readers;

import com.belvovio.signature.internal.shaded.lib.ms.util.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.shaded.lib.ms.convert.text.Encodings;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecStateException;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.AssignmentList;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.gif.format.NodeContainer;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.blocks.ApplicationExtension;
import com.belvovio.signature.internal.shaded.lib.ms.core.io.buffer.image.codec.palette.ColorTable;

/**
 * The application extension reader class.
 */
public class ApplicationExtensionReader extends BlockReader {
    @Override
    public boolean canRead(SubStream streamContainer) {
        // A null container is rejected with an exception rather than reported as false.
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }

        boolean result = false;
        byte[] header = new byte[2];
        // A short read, such as at the end of the stream, leaves the result false. The two bytes
        // stay consumed either way.
        if (streamContainer.read(header) == header.length) {
            // The byte (byte) -1 has the bit pattern 0xFF, the label that read also checks.
            result = TypeConverter.castToInt32(Byte.valueOf(header[0]), 6) == TypeConverter.castToInt32(Byte.valueOf((byte) 33), 6)
                    && TypeConverter.castToInt32(Byte.valueOf(header[1]), 6) == TypeConverter.castToInt32(Byte.valueOf((byte) -1), 6);
        }
        return result;
    }

    @Override
    public AssignmentList read(SubStream streamContainer, ColorTable globalColorTable) {
        // The 14 bytes are the introducer at 0, the label at 1, the block size at 2, an 8-byte
        // identifier at 3 to 10 and a 3-byte code at 11 to 13, so 3 + 8 + 3 = 14.
        byte[] header = NodeContainer.readBytes(streamContainer, 14);
        if (TypeConverter.castToInt32(Byte.valueOf(header[0]), 6) != TypeConverter.castToInt32(Byte.valueOf((byte) 33), 6)) {
            throw new CodecStateException("Extension introducer is unexpected for gif application extension block.");
        }
        if (TypeConverter.castToInt32(Byte.valueOf(header[1]), 6) != TypeConverter.castToInt32(Byte.valueOf((byte) -1), 6)) {
            throw new CodecStateException("Extension label is unexpected for gif application extension block.");
        }
        // The size byte must be 11, which covers the identifier and the code together. Any other
        // value aborts the read instead of shifting the offsets.
        if (TypeConverter.castToInt32(Byte.valueOf(header[2]), 6) != TypeConverter.castToInt32(Byte.valueOf((byte) 11), 6)) {
            throw new CodecStateException("Block size is incorrect for gif application extension block.");
        }

        // The identifier is decoded from bytes 3 to 10 with the default encoding.
        String identifier = Encodings.getDefault().getString(header, 3, 8);

        byte[] applicationAuthenticationCode = new byte[3];
        // The code is copied out of offsets 11 to 13 into its own three-byte array.
        ArrayConverter.copy(ArrayConverter.wrap(header), 11, ArrayConverter.wrap(applicationAuthenticationCode), 0, 3);

        // The application data follows the fixed header as sub-blocks and is read until their
        // terminator.
        byte[] data = NodeContainer.readSubBlocks(streamContainer);
        return new ApplicationExtension(identifier, applicationAuthenticationCode, data);
    }
}
