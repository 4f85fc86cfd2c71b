/*
 * Reads a block made of a key, a verified type code and two length-prefixed strings, returned
 * together as a StringProperty.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.psdproperties.StringProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The Property block reader.
 */
public class PairBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        // The check consumes the key and type code, so read begins again from the block start.
        return isValidBlock(data) && readOsType(data) == 0x656E756D;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(StringProperty.class),
                0x656E756D);

        // The two strings are read back to back in this order; swapping them would swap the
        // StringProperty's two values.
        StringValue value1 = new StringValue(PsdStreamReader.readSizedBytes(data));
        StringValue value2 = new StringValue(PsdStreamReader.readSizedBytes(data));

        return new StringProperty(key, value1, value2);
    }
}
