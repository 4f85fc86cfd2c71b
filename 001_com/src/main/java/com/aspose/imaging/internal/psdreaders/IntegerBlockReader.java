/*
 * Reads a 32-bit integer descriptor block made of the key, a verified type code and a 4-byte
 * value.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.IntegerProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The integer block reader.
 */
public class IntegerBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        // This is the same consuming check as the other readers: isValidBlock skips the key, then
        // the 4-byte type code is compared.
        return isValidBlock(data) && readOsType(data) == 0x6C6F6E67;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(IntegerProperty.class),
                0x6C6F6E67);

        IntegerProperty block = new IntegerProperty(key);
        // The value occupies the 4 bytes right after the type code and is decoded from offset 0
        // into the property.
        block.setValue(ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0));
        return block;
    }
}
