/*
 * Reads a path record: a packed header, an Int32 count, Int16 flags and an Int16 reserved value,
 * followed by count points, count one-byte items and alignment padding. The flags decide both the
 * point encoding and the item class. A single count governs both arrays, so points and items
 * always have the same length. Padding moves the stream position to a multiple of 4 so the next
 * record starts aligned.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.diagnostics.Assert;
import com.aspose.tasks.private_.enums.PathFlags;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.ImageRecord;
import com.aspose.tasks.private_.objects.PackedByte;
import com.aspose.tasks.private_.model.PackedByteWide;
import com.aspose.tasks.private_.objects.PackedHeader;
import com.aspose.tasks.private_.model.PackedItem;

import java.util.ArrayList;
import java.util.List;

public class PathRecordReader {

    public static ImageRecord readPathRecord(BinaryReader reader) {
        ImageRecord ret = new ImageRecord();
        PackedHeader format = new PackedHeader();
        format.unpack(reader.readInt32());
        ret.setFormat(format);
        ret.setCount(reader.readInt32());
        short flags = reader.readInt16();
        ret.setFlags(flags);
        ret.setReserved(reader.readInt16());

        // Any flag bit outside 0x1A is reported through Assert.warn, with the flags named as
        // PathFlags.
        if ((flags & (short)~0x1A) > 0) {
            Assert.warn(StringHelper.join(new String[]{"Damage EmfPlusPath flags = ", EnumBase.getName(PathFlags.class, flags)}));
        }
        SystemArray items;
        // 0x800 takes precedence and reads Int32 point pairs. Otherwise 0x4000 reads Int16 pairs,
        // and with neither bit set the points are float pairs read through SequenceReader.
        if ((flags & 0x800) > 0) {
            items = SystemArray.wrap(ComposeReaderA.readPointArray(ret.getCount(), reader));
        } else if ((flags & 0x4000) > 0) {
            items = SystemArray.wrap(ComposeReaderB.readPointArray(ret.getCount(), reader));
        } else {
            items = SystemArray.wrap(SequenceReader.readFontFamilyArray(ret.getCount(), reader));
        }
        ret.setPoints(items);
        PackedItem[] packedItems;
        // Both branches read one byte per item and convert it the same way. 0x1000 only decides
        // whether the items are PackedByteWide or PackedByte.
        if ((flags & 0x1000) > 0) {
            List<PackedByteWide> wideItems = new ArrayList<PackedByteWide>();
            for (int i = 0; i < ret.getCount(); i++) {
                PackedByteWide item = new PackedByteWide();
                item.setPacked(ArrayConverter.convert(reader.readByte(), 6));
                wideItems.add(item);
            }
            packedItems = wideItems.toArray(new PackedByteWide[wideItems.size()]);
        } else {
            List<PackedByte> byteItems = new ArrayList<PackedByte>();
            for (int i = 0; i < ret.getCount(); i++) {
                PackedByte item = new PackedByte();
                item.setPacked(ArrayConverter.convert(reader.readByte(), 6));
                byteItems.add(item);
            }
            packedItems = byteItems.toArray(new PackedByte[byteItems.size()]);
        }
        ret.setItems(packedItems);
        // Pad to a 4-byte boundary.
        int padding = (4 - (int) ((int) reader.getBaseStream().position())) & 3;
        if (padding > 0) {
            ret.setPadding(reader.readBytes(padding));
        }
        return ret;
    }
}
