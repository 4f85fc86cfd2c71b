/*
 * Reads a named list block into a NamedListProperty. After the key and verified type code come a
 * second 4-byte type code, a Pascal-string name, a length-prefixed key and a counted list of
 * items. Each item goes first to PropertyFactory. When that returns null, the reader reads a
 * 4-byte item type and builds a RawProperty keyed by the block's second type code.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.NamedListProperty;
import com.aspose.imaging.internal.psdproperties.RawProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.PropertyFactory;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The named list block reader.
 */
public class NamedListBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        return isValidBlock(data) && readOsType(data) == 0x4F624172;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(NamedListProperty.class),
                0x4F624172);

        // This second type code is not compared to anything, and a short read gives 0.
        int valueType = readOsType(data);

        String name = PsdStreamReader.readPascalString(data);
        StringValue key1 = new StringValue(PsdStreamReader.readSizedBytes(data));

        int count = ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0);
        // The count is bounded by the remaining bytes before allocating, and negative values are
        // rejected before they reach the array allocation.
        if (count < 0 || count > data.getLength() - data.getPosition())
        {
            throw new PsdImageException("The item count exceeds the remaining data length.");
        }

        Property[] properties = new Property[count];
        // The property is built around the array before the loop fills it; the loop writes into
        // that same array, and the block is returned afterwards.
        NamedListProperty block = new NamedListProperty(valueType, key, key1, name, properties);
        for (int i = 0; i < count; i++)
        {
            Property property = PropertyFactory.create(data.getStream());
            if (property == null)
            {
                StringValue objectKey = new StringValue(valueType);
                int objectValueType = ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0);
                // Only this item type carries a payload, one byte stored raw; other types produce
                // a RawProperty without reading further.
                if (objectValueType == 0x626F6F6C)
                {
                    RawProperty rawProperty = new RawProperty(objectKey, objectValueType);
                    rawProperty.setValue(PsdStreamReader.readBytes(data, 1));
                    property = rawProperty;
                }
                else
                {
                    property = new RawProperty(objectKey, objectValueType);
                }
            }
            properties[i] = property;
        }
        return block;
    }
}
