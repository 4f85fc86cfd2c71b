/*
 * Reads a block holding a unit type and a double: the key, a verified type code, a 4-byte unit
 * code and an 8-byte value, all stored in a DoubleProperty.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.DoubleProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The value (integer + double value) block reader.
 */
public class PairValueBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        // Like the other readers' checks, this consumes the key and type code.
        return isValidBlock(data) && readOsType(data) == 0x556E7446;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(DoubleProperty.class),
                0x556E7446);

        DoubleProperty block = new DoubleProperty(key);
        // The unit code precedes the value in the stream, so it must be read first; reading the
        // double first would pull the unit bytes into the value.
        block.setUnitType(ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0));
        block.setValue(ByteConverter.toDouble(PsdStreamReader.readBytes(data, 8), 0));
        return block;
    }
}
