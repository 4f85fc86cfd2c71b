/*
 * Reads a single-double descriptor block made of the key, a verified type code and 8 bytes
 * converted to a double.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.DoubleValueProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The double block reader.
 */
public class DoubleBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        // The check consumes the key and type code, so read must start again from the block's
        // first byte.
        return isValidBlock(data) && readOsType(data) == 0x646F7562;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(DoubleValueProperty.class),
                0x646F7562);

        DoubleValueProperty block = new DoubleValueProperty(key);
        // The value is the 8 bytes immediately after the type code, decoded from offset 0.
        block.setValue(ByteConverter.toDouble(PsdStreamReader.readBytes(data, 8), 0));
        return block;
    }
}
