/*
 * Reads a little-endian 32-bit integer from a MemoryStream at an absolute offset, after checking
 * that four bytes fit.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

class MemoryStreamHelper {
    /**
     * Leaves the stream positioned at offset + 4. Example: the bytes 01 02 00 00 give 513.
     */
    public static int readInt32At(MemoryStream stream, long offset) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if ((offset + 4) > stream.getLength()) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }
        stream.setPosition(offset);
        // little-endian
        return (stream.readByte() | (stream.readByte() << 8) | (stream.readByte() << 16) | (stream.readByte() << 24));
    }
}
