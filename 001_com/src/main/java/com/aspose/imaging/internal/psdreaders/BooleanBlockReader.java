/*
 * Reads a boolean descriptor block made of the key, a verified type code and a single value byte.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.psdproperties.BoolProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The boolean block reader.
 */
public class BooleanBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        // isValidBlock runs first and skips the key, so readOsType sees the type code that follows
        // it; && stops early if the key check fails.
        return isValidBlock(data) && readOsType(data) == 0x626F6F6C;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(BoolProperty.class),
                0x626F6F6C);

        BoolProperty block = new BoolProperty(key);
        // Only a byte equal to 1 gives true, so 0, 2 or 255 all give false; & 0xFF makes the
        // signed byte compare as an unsigned value.
        block.setValue((PsdStreamReader.readBytes(data, 1)[0] & 0xFF) == 1);
        return block;
    }
}
