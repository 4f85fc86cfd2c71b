/*
 * Parses and serializes a header with a variable-length data field. The layout is a length byte (1
 * to 63), that many data bytes, a type byte, then big-endian flags, count, version, offset and
 * timestamp, and a trailing CRC-16. The constructor validates length, range, the type byte and the
 * checksum before copying fields. toBytes rebuilds the same layout and recomputes the checksum.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;
import java.util.Objects;

class BlockHeader implements Cloneable {
    private byte[] data;
    private int dataLength;
    private int type;
    private int flags;
    private int count;
    private int version;
    private long offset;
    private long timestamp;
    private int checksum;

    public BlockHeader() {
    }

    public BlockHeader(byte[] data) {
        Objects.requireNonNull(data, StringDecoder.decode(new byte[]{}));
        // The total size needed is addressCount + 22. With addressCount at least 1, 23 bytes is
        // the smallest valid input.
        if (data.length < 23) {
            throw new ArgumentException(
                    StringDecoder.decode(new byte[]{}));
        }
        int addressCount = data[0] & 0xff;
        // Example: addressCount 5 needs at least 27 bytes, so the fields start at 7 and the
        // checksum sits at bytes 25 and 26.
        if ((data.length - 22) < (addressCount)) {
            throw new DecodeException(
                    StringDecoder.decode(new byte[]{}));
        }
        if (addressCount <= 0 || addressCount > 63) {
            throw new DecodeException(
                    StringDecoder.decode(new byte[]{}));
        }
        int offset = 2 + (addressCount);
        // the CRC over the header must match the stored value
        int expChecksum = Crc16.crc16(data, offset + 18);
        int checksum = Crc16.readInt16(data, offset + 18);
        if (expChecksum != checksum) {
            throw new DecodeException(
                    StringDecoder.decode(new byte[]{}));
        }
        // The byte after the data must be zero. That same byte is stored as type below, so a
        // parsed header always has type 0.
        if (data[1 + addressCount] != 0) {
            throw new DecodeException(
                    StringDecoder.decode(new byte[]{}));
        }
        dataLength = addressCount;
        this.data = new byte[dataLength];
        // Copies the data bytes, which start after the length byte, into a private array.
        ArrayCopy.copy(Array.boxing(data), (1), Array.boxing(this.data), 0, dataLength);
        type = data[dataLength + 1] & 0xff;
        flags = Crc16.readInt32(data, offset + 0);
        count = Crc16.readInt32(data, offset + 4);
        version = Crc16.readInt16(data, offset + 8) & 0xffff;
        // readInt32 returns a signed int, so stored values of 0x80000000 and above become negative
        // longs here.
        this.offset = Crc16.readInt32(data, offset + 10);
        timestamp = Crc16.readInt32(data, offset + 14);
        this.checksum = checksum;
    }

    public final BlockHeader copy() {
        BlockHeader copy = (BlockHeader) cloneInternal();
        // clone shares the data array, so it is deep-copied to keep the copy independent of the
        // original.
        copy.data = data == null ? null : ObjectConverter.convert(Array.boxing(data).deepClone(), byte[].class);
        return copy;
    }

    public final byte[] toBytes() {
        // The size is dataLength + 22, which matches the parsed layout. For 5 data bytes the
        // result is 27 bytes.
        int size = 1 + (getDataLength()) + 1 + 4 + 4 + 2 + 4 + 4 + 2;
        byte[] result = new byte[size];
        int offset = 0;
        result[offset++] = (byte) dataLength;
        ArrayCopy.copy(Array.boxing(data), 0, Array.boxing(result), offset, dataLength);
        offset += getDataLength();
        result[offset++] = (byte) type;
        offset += Crc16.writeInt32(result, offset, (long) flags);
        offset += Crc16.writeInt32(result, offset, (long) count);
        offset += Crc16.writeInt16(result, offset, version);
        offset += Crc16.writeInt32(result, offset, this.offset);
        offset += Crc16.writeInt32(result, offset, timestamp);
        // The checksum covers every byte before it and is also saved in the field, so toBytes
        // changes this object's state.
        checksum = Crc16.crc16(result, offset);
        Crc16.writeInt16(result, offset, checksum);
        return result;
    }

    public final long getOffset() {
        return offset;
    }

    public final int getDataLength() {
        return dataLength;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    protected Object cloneInternal() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
