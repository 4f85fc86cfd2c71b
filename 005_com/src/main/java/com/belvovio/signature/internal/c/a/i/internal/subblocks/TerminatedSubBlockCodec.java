/*
 * Reads and writes a run of bytes ended by a zero byte. readBlock scans forward on the base stream
 * to the first zero, then goes back and copies the bytes including that zero. writeBlock writes
 * the data, then a fixed trailer unless the data already ends with one, and then a final zero.
 */
package com.belvovio.signature.internal.c.a.i.internal.subblocks;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.external.imaging.core.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class TerminatedSubBlockCodec implements SubBlockCodec {
    /**
     * One less than this, 257, is the trailer length that endsWithTerminator needs the data to
     * hold.
     */
    private int tailSize;

    public TerminatedSubBlockCodec() {
        tailSize = 258;
    }

    @Override
    public byte[] readBlock(OffsetStream streamContainer) {
        if (streamContainer == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        ByteStream stream = streamContainer.getBaseStream();
        int dataLength = 0;
        long startOffset = stream.getPosition();
        // dataLength also counts the zero byte, so a run A, B, 0 gives a 3-byte array.
        for (; stream.getPosition() < stream.getLength(); ) {
            int readResult = stream.readByte();
            dataLength++;
            if (readResult == TypeHelper.convert(Byte.valueOf((byte) 0x00), 6)) {
                break;
            }
        }
        byte[] data = new byte[dataLength];
        if (data.length != 0) {
            // Origin 0 goes back to the absolute start offset, so the scanned bytes can be copied
            // in one read.
            stream.seek(startOffset, 0);
            stream.read(data, 0, data.length);
        }

        // One more byte is consumed only when it is another zero; otherwise the position steps
        // back by one.
        if (stream.readByte() != TypeHelper.convert(Byte.valueOf((byte) 0x00), 6)) {
            stream.seek(-1L, 1);
        }

        return data;
    }

    @Override
    public void writeBlock(byte[] data, ByteStream stream) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }
        stream.write(data, 0, data.length);

        // Append the trailer 0x01, 0xFF..0x01, 0x00 unless the data already ends with it.
        if (!this.endsWithTerminator(data)) {
            stream.writeByte((byte) 0x01);
            for (byte x = (byte) 0xFF; TypeHelper.convert(Byte.valueOf(x), 6) > 0; x--) {
                stream.writeByte(x);
            }
            stream.writeByte((byte) 0x00);
        }
        stream.writeByte((byte) 0x00);
    }

    private boolean endsWithTerminator(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }
        boolean result = true;

        if (data.length >= tailSize - 1) {
            int pos = data.length - 1;
            // Walks backward from the last byte, requiring the byte at distance i from the end to
            // equal i, for i from 0 to 255.
            for ( int iByte = 0; iByte < 256; iByte++ ) {
                if (TypeHelper.convert(Byte.valueOf(data[pos]), 6) != iByte) {
                    result = false;
                    break;
                }
                pos--;
            }

            // The byte just before those 256, at index length - 257, must be 0x01.
            if (result && (TypeHelper.convert(Byte.valueOf(data[pos]), 6) != 0x01)) {
                result = false;
            }
            return result;
        }
        return result;
    }

}
