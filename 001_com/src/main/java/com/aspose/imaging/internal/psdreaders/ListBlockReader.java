/*
 * Reads a list block into a ListProperty, using readNestedBlocks to descend into object items of
 * any depth. Unlike the other readers, read does not verify a type code: it takes the
 * length-prefixed key and stores the next 4 bytes as valueType without comparing them. Each item,
 * in the list and inside nested groups, goes first to PropertyFactory. When that returns null, the
 * item is parsed here by its 4-byte type code into a group, double, binary or raw property, and
 * every count and binary length is checked against the remaining stream length before use.
 */
package com.aspose.imaging.internal.psdreaders;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.psdproperties.BinaryProperty;
import com.aspose.imaging.internal.psdproperties.ListProperty;
import com.aspose.imaging.internal.psdproperties.PropertyGroup;
import com.aspose.imaging.internal.psdproperties.DoubleValueProperty;
import com.aspose.imaging.internal.psdproperties.RawProperty;
import com.aspose.imaging.internal.runtime.IndexNames;
import com.aspose.imaging.internal.psdlayers.PsdStreamReader;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.PropertyFactory;
import com.aspose.imaging.internal.psdlink.StringValue;

/**
 * The ListProperty block reader.
 */
public class ListBlockReader extends BaseBlockReader
{
    @Override
    public boolean canRead(StreamContainer stream)
    {
        // The parameter is named stream but is the same StreamContainer as in the other readers;
        // the check consumes the key and type code.
        return isValidBlock(stream) && readOsType(stream) == 0x566C4C73;
    }

    @Override
    public Property read(StreamContainer stream)
    {
        StringValue key = new StringValue(PsdStreamReader.readSizedBytes(stream));
        // readOsType returns 0 on a short read, so valueType can be 0 without any error.
        int valueType = readOsType(stream);

        ListProperty block = new ListProperty(key);

        int count = ByteConverter.toInt32(PsdStreamReader.readBytes(stream, 4), 0);
        checkCount(stream, count);
        Property[] items = new Property[count];
        for (int i = 0; i < count; i++)
        {
            Property item = PropertyFactory.create(stream.getStream());
            if (item == null)
            {
                // Fallback items in the list take the list's valueType as their key rather than a
                // key read from the stream; only the 4-byte item type is read here.
                StringValue objectKey = new StringValue(valueType);
                int objectValueType = ByteConverter.toInt32(PsdStreamReader.readBytes(stream, 4), 0);
                if (objectValueType == 0x4F626A63)
                {
                    // One-element arrays act as out-parameters so readNestedBlocks can return the
                    // name and key along with the properties.
                    String[] blockName = new String[] { null };
                    StringValue[] extraKey = new StringValue[] { null };
                    Property[] properties = readNestedBlocks(stream, blockName, extraKey);

                    item = new PropertyGroup(objectKey, extraKey[0], blockName[0], properties);
                }
                else if (objectValueType == 0x646F7562)
                {
                    // Double items are keyed by their list index through IndexNames.format(i), so
                    // the third item uses format(2); the objectKey built above is not used for
                    // them.
                    DoubleValueProperty block2 = new DoubleValueProperty(new StringValue(IndexNames.format(i)));
                    block2.setValue(ByteConverter.toDouble(PsdStreamReader.readBytes(stream, 8), 0));
                    item = block2;
                }
                else if (objectValueType == 0x626F6F6C)
                {
                    // For this type code one payload byte is kept raw; any other unknown type in
                    // the list becomes a RawProperty with no payload read.
                    RawProperty rawProperty = new RawProperty(objectKey, objectValueType);
                    rawProperty.setValue(PsdStreamReader.readBytes(stream, 1));
                    item = rawProperty;
                }
                else
                {
                    item = new RawProperty(objectKey, objectValueType);
                }
            }

            items[i] = item;
        }

        // Items are attached only after the loop, so the array handed over is fully populated.
        block.setItems(items);

        return block;
    }

    /**
     * Reads a Pascal name, a length-prefixed key and a counted sequence of properties, writing the
     * name and key into slot 0 of the given arrays. It calls itself for nested object items, so
     * recursion depth follows the nesting in the data.
     */
    private static Property[] readNestedBlocks(StreamContainer stream, String[] blockName, StringValue[] extraKey)
    {
        blockName[0] = PsdStreamReader.readPascalString(stream);
        extraKey[0] = new StringValue(PsdStreamReader.readSizedBytes(stream));

        int count = ByteConverter.toInt32(PsdStreamReader.readBytes(stream, 4), 0);
        checkCount(stream, count);
        Property[] properties = new Property[count];
        for (int i = 0; i < count; i++)
        {
            Property property = PropertyFactory.create(stream.getStream());
            if (property == null)
            {
                // Unlike list items, nested items read their own length-prefixed key before the
                // type code.
                StringValue objectKey = new StringValue(PsdStreamReader.readSizedBytes(stream));
                int objectValueType = ByteConverter.toInt32(PsdStreamReader.readBytes(stream, 4), 0);
                if (objectValueType == 0x74647461)
                {
                    BinaryProperty block = new BinaryProperty(objectKey);
                    // The binary length is bounded like a count: with 10 bytes left, a length of
                    // 12 throws, while 10 is accepted and read in full.
                    int length = ByteConverter.toInt32(PsdStreamReader.readBytes(stream, 4), 0);
                    checkCount(stream, length);
                    block.setValue(PsdStreamReader.readBytes(stream, length));
                    property = block;
                }
                else if (objectValueType == 0x4F626A63)
                {
                    String[] blockName2 = new String[] { null };
                    StringValue[] extraKey2 = new StringValue[] { null };
                    // Fresh out-parameter arrays at each level keep an inner group's name and key
                    // from overwriting the caller's.
                    Property[] properties2 = readNestedBlocks(stream, blockName2, extraKey2);

                    property = new PropertyGroup(objectKey, extraKey2[0], blockName2[0], properties2);
                }
                else if (objectValueType == 0x626F6F6C)
                {
                    RawProperty rawProperty = new RawProperty(objectKey, objectValueType);
                    rawProperty.setValue(PsdStreamReader.readBytes(stream, 1));
                    property = rawProperty;
                }
                else
                {
                    property = new RawProperty(objectKey, objectValueType);
                }
            }
            properties[i] = property;
        }
        return properties;
    }

    /**
     * This applies the same bound as the other readers: count is widened to long and must lie
     * between 0 and the bytes remaining.
     */
    private static void checkCount(StreamContainer stream, long count)
    {
        if (count < 0 || count > stream.getLength() - stream.getPosition())
        {
            throw new PsdImageException("The item count exceeds the remaining data length.");
        }
    }
}
