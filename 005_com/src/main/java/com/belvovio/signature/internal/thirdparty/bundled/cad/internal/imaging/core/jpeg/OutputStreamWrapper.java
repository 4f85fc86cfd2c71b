/*
 * Adds a big-endian 16-bit write to an OffsetStream. The disposal state is checked first, then the
 * two bytes are written straight to the base stream.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.io.Stream;

public class OutputStreamWrapper extends OffsetStream {
    public OutputStreamWrapper(Stream stream) {
        super(stream);
    }

    public void writeShort(int value) {
        verifyNotDisposed();

        // High byte first, and only the low 16 bits reach the stream: 0x1234 is written as 0x12,
        // 0x34.
        this.getBaseStream().writeByte((byte) (value >> 8));
        this.getBaseStream().writeByte((byte) (0xFF & value));
    }
}
