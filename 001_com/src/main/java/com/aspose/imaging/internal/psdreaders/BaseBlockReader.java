/*
 * Provides the shared base for readers that turn one typed descriptor block of a PSD stream into a
 * Property. In canRead, subclasses test a block with isValidBlock and then readOsType. In read,
 * they parse the block, starting with readTypedBlock to take the key and verify the type code
 * before reading the payload. Because canRead consumes bytes and read begins by reading the key,
 * read needs the stream positioned back at the block's first byte.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.runtime.BlockType;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.BlockReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

abstract public class BaseBlockReader implements BlockReader
{
    /**
     * Implementations read from data and so move its position; a false result leaves the stream
     * wherever the check stopped.
     */
    @Override
    abstract public boolean canRead(StreamContainer data);

    @Override
    abstract public Property read(StreamContainer data);

    // Reads the block key and checks that the following OSType matches the expected one.
    protected static StringValue readTypedBlock(StreamContainer data, BlockType typeName, int expectedOsTypeValue)
    {
        // The one-element array acts as an out-parameter that readPaddedBytes sets; its value is
        // handed to the StringValue alongside the bytes.
        boolean[] shouldBeProcessed = new boolean[] { false };
        StringValue key = new StringValue(
                PsdStreamReader.readPaddedBytes(data, shouldBeProcessed),
                shouldBeProcessed[0]);

        // The type code must be read right after the key; a mismatch throws with the property
        // type's name, so a reader given the wrong block fails instead of misparsing its payload.
        int osType = ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0);
        if (osType != expectedOsTypeValue)
        {
            throw new PsdImageException(StringUtils.join(new String[] { "The OSType key does not correspond to the specified ", typeName.getName() }));
        }
        return key;
    }

    // Skips the length-prefixed key and reports whether it lies within the stream.
    static boolean isValidBlock(StreamContainer data)
    {
        // A short read of either 4-byte field leaves the result false rather than throwing.
        boolean result = false;
        byte[] buffer = new byte[4];
        int bytes = data.read(buffer);
        if (bytes == buffer.length)
        {
            int blockSize = ByteConverter.toInt32(buffer, 0);
            // A zero size means the key is a fixed 4 bytes, so those 4 bytes are read instead of
            // seeking.
            if (blockSize == 0)
            {
                bytes = data.read(buffer);
                if (bytes == buffer.length)
                {
                    result = true;
                }
            }
            else if (data.getPosition() + blockSize <= data.getLength())
            {
                // The size is first checked against the stream length, and the seek must land
                // exactly on position + blockSize; for example, at position 4 in a 20-byte stream
                // a size of 6 passes because 10 <= 20, while 17 fails.
                long position = data.getPosition();
                if (data.seek(blockSize, 1) == position + blockSize)
                {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Returns the next 4 bytes as an int, or 0 if fewer than 4 remain; 0 matches none of the type
     * codes the subclasses compare against, so canRead then returns false.
     */
    static int readOsType(StreamContainer data)
    {
        int result = 0;
        byte[] buffer = new byte[4];
        int bytes = data.read(buffer);
        if (bytes == 4)
        {
            result = ByteConverter.toInt32(buffer, 0);
        }
        return result;
    }
}
