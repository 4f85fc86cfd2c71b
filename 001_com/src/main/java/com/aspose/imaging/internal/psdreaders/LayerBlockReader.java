/*
 * Reads an object block into a PropertyGroup. After the key and verified type code come a
 * Pascal-string name, a padded class value, an item count and that many items. Each item is first
 * offered to PropertyFactory; when it returns null, the reader parses a raw item itself from the
 * same StreamContainer. The group carries the key, value, name and the item array in read order.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.PropertyGroup;
import com.aspose.imaging.internal.psdproperties.RawProperty;
import com.aspose.imaging.internal.interop.ColorMath;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.PropertyFactory;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The PropertyGroup block reader.
 */
public class LayerBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer data)
    {
        return isValidBlock(data) && readOsType(data) == 0x4F626A63;
    }

    @Override
    public Property read(StreamContainer data)
    {
        StringValue key = readTypedBlock(data,
                ColorMath.getType(PropertyGroup.class),
                0x4F626A63);

        // Name, value and count must be read in this order, since each field starts where the
        // previous one ends.
        String name = PsdStreamReader.readPascalString(data);

        // This uses the same out-parameter pattern as readTypedBlock: readPaddedBytes fills the
        // flag, which is then stored with the bytes.
        boolean[] shouldBeProcessed = new boolean[] { false };
        StringValue value = new StringValue(
                PsdStreamReader.readPaddedBytes(data, shouldBeProcessed),
                shouldBeProcessed[0]);

        int count = ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0);
        // A negative count, or one above the remaining byte count, is rejected before the array is
        // allocated, so a corrupt count cannot request a huge array.
        checkCount(data, count);

        Property[] rawObjectDescriptor = new Property[count];
        for (int i = 0; i < rawObjectDescriptor.length; i++)
        {
            Property property = PropertyFactory.create(data.getStream());
            // The fallback reads a length-prefixed key and a 4-byte type. Only one type code
            // carries a payload, a single byte kept raw; every other type yields a RawProperty
            // with nothing further read.
            if (property == null)
            {
                // Read RawProperty
                StringValue objectKey = new StringValue(PsdStreamReader.readSizedBytes(data));
                int valueType = ByteConverter.toInt32(PsdStreamReader.readBytes(data, 4), 0);
                if (valueType == 0x626F6F6C)
                {
                    RawProperty rawProperty = new RawProperty(objectKey, valueType);
                    rawProperty.setValue(PsdStreamReader.readBytes(data, 1));
                    property = rawProperty;
                }
                else
                {
                    property = new RawProperty(objectKey, valueType);
                }
            }
            rawObjectDescriptor[i] = property;
        }

        return new PropertyGroup(key, value, name, rawObjectDescriptor);
    }

    /**
     * The int count widens to long here, so the comparison against length minus position is done
     * in long.
     */
    private static void checkCount(StreamContainer data, long count)
    {
        if (count < 0 || count > data.getLength() - data.getPosition())
        {
            throw new PsdImageException("The item count exceeds the remaining data length.");
        }
    }
}
