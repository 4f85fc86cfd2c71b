/*
 * Reads a binary data block made of the key, a verified type code, a 4-byte length and that many
 * bytes, stored in a BinaryProperty.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.BinaryProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The block has longer length (4 byte).
 */
public class LongBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        // As in the other readers, the check consumes the key and type code before read is called.
        return isValidBlock(data) && readOsType(data) == 0x74647461;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(BinaryProperty.class),
                0x74647461);

        BinaryProperty block = new BinaryProperty(key);
        int length = ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0);
        // A negative length, or one larger than the bytes left, throws before reading; with 100
        // bytes left, a length of 100 is read in full and 101 is rejected.
        if (length < 0 || length > data.getLength() - data.getPosition())
        {
            throw new PsdImageException("The block length exceeds the remaining data length.");
        }
        // The payload starts right after the length field and is read in one call of exactly
        // length bytes.
        block.setValue(PsdStreamReader.readBytes(data, length));
        return block;
    }
}
