package com.belvovio.signature.internal.core.common.imaging.internal.boxreaders;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageDataException;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.Jp2Box;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.core.common.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Represents an abstract reader for a box
 *
 */
public abstract class BoxReader {
    /**
     * Binary data length (Without header length {4-byte value}; 0 value means that the box is the last one in the JP2 file)
     */
    protected long length;

    /**
     * Sets the length of box data
     *
     */
    public void setLength(long value) {
        // Called from readLength with the raw LBox value. readBoxHeader later turns it into the
        // full box length.
        length = value;
    }

    /**
     * Abstract. Type identifier
     */
    public abstract int getType();

    /**
     * Determines whether the current instance can process box data located at the specified position
     *
     * @param inputStream Stream
     * @return True if the current instance can process data in the box; otherwisefalse
     */
    public boolean matchesType(ByteStream inputStream) {

        // skip the LBox header field
        inputStream.seek(4L, 1);
        byte[] byte_array = new byte[4];
        int bytesRead = inputStream.read(byte_array, 0, byte_array.length);
        if (byte_array.length != bytesRead) {
            throw new ImageDataException(
                    StringHelper.format("Failed to read {0} bytes from JPEG2000 file stream",
                            new Object[]{TypeHelper.asString(Integer.valueOf(byte_array.length))}));
        }

        // check box type identifier
        return BigEndianConverter.readInt(byte_array, 0) == getType();
    }

    /**
     * Reads the box from the specified stream and creates a Jp2Box instance from these data
     *
     * @param inputStream Stream
     * @return One of the Jp2Box inheritor instances
     */
    public Jp2Box read(ByteStream inputStream) {
        // Order matters: readLength consumes LBox, and readBody must then consume TBox (and XLBox)
        // through readBoxHeader.
        readLength(inputStream);
        return readBody(inputStream);
    }

    /**
     * When overridden in a derived class, reads the box body from the specified stream
     *
     * @return One of the Jp2Box inheritor instances
     */
    protected abstract Jp2Box readBody(ByteStream inputStream);

    /**
     * LBox is read as unsigned 32-bit, so values of 2^31 and above stay positive.
     */
    private void readLength(ByteStream inputStream) {
        byte[] byte_array = new byte[4];
        int bytesRead = inputStream.read(byte_array, 0, byte_array.length);
        if (byte_array.length != bytesRead) {
            throw new ImageDataException(
                    StringHelper.format("Failed to read {0} bytes from JPEG2000 file stream",
                            new Object[]{TypeHelper.asString(Integer.valueOf(byte_array.length))}));
        }

        // read box data length
        setLength(TypeHelper.toLong(Long.valueOf(BigEndianConverter.readUnsignedInt(byte_array, 0)), 10));
    }

    /**
     * Reads TBox and, when needed, XLBox. Writes the type and the full box length into the arrays
     * and returns the data length, with the stream left at the start of the data.
     */
    protected static long readBoxHeader(ByteStream inputStream, int[] type, long[] length) {
        byte[] byte_array = new byte[4];
        int bytesRead = inputStream.read(byte_array, 0, byte_array.length);
        if (byte_array.length != bytesRead) {
            throw new ImageDataException(
                    StringHelper.format("Failed to read {0} bytes from JPEG2000 file stream",
                            new Object[]{TypeHelper.asString(Integer.valueOf(byte_array.length))}));
        }

        // read box type identifier
        type[0] = BigEndianConverter.readInt(byte_array, 0);
        // 8 covers the LBox and TBox fields already consumed.
        int offset = 8;
        if (length[0] == 1L) {
            // special value of LBox means that the actual length of data is located in the next 8 bytes
            byte_array = new byte[8];
            bytesRead = inputStream.read(byte_array, 0, byte_array.length);
            if (byte_array.length != bytesRead) {
                throw new ImageDataException(
                        StringHelper.format("Failed to read {0} bytes from JPEG2000 file stream",
                                new Object[]{TypeHelper.asString(Integer.valueOf(byte_array.length))}));
            }

            // For example, an XLBox of 1000 with the 16-byte header gives 984 data bytes.
            length[0] = BigEndianConverter.readLong(byte_array, 0);
            offset = 16;
        } else if (length[0] == 0L) {
            // length 0: the box extends to the end of the stream
            length[0] = inputStream.getLength() - inputStream.getPosition() + 8L;
        }

        // For LBox 0, length became remaining + 8. With 500 bytes total and position 120, that
        // gives 388, so dataLength is 380, the rest of the stream.
        long dataLength = length[0] - offset;
        // Rejects an LBox of 2 to 7, which is shorter than the header, and any length that runs
        // past the end of the stream.
        if (dataLength < 0L || dataLength > inputStream.getLength() - inputStream.getPosition()) {
            throw new ImageDataException(
                    StringHelper.format("Invalid length of box data {0}",
                            new Object[]{TypeHelper.asString(Long.valueOf(dataLength))}));
        }

        return dataLength;
    }
}
