/*
 * Reads a block holding a units code and a list of doubles, verifying the type code first and
 * bounding the item count by the bytes left before allocating. The result pairs the key, units
 * code and values in a DoubleArrayProperty.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.DoubleArrayProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The double array block reader.
 */
public class DoubleArrayBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        return isValidBlock(data) && readOsType(data) == 0x556E466C;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(DoubleArrayProperty.class),
                0x556E466C);

        // One 8-byte read supplies both header ints: the units code at offset 0 and the item count
        // at offset 4.
        byte[] bytes = PsdStreamReader.readBytes(data, 8);
        int unitsCode = ByteConverter.toInt32(bytes, 0);
        int count = ByteConverter.toInt32(bytes, 4);

        // The product is computed as a long so a large count times the per-item stride cannot wrap
        // around int. A negative count is rejected separately because its product would also be
        // negative and pass the length test.
        long byteCount = (long)count * ColorMath.scale(14);
        if (count < 0 || byteCount > data.getLength() - data.getPosition())
        {
            throw new PsdImageException("The item count exceeds the remaining data length.");
        }

        double[] values = new double[count];
        // All item bytes are read in one call; item i starts at i times the same stride used for
        // byteCount, so the loop stays inside the buffer.
        bytes = PsdStreamReader.readBytes(data, byteCount);
        for (int i = 0; i < count; i++)
        {
            double value = ByteConverter.toDouble(bytes, i * ColorMath.scale(14));
            values[i] = value;
        }

        return new DoubleArrayProperty(key, unitsCode, values);
    }
}
