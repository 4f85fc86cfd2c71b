/*
 * Reads a text block made of the key, a verified type code and a Pascal string stored as the
 * TextProperty's value.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.internal.psdproperties.TextProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The Pascal string block reader.
 */
public class StringBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        // The check consumes the key and type code, so the stream must return to the block start
        // before read.
        return isValidBlock(data) && readOsType(data) == 0x54455854;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(TextProperty.class),
                0x54455854);

        TextProperty block = new TextProperty(key);
        // The value is read with readPascalString, the same call the group readers use for their
        // names.
        block.setValue(PsdStreamReader.readPascalString(data));
        return block;
    }
}
