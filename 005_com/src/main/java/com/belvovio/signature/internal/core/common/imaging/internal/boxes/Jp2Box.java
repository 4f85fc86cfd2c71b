package com.belvovio.signature.internal.core.common.imaging.internal.boxes;

import com.belvovio.signature.internal.core.common.imaging.internal.binaryio.ByteOrderConverter;
import com.belvovio.signature.internal.core.common.imaging.internal.binaryio.EndianBinaryWriter;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Represents an abstract JP2 box
 */
public abstract class Jp2Box {
    /**
     * Box type identifier as defined in the T.801 standard
     *
     */
    protected abstract int getType();

    /**
     * Writes this box to the specified stream
     *
     * @param stream               Stream
     * @param writeLenghtAsZeroVal Value indicating whether the box length value should be written as zero value
     */
    public void write(ByteStream stream, boolean writeLenghtAsZeroVal) {
        // getData is called once here, so computed data such as XMP is serialized only once per
        // write.
        byte[] data = getData();
        final long THREE_BYTES = 0x100000000L;
        // Length includes the 8-byte LBox and TBox header. For example, 100 data bytes give 108.
        long lengthWithoutExtraBytes = data.length + 8;
        // Up to this limit, the total fits the 32-bit LBox field and an 8-byte header is enough.
        if (lengthWithoutExtraBytes <= THREE_BYTES) {
            // A zero length marks a box that runs to the end of the stream.
            // BoxReader.readBoxHeader reads it back the same way.
            long realLength = writeLenghtAsZeroVal
                    ? 0L
                    : lengthWithoutExtraBytes;
            byte[] headerBuffer = new byte[8];
            MemoryStream headerStream = new MemoryStream(headerBuffer);
            try {
                EndianBinaryWriter bindInput = new EndianBinaryWriter(ByteOrderConverter.getBigEndian(), headerStream);
                try {
                    bindInput.writeUInt32(realLength);
                    bindInput.writeInt32(getType());
                } finally {
                    bindInput.dispose();
                }
            } finally {
                headerStream.dispose();
            }
            // Write only 8 header bytes to stream
            stream.write(headerBuffer, 0, headerBuffer.length);
        } else {
            long realLength = writeLenghtAsZeroVal
                    ? 0L
                    : lengthWithoutExtraBytes;
            // A zero length needs no extended length field, so the header stays at 8 bytes.
            byte[] headerBuffer = new byte[writeLenghtAsZeroVal
                    ? 8
                    : 16];
            MemoryStream headerStream = new MemoryStream(headerBuffer);
            try {
                EndianBinaryWriter bindInput = new EndianBinaryWriter(ByteOrderConverter.getBigEndian(), headerStream);
                try {
                    if (writeLenghtAsZeroVal) {
                        bindInput.writeUInt32(realLength);
                        bindInput.writeInt32(getType());
                    } else {
                        // An LBox value of 1 tells readers that an 8-byte XLBox follows the type,
                        // which makes a 16-byte header.
                        bindInput.writeUInt32(1L);
                        bindInput.writeInt32(getType());
                        bindInput.writeInt64(realLength);
                    }
                } finally {
                    bindInput.dispose();
                }
            } finally {
                headerStream.close();
            }
            // Write the header bytes to stream
            stream.write(headerBuffer, 0, headerBuffer.length);
        }
        // Write box data to stream
        stream.write(data, 0, data.length);
    }

    /**
     * Box binary data
     *
     */
    protected abstract byte[] getData();
}
