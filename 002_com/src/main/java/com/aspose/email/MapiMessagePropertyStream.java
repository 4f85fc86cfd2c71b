/*
 * Serializes a message's property collection into a byte stream. The stream opens with a 32-byte
 * header: two reserved 8-byte zero blocks around four 4-byte little-endian counts. One
 * fixed-layout record per property follows. buildObjectStream takes the counts from its caller,
 * while _getContent derives them from the parent message item's recipients and attachments. Both
 * paths may add an empty property under hasAttachTag to the shared collection before writing, so
 * that change stays in the collection after the call.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

public class MapiMessagePropertyStream extends MapiPropertyStream
{
    /**
     * Set only by the public constructor. _getContent reads recipients and attachments from it, so
     * an instance built from a bare collection can use only buildObjectStream.
     */
    private MapiMessageItemBase messageItem;

    public MapiMessagePropertyStream(MapiMessageItemBase parent)
    {
        this.messageItem = parent;
        this.propertyCollection = parent.getProperties();
    }

    MapiMessagePropertyStream(MapiPropertyCollection properties)
    {
        this.propertyCollection = properties;
    }

    final MemoryStream buildObjectStream(int recipientCount, int attachmentCount)
    {
        MemoryStream stream = new MemoryStream();

        stream.write(new byte[8], 0, 8);

        // Write counts
        stream.write(MapiUtils.toLittleEndian4(recipientCount), 0, 4);
        stream.write(MapiUtils.toLittleEndian4(attachmentCount), 0, 4);
        // The recipient and attachment counts are each written twice, filling all four count
        // slots.
        stream.write(MapiUtils.toLittleEndian4(recipientCount), 0, 4);
        stream.write(MapiUtils.toLittleEndian4(attachmentCount), 0, 4);

        // Write last reserved segment
        stream.write(new byte[8], 0, 8);

        long hasAttachTag = 0x0E1B000BL;
        // The property is added before the loop so it is written with the others whenever
        // getPropertyBytes2 yields data for it. Because the collection itself changes, later calls
        // find the property already present.
        if (attachmentCount > 0 && propertyCollection.get_Item(hasAttachTag) == null)
        {
            byte[] nullData = new byte[] { };
            propertyCollection.add(hasAttachTag, MapiProperty.createMapiPropertyFromBytes(hasAttachTag, nullData));
        }

        for (MapiProperty pp : (IGenericCollection<MapiProperty>) propertyCollection.getValues())
        {
            byte[] elementData = getPropertyBytes2(pp);
            // Properties for which getPropertyBytes2 returns null are left out of the stream
            // entirely.
            if (elementData == null)
            {
                continue;
            }

            // Write property tag
            stream.write(longToBytes4(pp.getTag()), 0, 4);

            // Write flags and data
            stream.writeByte((byte)(pp.isSigned() ? 0x06 : 0x02));
            stream.writeByte((byte)0);
            stream.writeByte((byte)0);
            stream.writeByte((byte)0);
            // Each record is a 4-byte tag, a flag byte (0x06 when isSigned, else 0x02), three zero
            // bytes, then the data. For example, a 4-byte value gets 4 padding bytes, giving a
            // 16-byte record.
            stream.write(elementData, 0, elementData.length);

            // zero pad to 64bit
            ByteArrayUtils.writePadding(stream, 8 - elementData.length);
        }

        return stream;
    }

    @Override
    protected MemoryStream _getContent()
    {
        MemoryStream stream = new MemoryStream();

        stream.write(new byte[8], 0, 8);

        // Write counts
        stream.write(MapiUtils.toLittleEndian4(messageItem.getRecipients().size()), 0, 4);
        // Next attachment id: the larger of the attachment count and the highest attachment number plus one
        int nextAttachmentId = messageItem.getAttachments().size();
        for (MapiAttachment att : messageItem.getAttachments())
        {
            if (att.getProperties().containsKey(237043715L))
            {
                int nextAttId = att.getProperties().get_Item(237043715L).getInt32() + 1;
                if (nextAttachmentId < nextAttId)
                    nextAttachmentId = nextAttId;
            }
        }
        // Example: two attachments whose property 237043715 holds 0 and 5 give max(2, 5 + 1) = 6
        // here, while the last count slot still holds 2.
        stream.write(MapiUtils.toLittleEndian4(nextAttachmentId), 0, 4);

        stream.write(MapiUtils.toLittleEndian4(messageItem.getRecipients().size()), 0, 4);
        stream.write(MapiUtils.toLittleEndian4(messageItem.getAttachments().size()), 0, 4);

        // Write last reserved segment
        stream.write(new byte[8], 0, 8);

        long hasAttachTag = 0x0E1B000BL;
        if (messageItem.getAttachments().size() > 0 && propertyCollection.get_Item(hasAttachTag) == null)
        {
            byte[] nullData = new byte[] { };
            propertyCollection.add(hasAttachTag, MapiProperty.createMapiPropertyFromBytes(hasAttachTag, nullData));
        }

        for (MapiProperty pp : (IGenericCollection<MapiProperty>) propertyCollection.getValues())
        {
            byte[] elementData = getPropertyBytes2(pp);

            if (elementData == null)
            {
                continue;
            }

            // Write property tag
            stream.write(longToBytes4(pp.getTag()), 0, 4);

            // Write flags and data
            stream.writeByte((byte)(pp.isSigned() ? 0x06 : 0x02));
            stream.writeByte((byte)0);
            stream.writeByte((byte)0);
            stream.writeByte((byte)0);
            stream.write(elementData, 0, elementData.length);

            // zero pad to 64bit
            ByteArrayUtils.writePadding(stream, 8 - elementData.length);
        }

        return stream;
    }
}
